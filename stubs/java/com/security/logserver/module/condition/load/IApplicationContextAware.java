/*
 * Stand-in for the condition framework's hook that hands condition data sources the Spring
 * context (outside code).
 */
package com.security.logserver.module.condition.load;

import org.springframework.context.ApplicationContext;

/**
 * A condition data source that receives the Spring application context when it is loaded.
 */
public interface IApplicationContextAware {

    void setApplicationContext(ApplicationContext applicationContext);
}
