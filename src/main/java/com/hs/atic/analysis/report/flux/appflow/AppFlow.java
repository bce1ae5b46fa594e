package com.hs.atic.analysis.report.flux.appflow;

/**
 * Chart row for the flow of one application protocol at one time.
 */
public class AppFlow {

    /**
     * Milliseconds.
     */
    private long dateTime;

    private String appName;

    private long appValue;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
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
