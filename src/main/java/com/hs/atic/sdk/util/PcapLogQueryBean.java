package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * Which attack logs belong to a captured pcap file: the file, where it was captured and its time
 * span. Filled from the request.
 */
public class PcapLogQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** pcap file name */
    private String fileName;

    /** collector holding the file */
    private String collectorIp;

    /** capturing device (MO) id */
    private Long deviceId;

    /** zone id */
    private String zoneId;

    /** attack type code */
    private Integer attackType;

    /** start of the span in seconds */
    private Long startTime;

    /** end of the span in seconds */
    private Long endTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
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
}
