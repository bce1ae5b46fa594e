package com.hs.atic.sdk.analysis.form;

/**
 * A zone flux top-N row at one log time (epoch seconds).
 */
public class ZoneTopNForm extends TopNForm {
    private static final long serialVersionUID = 1L;

    private Long zoneId;

    private Long logTime;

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
