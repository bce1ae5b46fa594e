/*
 * Plain mutable bean with no logic: each of the eight fields has one getter and one setter that
 * read or write it directly. Nothing is derived or checked, so a row holds whatever the caller
 * sets, and unset fields keep the Java defaults: null for logTime and the strings, 0 for pps and
 * kbps.
 */
package com.hs.atic.analysis.report.dns.topn;

/**
 * Row of a DNS, HTTP, HTTPS or SIP top-N: a name (or a source IP) with its rate.
 */
public class DnsTopN {

    /**
     * Seconds.
     */
    private Long logTime;

    /**
     * Display text for the time; it is set on its own and is not computed from logTime here, so
     * the two can disagree.
     */
    private String logtimeString;

    /**
     * Primitive, so a row never given a rate reads 0 rather than null.
     */
    private long pps;

    private long kbps;

    private String dnsName;

    private String requestType;

    private String srcIp;

    /**
     * Kept apart from srcIp and set separately; nothing here keeps the two in step.
     */
    private String displaySrcIp;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getLogtimeString() {
        return logtimeString;
    }

    public void setLogtimeString(String logtimeString) {
        this.logtimeString = logtimeString;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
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

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getDisplaySrcIp() {
        return displaySrcIp;
    }

    public void setDisplaySrcIp(String displaySrcIp) {
        this.displaySrcIp = displaySrcIp;
    }
}
