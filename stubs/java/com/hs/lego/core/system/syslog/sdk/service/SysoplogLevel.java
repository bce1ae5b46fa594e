/*
 * Stand-in for the platform's operation log levels (outside code).
 */
package com.hs.lego.core.system.syslog.sdk.service;

/**
 * Level of an operation log entry.
 */
public enum SysoplogLevel {
    info(0), normal(1), warning(2);

    private final int value;

    SysoplogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
