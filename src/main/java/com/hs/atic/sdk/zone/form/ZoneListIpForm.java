package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * One address range a user entered for a zone, to be included or excluded.
 */
public class ZoneListIpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** address as entered */
    private String zoneIp;

    /** first address of the range */
    private String startIp;

    /** last address of the range */
    private String endIp;

    /** mask length */
    private Integer intMask;

    /** 0 included, 1 excluded */
    private int ipType;

    /** how the range was entered */
    private int maskType;

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public Integer getIntMask() {
        return intMask;
    }

    public void setIntMask(Integer intMask) {
        this.intMask = intMask;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }
}
