package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Request rate of one domain and request type at one time (epoch seconds), for the DNS cache
 * report.
 */
public class DnsCacheForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private String dnsName;

    private String requestType;

    private long pps;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }
}
