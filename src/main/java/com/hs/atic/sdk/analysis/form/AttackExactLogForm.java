/*
 * Serializable holder for one detailed attack event: where it happened (device, zone, service,
 * source IP), what it was (attack type value, status, protocol, port), when (alert start, attack
 * start, end, duration) and how large (dropped packets and up to two current/limit pairs). It only
 * stores values through getters and setters and does no conversion or check, so the numeric times
 * and their text forms can disagree if a caller sets one without the other.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * An exact attack log (one attack event in detail). Its properties are copied into the report row
 * (AttackExactLog). Times are epoch seconds, duration in seconds; disStartTimeAlert and disEndTime
 * are the same times as text. current/limit values are shown with the unit given by ppsOrKbps;
 * multiCurrent marks a second value pair (current1, limit1, ppsOrKbps1).
 */
public class AttackExactLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /**
     * Boxed, unlike the int deviceType of BaseConditionForm, so null here means no type was given.
     */
    private Integer deviceType;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    private String srcIp;

    private Integer attackTypeValue;

    private Integer attackStatus;

    private Integer protocol;

    private Integer port;

    /**
     * These three epoch-second times are independent fields, and nothing here orders them or
     * requires endTime to be set.
     */
    private Long startTimeAlert;

    private Long startTimeAttack;

    private Long endTime;

    private String disStartTimeAlert;

    private String disEndTime;

    /**
     * Not computed here from the start and end times; whoever fills the form sets it, and it has
     * to be kept in step with them.
     */
    private Long duration;

    private Long dropPackets;

    /**
     * Unit selector for current and limit. As an int it defaults to 0 when unset, so an unset unit
     * cannot be told apart from a unit coded 0.
     */
    private int ppsOrKbps;

    /**
     * Primitive longs, so current and limit read 0 when the source gave no value, unlike the boxed
     * dropPackets, which reads null.
     */
    private long current;

    private long limit;

    /**
     * The second pair has meaning only when this flag is true; when it is false, those fields keep
     * whatever was set, which is 0 by default.
     */
    private boolean multiCurrent;

    /**
     * Second value pair, with the same layout as ppsOrKbps, current and limit.
     */
    private int ppsOrKbps1;

    private long current1;

    private long limit1;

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

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public Integer getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(Integer attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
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

    public String getDisStartTimeAlert() {
        return disStartTimeAlert;
    }

    public void setDisStartTimeAlert(String disStartTimeAlert) {
        this.disStartTimeAlert = disStartTimeAlert;
    }

    public String getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(String disEndTime) {
        this.disEndTime = disEndTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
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

    public long getCurrent1() {
        return current1;
    }

    public void setCurrent1(long current1) {
        this.current1 = current1;
    }

    public long getLimit1() {
        return limit1;
    }

    public void setLimit1(long limit1) {
        this.limit1 = limit1;
    }
}
