/*
 * Stand-in for the platform's service registry (outside code): a lookup name is bound to the one
 * instance of the class that the mapping file serviceContext.properties names for it.
 */
package com.hs.lego.core.sdk.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Looks up the back-end services by name ("app/service").
 */
public final class ServiceContext {
    private static final ServiceContext INSTANCE = new ServiceContext();

    private final Properties mapping = new Properties();

    private final Map<String, Object> instances = new HashMap<String, Object>();

    private ServiceContext() {
        InputStream in = ServiceContext.class.getClassLoader().getResourceAsStream("serviceContext.properties");
        if (null != in) {
            try {
                mapping.load(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException("serviceContext.properties can not be read", e);
            }
        }
    }

    public static ServiceContext getInstance() {
        return INSTANCE;
    }

    /**
     * The service bound to the name, or null when none is; names bound to one class share its
     * instance.
     *
     * @param name lookup name
     * @return the service instance
     */
    public synchronized Object lookup(String name) {
        String className = mapping.getProperty(name);
        if (null == className) {
            return null;
        }
        Object service = instances.get(className.trim());
        if (null == service) {
            try {
                service = Class.forName(className.trim()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("service " + name + " can not be created", e);
            }
            instances.put(className.trim(), service);
        }
        return service;
    }
}
