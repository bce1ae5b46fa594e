package com.hs.atic.analysis.report.flux.conncompare;

/**
 * Row of the connection comparison table. The values are primitive because ConnComparator
 * compares them with ==.
 */
public class ConnCompare {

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
