/*
 * Serializable hash key for a zone's traffic on one device: device IP, device type, zone id and an
 * optional zone IP address. All four fields take part in equals and hashCode, and any of them may
 * be null.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names the traffic data of one zone (optionally one of its IP addresses) on one device.
 */
public class ZoneCompareMemoryDataKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /** 0 cleaning, 1 detection */
    private Integer deviceType;

    private Long zoneId;

    /** zone IP address, or null for the whole zone */
    private String zoneIp;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoneCompareMemoryDataKey)) {
            return false;
        }
        ZoneCompareMemoryDataKey other = (ZoneCompareMemoryDataKey) obj;
        // Objects.equals counts two nulls as equal, so a whole-zone key with zoneIp null differs
        // from a key naming one zone address; the Integer and Long fields compare by value.
        return Objects.equals(deviceIp, other.deviceIp)
                && Objects.equals(deviceType, other.deviceType)
                && Objects.equals(zoneId, other.zoneId) && Objects.equals(zoneIp, other.zoneIp);
    }

    @Override
    public int hashCode() {
        // Same four fields as equals; changing any of them through a setter while the key is in a
        // hash map or set strands the entry.
        return Objects.hash(deviceIp, deviceType, zoneId, zoneIp);
    }
}
