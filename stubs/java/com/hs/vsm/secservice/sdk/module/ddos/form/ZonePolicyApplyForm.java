/*
 * Stand-in for the host product's zone policy form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.List;

/**
 * The defence policy of a zone and the devices it applies to.
 */
public class ZonePolicyApplyForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone id */
    private Long zoneId;

    /** devices of the zone */
    private List<ZoneDeviceForm> zoneDeviceForms;

    /** defence mode */
    private int defendMode;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public List<ZoneDeviceForm> getZoneDeviceForms() {
        return zoneDeviceForms;
    }

    public void setZoneDeviceForms(List<ZoneDeviceForm> zoneDeviceForms) {
        this.zoneDeviceForms = zoneDeviceForms;
    }

    public int getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(int defendMode) {
        this.defendMode = defendMode;
    }
}
