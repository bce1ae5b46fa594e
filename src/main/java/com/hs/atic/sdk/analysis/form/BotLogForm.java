/*
 * Holds one bot access log row as plain properties that are set and read only through their
 * accessors, with no validation and no derived values.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * A bot (worm, botnet, DDoS tool) access log row. type: 1 worm, 2 botnet, otherwise DDoS.
 * accessTime is epoch seconds.
 */
public class BotLogForm implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream id stable across recompiles, but changing a
     * field's type still breaks reading earlier serialized rows.
     */
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Long zoneId;

    private Integer botId;

    /**
     * Boxed, so an unset type reads null rather than 0, and a caller that unboxes it must check
     * for null first.
     */
    private Integer type;

    private String sourceIp;

    private String descIp;

    /**
     * Boxed, so a row without a time holds null. The value is in seconds, so it must be multiplied
     * by 1000 before it is passed to java.util.Date.
     */
    private Long accessTime;

    /**
     * Filtered and passed counts are stored separately and no total is kept. A caller wanting the
     * total adds the two, for example 40 + 60 = 100, after checking both for null.
     */
    private Long filterPackets;

    private Long passPackets;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getBotId() {
        return botId;
    }

    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getDescIp() {
        return descIp;
    }

    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }

    public Long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(Long accessTime) {
        this.accessTime = accessTime;
    }

    public Long getFilterPackets() {
        return filterPackets;
    }

    public void setFilterPackets(Long filterPackets) {
        this.filterPackets = filterPackets;
    }

    public Long getPassPackets() {
        return passPackets;
    }

    public void setPassPackets(Long passPackets) {
        this.passPackets = passPackets;
    }
}
