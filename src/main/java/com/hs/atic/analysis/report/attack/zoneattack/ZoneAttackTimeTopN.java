/*
 * Mutable bean with a plain getter and setter per property and no checks or conversions.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

/**
 * Row of the zone top-N by total attack duration.
 */
public class ZoneAttackTimeTopN {

    private Long zoneId;

    private String zoneName;

    /**
     * Total attack duration in seconds.
     */
    private Long totalDate;

    /**
     * The duration as displayed.
     */
    private String disTotalDate;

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

    /**
     * Null until set; unboxing it for sorting or sums throws NullPointerException when unset.
     */
    public Long getTotalDate() {
        return totalDate;
    }

    /**
     * Stores the seconds value as given; disTotalDate is not recomputed, so both setters must be
     * called to keep them in step.
     */
    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }

    public String getDisTotalDate() {
        return disTotalDate;
    }

    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }
}
