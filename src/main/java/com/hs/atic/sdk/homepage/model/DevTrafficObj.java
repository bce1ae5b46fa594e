/*
 * Serializable bean for one traffic sample of a device interface: a time, then inbound and
 * outbound rates in kbit/s and in packets per second.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * Traffic of a device interface at one time.
 */
public class DevTrafficObj implements Serializable {
    private static final long serialVersionUID = 1L;

    /** time in milliseconds */
    private long monitorTime;

    /**
     * All four rates are primitive longs, so a sample never filled in reads 0 rather than null.
     */
    private long inKbps;

    private long inPps;

    private long outKbps;

    private long outPps;

    /**
     * Milliseconds, unlike ZoneCompareTrafficObj.logTime, which is in seconds.
     */
    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getOutKbps() {
        return outKbps;
    }

    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }

    public long getOutPps() {
        return outPps;
    }

    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }
}
