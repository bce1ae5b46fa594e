/*
 * Plain serializable data holder for one application's traffic value at one point in time, with
 * getters and setters only and no checks.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic of one application at one time (epoch seconds).
 */
public class AppFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private String appName;

    /**
     * Primitive, so an unset value reads as 0, while an unset dateTime reads as null.
     */
    private long appValue;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getAppValue() {
        return appValue;
    }

    public void setAppValue(long appValue) {
        this.appValue = appValue;
    }
}
