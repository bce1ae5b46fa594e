package com.hs.atic.analysis.report.dns.normalandexception;

/**
 * Chart and table row of the DNS normal and abnormal packets at one time. Filled by copying a
 * NormalAbnormalForm, so the property names and types follow that form.
 */
public class NormalAbnormalView {

    /**
     * Milliseconds.
     */
    private long logTime;

    private long total;

    private long ilegal;

    private long large;

    private long normal;

    private long ttlDenied;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getIlegal() {
        return ilegal;
    }

    public void setIlegal(long ilegal) {
        this.ilegal = ilegal;
    }

    public long getLarge() {
        return large;
    }

    public void setLarge(long large) {
        this.large = large;
    }

    public long getNormal() {
        return normal;
    }

    public void setNormal(long normal) {
        this.normal = normal;
    }

    public long getTtlDenied() {
        return ttlDenied;
    }

    public void setTtlDenied(long ttlDenied) {
        this.ttlDenied = ttlDenied;
    }
}
