package com.hs.atic.sdk.homepage.form;

import java.io.Serializable;

/**
 * A home page item of a user: interface traffic (flow type 1), zone traffic compared (2) or alarm
 * monitoring (3), with what it shows.
 */
public class HomePageEntityForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 1 interface traffic, 2 zone traffic compare, 3 alarm monitoring */
    private Integer flowType;

    /** owner */
    private long userId;

    /** device IP address; "-1" all cleaning devices, "-2" all detection devices */
    private String deviceIp;

    /** zone compare: 0 cleaning, 1 detection; alarms: 0 all, 1 DDoS, 2 other */
    private Integer deviceType;

    /** zone, 0 for all zones */
    private Long zoneId;

    /** zone IP address shown, or null */
    private String zoneIp;

    /** 1 kbit/s, else pps; for alarms the lowest severity */
    private Integer flowUnit;

    /** interface index */
    private int ifIndex;

    /** interface name, "All" for the whole device */
    private String ifName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getFlowUnit() {
        return flowUnit;
    }

    public void setFlowUnit(Integer flowUnit) {
        this.flowUnit = flowUnit;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
}
