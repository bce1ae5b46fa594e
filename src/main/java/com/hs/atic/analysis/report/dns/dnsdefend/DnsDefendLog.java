/*
 * Mutable bean with a plain getter and setter per property; logTime is a primitive long, so it
 * reads 0 when unset, while every other property reads null.
 */
package com.hs.atic.analysis.report.dns.dnsdefend;

/**
 * Row of the DNS defence log.
 */
public class DnsDefendLog {

    /**
     * Log time in seconds; read by DnsDefendLogComparator.
     */
    private long logTime;

    /**
     * Text kept apart from logTime; setLogTime does not refresh it.
     */
    private String logTimeStr;

    private String deviceIpStr;

    private String domain;

    private String sourceIpStr;

    /**
     * Boxed Integer, unlike the int requestTime in DnsDefendTopN, so it may be null and needs a
     * check before unboxing.
     */
    private Integer requestTime;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeStr() {
        return logTimeStr;
    }

    public void setLogTimeStr(String logTimeStr) {
        this.logTimeStr = logTimeStr;
    }

    public String getDeviceIpStr() {
        return deviceIpStr;
    }

    public void setDeviceIpStr(String deviceIpStr) {
        this.deviceIpStr = deviceIpStr;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSourceIpStr() {
        return sourceIpStr;
    }

    public void setSourceIpStr(String sourceIpStr) {
        this.sourceIpStr = sourceIpStr;
    }

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }
}
