/*
 * Stand-in for the host product's zone-device link form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A link between a zone and a device.
 */
public class ZoneDeviceForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone id */
    private Long zoneId;

    /** device moId */
    private Long deviceId;

    /** VPN instance of the zone on the device */
    private String vpnName;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }
}
