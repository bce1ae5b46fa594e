/*
 * Serializable holder of a device's id and IP address, and of the id of the collector managing it.
 * All three are boxed and stay null until set.
 */
package com.hs.atic.analysis.util;

import java.io.Serializable;

/**
 * A device of a redundancy defend group, with the collector that manages it.
 */
public class RedunDeviceForm implements Serializable {
    /**
     * Declared explicitly so that the stream version stays fixed across edits; changing it makes
     * copies serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Long deviceId;

    private String deviceIp;

    private Long collectorId;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(Long collectorId) {
        this.collectorId = collectorId;
    }
}
