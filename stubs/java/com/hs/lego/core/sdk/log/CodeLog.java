/*
 * Stand-in for the platform's logger (outside code), writing through java.util.logging.
 */
package com.hs.lego.core.sdk.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A module logger.
 */
public class CodeLog {
    private final Logger logger;

    CodeLog(String name) {
        logger = Logger.getLogger(name);
    }

    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }

    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    public void debug(String msg) {
        logger.fine(msg);
    }

    public void info(Object msg) {
        logger.info(String.valueOf(msg));
    }

    public void warn(String msg) {
        logger.warning(msg);
    }

    public void error(Object msg) {
        if (msg instanceof Throwable) {
            logger.log(Level.SEVERE, ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            logger.severe(String.valueOf(msg));
        }
    }

    public void error(String msg, Throwable e) {
        logger.log(Level.SEVERE, msg, e);
    }

    public void error(String msg, long id) {
        logger.severe(msg + " [" + id + "]");
    }

    public void error(String msg, Throwable e, long id) {
        logger.log(Level.SEVERE, msg + " [" + id + "]", e);
    }
}
