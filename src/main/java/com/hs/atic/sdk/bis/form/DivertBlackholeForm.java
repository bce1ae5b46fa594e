/*
 * Holds one black-hole diversion record as a plain serializable bean. Each field has a getter that
 * returns it and a setter that stores the given value with no check or conversion. The device
 * fields, the black-holed address and mask, the next hop, the enable state and time, the mode and
 * the detail are independent of each other. No setter updates another field, so a caller that
 * changes blackIP or blackMask must also set blackIPAndMask to keep that text in step.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One black-hole diversion: traffic to blackIP/blackMask is sent by the device to the next hop.
 */
public class DivertBlackholeForm implements Serializable {
    /**
     * Java serialization compares this value when reading a stored instance; changing it makes
     * earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** diversion id */
    private Long id;

    /** device (MO) id */
    private Long deviceId;

    /** device name */
    private String deviceName;

    /** device address */
    private String deviceIP;

    /** black-holed address */
    private String blackIP;

    /** mask length */
    private Integer blackMask;

    /** "ip/mask" */
    private String blackIPAndMask;

    /** next hop of the black-hole route */
    private String nexthopIP;

    /** 0 disabled, 1 enabled */
    private Integer enableStatus;

    /** when it was enabled, in milliseconds */
    private Long enableTime;

    /** 0 manual */
    private Integer mode;

    /** detail text */
    private String detail;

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

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getBlackIP() {
        return blackIP;
    }

    public void setBlackIP(String blackIP) {
        this.blackIP = blackIP;
    }

    public Integer getBlackMask() {
        return blackMask;
    }

    public void setBlackMask(Integer blackMask) {
        this.blackMask = blackMask;
    }

    public String getBlackIPAndMask() {
        return blackIPAndMask;
    }

    public void setBlackIPAndMask(String blackIPAndMask) {
        this.blackIPAndMask = blackIPAndMask;
    }

    public String getNexthopIP() {
        return nexthopIP;
    }

    public void setNexthopIP(String nexthopIP) {
        this.nexthopIP = nexthopIP;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    /**
     * Returns null when never set; unboxing that into a long throws NullPointerException.
     */
    public Long getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(Long enableTime) {
        this.enableTime = enableTime;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
