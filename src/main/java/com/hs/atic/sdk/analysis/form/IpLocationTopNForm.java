/*
 * Holds one IP location entry with its flow and share as plain properties, with no validation.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic of one IP location (region) and its share of the total.
 */
public class IpLocationTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so an unset id reads 0.
     */
    private int ipLocationId;

    private String ipLocationName;

    private String ipLocationShortName;

    private long flowValue;

    /**
     * The numeric share and its text form are set separately. Changing one does not update the
     * other, so the caller must keep them in step.
     */
    private double percent;

    private String percentStr;

    /**
     * Boxed, so an entry without a time holds null.
     */
    private Long dateTime;

    public int getIpLocationId() {
        return ipLocationId;
    }

    public void setIpLocationId(int ipLocationId) {
        this.ipLocationId = ipLocationId;
    }

    public String getIpLocationName() {
        return ipLocationName;
    }

    public void setIpLocationName(String ipLocationName) {
        this.ipLocationName = ipLocationName;
    }

    public String getIpLocationShortName() {
        return ipLocationShortName;
    }

    public void setIpLocationShortName(String ipLocationShortName) {
        this.ipLocationShortName = ipLocationShortName;
    }

    public long getFlowValue() {
        return flowValue;
    }

    public void setFlowValue(long flowValue) {
        this.flowValue = flowValue;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }
}
