package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * Flow threshold of one device for cloud cleaning. Built from the JSON posted by the
 * cloud cleaning configuration page, so every property has a setter.
 */
public class CloudCleanConfigDevFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** record id */
    private Long id;

    /** device (MO) id */
    private Long deviceId;

    /** device name */
    private String deviceName;

    /** device address */
    private String deviceIp;

    /** current inbound flow of the device */
    private String curFlowValue;

    /** flow threshold set for the device */
    private String devFlowValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getCurFlowValue() {
        return curFlowValue;
    }

    public void setCurFlowValue(String curFlowValue) {
        this.curFlowValue = curFlowValue;
    }

    public String getDevFlowValue() {
        return devFlowValue;
    }

    public void setDevFlowValue(String devFlowValue) {
        this.devFlowValue = devFlowValue;
    }
}
