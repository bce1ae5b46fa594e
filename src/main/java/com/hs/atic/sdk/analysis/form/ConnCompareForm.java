/*
 * Holds the current and new connection counts at one log time as plain properties.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Current and new connections at one log time.
 */
public class ConnCompareForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All three fields are primitive longs, so a value that was never set reads 0 and cannot be
     * told apart from a real zero.
     */
    private long logTime;

    private long currentConn;

    private long increaseConn;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getCurrentConn() {
        return currentConn;
    }

    public void setCurrentConn(long currentConn) {
        this.currentConn = currentConn;
    }

    public long getIncreaseConn() {
        return increaseConn;
    }

    public void setIncreaseConn(long increaseConn) {
        this.increaseConn = increaseConn;
    }
}
