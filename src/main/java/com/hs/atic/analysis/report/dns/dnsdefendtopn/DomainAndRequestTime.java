package com.hs.atic.analysis.report.dns.dnsdefendtopn;

/**
 * One domain with its request count summed over all times. Used only to rank the domains before
 * the top N are picked.
 */
public class DomainAndRequestTime {

    private String domian;

    /**
     * Read through getRequestTime() by BeanComparator("requestTime").
     */
    private Integer requestTime;

    public String getDomian() {
        return domian;
    }

    public void setDomian(String domian) {
        this.domian = domian;
    }

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }
}
