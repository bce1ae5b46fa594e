/*
 * Plain serializable bean passed to IDataStatService.getDeviceStopTimeList. That method answers
 * with a map of stop periods keyed by device IP.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;

/**
 * Query for the stop periods of redundant devices behind one collector in a time window
 * (epoch seconds).
 */
public class StopTimeQueryForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These are the devices to ask about, and their IPs become the keys of the result map.
     */
    private List<String> deviceIpList;

    /**
     * This is a boxed Integer, so it stays null when never set.
     */
    private Integer devSerType;

    /**
     * Both bounds are primitive longs in epoch seconds, so a bound that is never set reads as 0
     * rather than null.
     */
    private long startTime;

    private long endTime;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
