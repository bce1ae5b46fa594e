/*
 * Stand-in for the report engine's settings holder (outside code).
 */
package com.security.ireport.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Engine settings set by the product at run time, e.g. "ireport.db.type". The stand-in engine
 * keeps no report database, so nothing reads them back yet.
 */
public final class IReportConfigUtil {

    private static final IReportConfigUtil INSTANCE = new IReportConfigUtil();

    private final Map<String, String> config = new ConcurrentHashMap<String, String>();

    private IReportConfigUtil() {
    }

    public static IReportConfigUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Sets a setting; a null value removes it.
     */
    public void setConfig(String key, String value) {
        if (null == value) {
            config.remove(key);
        } else {
            config.put(key, value);
        }
    }
}
