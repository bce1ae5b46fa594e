/*
 * Adds the zone IP fields and a log time to the inherited top-N row, as plain properties with no
 * validation.
 */
package com.hs.atic.sdk.analysis.form;

/**
 * An IP flux top-N row: destination IP of a zone at one log time (epoch seconds).
 */
public class IpTopNForm extends TopNForm {
    private static final long serialVersionUID = 1L;

    private String disIp;

    private String zoneIp;

    private Long zoneId;

    /**
     * Boxed, so a row without a time is null. Sorting rows by time needs a null check.
     */
    private Long logTime;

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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}
