package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * DNS packets of a device at one log time (epoch milliseconds): total, illegal, oversized, normal
 * and TTL-denied.
 */
public class NormalAbnormalForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private long total;

    private long ilegal;

    private long large;

    private long normal;

    private long ttlDenied;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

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

    /**
     * A row equals itself, and equals a String that is its device IP: the report code keeps the
     * rows of some devices with list.retainAll(deviceIps).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof String) {
            return obj.equals(deviceIp);
        }
        return false;
    }

    /**
     * Identity hash, as rows are only equal to themselves.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
