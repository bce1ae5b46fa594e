/*
 * Plain serializable bean for one row of the lists that IDataStatService.getZoneAttackCountTopN
 * returns per device IP.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of attacks on one zone.
 */
public class ZoneAttackCountTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long zoneId;

    /**
     * This is boxed, so it reads as null when never set.
     */
    private Long attackTimes;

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
