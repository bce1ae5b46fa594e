/*
 * Serializable holder for one bucket of the attack-type distribution, with getters and setters
 * only. It defines no equals or hashCode, so two buckets with the same key fields are still
 * distinct objects in sets and maps.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Count (events or dropped packets) of one attack type on a device; custom attack types are
 * identified by zone, device, protocol and port.
 */
public class AttackTypeDistributeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is a Long, while AttackTrendForm uses an int for its attack type; converting between
     * them needs an explicit cast or unboxing, and unboxing fails on null.
     */
    private Long attackType;

    private long count;

    private Long zoneId;

    private String deviceIp;

    private Integer protocol;

    private Integer port;

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
}
