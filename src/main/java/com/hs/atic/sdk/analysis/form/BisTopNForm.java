/*
 * Extends TopNForm with the service id and name, its zone and the log time of the sample, using
 * getters and setters only.
 */
package com.hs.atic.sdk.analysis.form;

/**
 * A service flux top-N row at one log time (epoch seconds).
 */
public class BisTopNForm extends TopNForm {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset service id reads 0, while zoneId and logTime are boxed and read
     * null.
     */
    private long bisId;

    private String bisName;

    private Long zoneId;

    private String zoneName;

    private Long logTime;

    public long getBisId() {
        return bisId;
    }

    public void setBisId(long bisId) {
        this.bisId = bisId;
    }

    public String getBisName() {
        return bisName;
    }

    public void setBisName(String bisName) {
        this.bisName = bisName;
    }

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

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}
