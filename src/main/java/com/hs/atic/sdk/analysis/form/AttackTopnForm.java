/*
 * Serializable holder for one attack event in the top-N lists: location (device, zone, service),
 * attack type and status, protocol and port, times, duration, dropped packets, maxDropKbps, and
 * one or two limit values with their units. Nothing here sorts or ranks rows; the class only
 * stores values through getters and setters.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * An attack event of the attack top-N reports. Times are epoch seconds, duration in seconds.
 * current/limit values are shown with the unit given by ppsOrKbps; multiCurrent marks a second
 * value pair (ppsOrKbps1, limit1).
 */
public class AttackTopnForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    /**
     * The attack type is a number here, whereas AttackLogForm holds its attack type as text.
     */
    private Integer attackType;

    private Integer attackStatus;

    private Integer protocol;

    private Integer port;

    /**
     * Epoch-second times, with no ordering enforced between alert start, attack start and end.
     */
    private Long startTimeAlert;

    private Long startTimeAttack;

    private Long endTime;

    /**
     * Unlike the boxed Long fields of AttackExactLogForm, duration and dropPackets here are
     * primitive longs, so they read 0 rather than null when unset and cannot signal a missing
     * value.
     */
    private long duration;

    private long dropPackets;

    /**
     * Boxed, unlike dropPackets, so it can be null and must be null-checked before arithmetic.
     */
    private Long maxDropKbps;

    /**
     * Unit selector for limit; this form holds only the limit, with no current value.
     */
    private int ppsOrKbps;

    private long limit;

    /**
     * The pair ppsOrKbps1 and limit1 has meaning only when this flag is true; otherwise they hold
     * whatever was set, which is 0 by default.
     */
    private boolean multiCurrent;

    private int ppsOrKbps1;

    private long limit1;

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

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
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

    public Long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(Long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Returns 0, never null, for an event whose dropped-packet count was not set.
     */
    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public Long getMaxDropKbps() {
        return maxDropKbps;
    }

    public void setMaxDropKbps(Long maxDropKbps) {
        this.maxDropKbps = maxDropKbps;
    }

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public long getLimit1() {
        return limit1;
    }

    public void setLimit1(long limit1) {
        this.limit1 = limit1;
    }
}
