package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * Which pcap files belong to an attack shown in a report: device, collector, zone, attack and time
 * span.
 */
public class ReportQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** attack type code */
    private Long attackType;

    /** collector address */
    private String collectorIp;

    /** device (MO) id */
    private Long deviceId;

    /** device address */
    private String deviceIp;

    /** device type */
    private Long deviceType;

    /** start of the span in seconds */
    private Long startTime;

    /** end of the span in seconds */
    private Long endTime;

    /** zone id */
    private String zoneId;

    /** zone address of the attack */
    private String zoneIp;

    /** protocol code */
    private Integer protocol;

    /** port */
    private Integer port;

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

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

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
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
