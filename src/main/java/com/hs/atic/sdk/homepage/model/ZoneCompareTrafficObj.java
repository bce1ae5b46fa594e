package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * Traffic of a zone on a device at one time: what came in and what went out after cleaning.
 */
public class ZoneCompareTrafficObj implements Serializable {
    private static final long serialVersionUID = 1L;

    /** time in seconds */
    private long logTime;

    private long inKbps;

    private long inPps;

    private long outKbps;

    private long outPps;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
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
