/*
 * Holds the attack count of one IP within a zone as plain properties.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of attacks on one IP of a zone.
 */
public class IpAttackCountTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String disIp;

    private String zoneIp;

    private Long zoneId;

    /**
     * Boxed, so an IP without a count reads null. Comparing rows by this field needs a null check.
     */
    private Long attackTimes;

    public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }
}
