/*
 * Serializable holder for one traffic sample of an attack event, keyed by log time, device IP,
 * zone, service, attack type, protocol and port; it has only getters and setters and does no
 * validation.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic sample of one attack event at one log time (epoch seconds).
 */
public class AttackExactFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field in this class is a reference type, so any of them may be null when the source
     * left it out, and callers must null-check before unboxing.
     */
    private Long logTime;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    private Integer attackType;

    /**
     * Protocol and port are kept as plain numbers with no range check; what they mean is left to
     * the code that reads them.
     */
    private Integer protocol;

    private Integer port;

    /**
     * Dropped packets per second at the log time.
     */
    private Long dropPps;

    public Long getLogTime() {
        return logTime;
    }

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
     * The value is stored as given, so passing null clears the rate rather than setting it to
     * zero.
     */
    public void setDropPps(Long dropPps) {
        this.dropPps = dropPps;
    }
}
