package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One stop period of a device: from stopTime until it started again at startTime (epoch seconds).
 * have is 0 when the device has no stop record in the window.
 */
public class DeviceStopTimeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Integer deviceType;

    private String collectorIp;

    private long stopTime;

    private long startTime;

    private Integer have;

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

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Integer getHave() {
        return have;
    }

    public void setHave(Integer have) {
        this.have = have;
    }
}
