/*
 * Mutable bean of three boxed or String properties with plain accessors and no checks.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

/**
 * Row of the zone top-N by attack count.
 */
public class ZoneAttackCountTopN {

    private Long zoneId;

    private String zoneName;

    /**
     * Boxed Long: null until set, so sorting rows by it needs a null check before unboxing.
     */
    private Long attackTimes;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }
}
