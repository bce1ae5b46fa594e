/*
 * Mutable bean with a plain getter and setter for each of its six properties and no checks; the
 * time and rate are primitive longs, so they read 0 when unset, while the four strings read null.
 */
package com.hs.atic.analysis.report.dns.topn;

/**
 * Chart row for the rate of one top-N item (name or source IP) at one time.
 */
public class DnsGraph {

    /**
     * Milliseconds.
     */
    private long dateTime;

    /**
     * Text form set separately; setDateTime does not refresh it.
     */
    private String disDateTime;

    private String dnsName;

    private String requestType;

    /**
     * A row may fill dnsName or this field; nothing here enforces which one.
     */
    private String disSrcIp;

    private long pps;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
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

    public String getDisSrcIp() {
        return disSrcIp;
    }

    public void setDisSrcIp(String disSrcIp) {
        this.disSrcIp = disSrcIp;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }
}
