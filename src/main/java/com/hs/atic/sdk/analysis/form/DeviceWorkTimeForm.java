/*
 * Holds one working period of a device as plain properties, with no validation.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One working period of a device, from startTime to endTime (epoch seconds).
 */
public class DeviceWorkTimeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /**
     * Boxed, so an unset type reads null.
     */
    private Integer deviceType;

    private String collectorIp;

    /**
     * No check ties endTime to startTime. A caller takes the length as endTime - startTime: for
     * example, 1000 to 4600 gives 3600 seconds. If the values are reversed, the result is
     * negative.
     */
    private long startTime;

    private long endTime;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
