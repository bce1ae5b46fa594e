/*
 * Mutable bean with a plain getter and setter for each of its thirteen properties; no accessor
 * checks, converts or derives anything. Every value is a boxed number or a String, so any of them
 * reads null until set, and unboxing a null one into a primitive throws NullPointerException.
 */
package com.hs.atic.analysis.report.attack.log;

/**
 * Point of the flow curve of one attack. The first properties are copied from an
 * AttackExactFlowForm (same names and types); the others are set for display.
 */
public class AttackExactFlow {

    /**
     * Milliseconds once the data set has converted it.
     */
    private Long logTime;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    /**
     * Setting this does not change displayAttackType; the two are filled independently.
     */
    private Integer attackType;

    private Integer protocol;

    private Integer port;

    /**
     * Dropped packets per second at the log time.
     */
    private Long dropPps;

    /**
     * The misspelling is part of the bean property name "dispalyDeviceIp" that these accessors
     * define, so any copy or lookup by property name must use it exactly.
     */
    private String dispalyDeviceIp;

    private String zoneName;

    private String displayZoneIp;

    private String displayAttackType;

    public Long getLogTime() {
        return logTime;
    }

    /**
     * Stores whatever value the caller gives; nothing here converts seconds to milliseconds.
     */
    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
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

    public Long getDropPps() {
        return dropPps;
    }

    /**
     * Null is accepted and stored as is, so code summing drop rates over rows must skip or default
     * it before unboxing.
     */
    public void setDropPps(Long dropPps) {
        this.dropPps = dropPps;
    }

    public String getDispalyDeviceIp() {
        return dispalyDeviceIp;
    }

    public void setDispalyDeviceIp(String dispalyDeviceIp) {
        this.dispalyDeviceIp = dispalyDeviceIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    public String getDisplayAttackType() {
        return displayAttackType;
    }

    public void setDisplayAttackType(String displayAttackType) {
        this.displayAttackType = displayAttackType;
    }
}
