/*
 * Mutable bean with a plain getter and setter per property: a boxed time that may be null, a
 * domain and a primitive int count.
 */
package com.hs.atic.analysis.report.dns.dnsdefendtopn;

/**
 * Chart row for the requests of one defended domain at one time.
 */
public class DnsDefendTopN {

    /**
     * Milliseconds.
     */
    private Long dateTime;

    private String domain;

    /**
     * Primitive int: it reads 0 when unset and can't hold null.
     */
    private int requestTime;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(int requestTime) {
        this.requestTime = requestTime;
    }
}
