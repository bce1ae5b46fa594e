/*
 * Holds one home page item row as a serializable bean: an id, a flow type number telling which
 * kind of item it is, the device address, interface name and zone id it refers to, and two text
 * fields describing it.
 */
package com.hs.atic.homepage.vo;

import java.io.Serializable;

/**
 * A row of the home page item list.
 */
public class HomePageView implements Serializable {
    /**
     * Fixed rather than computed, so the serialized form does not depend on the class's shape at
     * runtime.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 1 interface traffic, 2 zone traffic compare, 3 alarm monitoring */
    private Integer flowType;

    private String deviceIp;

    private String ifName;

    private Long zoneId;

    /** kind of item, as text */
    private String homePageContent;

    /** what the item shows, as text */
    private String parameter;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxed, so a fresh row returns null; comparing it with 1, 2 or 3 as an int unboxes it and
     * throws NullPointerException when null.
     */
    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * Also boxed and null until set, unlike a primitive id that would read as 0.
     */
    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getHomePageContent() {
        return homePageContent;
    }

    public void setHomePageContent(String homePageContent) {
        this.homePageContent = homePageContent;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
