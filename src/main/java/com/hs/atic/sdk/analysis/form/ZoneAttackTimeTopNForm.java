/*
 * Plain serializable bean for one row of the lists that IDataStatService.getZoneAttackTimeTopN
 * returns per device IP. The row also carries deviceIp itself.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Attack time of one zone on a device: from startDate to endData, totalDate in all
 * (epoch seconds / seconds).
 */
public class ZoneAttackTimeTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Long zoneId;

    /**
     * All the time fields are boxed Longs, so each may be null when the row leaves it unset.
     */
    private Long startDate;

    private Long endData;

    /**
     * This value is stored as given; nothing here computes it from startDate and endData.
     */
    private Long totalDate;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndData() {
        return endData;
    }

    public void setEndData(Long endData) {
        this.endData = endData;
    }

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }
}
