package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * One IP segment (address and mask) of a zone.
 */
public class ZoneIpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone the segment belongs to */
    private Long zoneId;

    /** segment address */
    private String zoneIp;

    /** mask length */
    private Integer mask;

    /** first address of the range */
    private String startIp;

    /** last address of the range */
    private String endIp;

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

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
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
}
