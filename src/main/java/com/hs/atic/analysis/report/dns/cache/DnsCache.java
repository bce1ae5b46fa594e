package com.hs.atic.analysis.report.dns.cache;

/**
 * Chart row for the DNS cache rate of one domain at one time. Copied with commons BeanUtils, so it
 * keeps a public no-arg constructor and public accessors.
 */
public class DnsCache {

    /**
     * Milliseconds.
     */
    private long dateTime;

    private long pps;

    private String dnsName;

    private String requestType;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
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
}
