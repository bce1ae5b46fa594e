/*
 * Serializable holder for one attack log row: identity (pkid, exactLogId), location (collector,
 * device, zone, service), status, times in both numeric and text form, abnormal and attack types,
 * dropped packets and attackTimes. It only stores what callers set and derives no field from
 * another, so for instance the endTime text is not rebuilt from endTimeLong.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * An attack log row. Its properties are copied into the report row (AttackLog), so their names and
 * types match it: times as epoch seconds (abnormalTime, attackTime, endTimeLong) and as text,
 * duration in seconds as text, status "0" for an ended attack.
 */
public class AttackLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an unset key is null rather than 0.
     */
    private Long pkid;

    private String collectorIp;

    private String deviceIp;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    /**
     * Status is text, not a number, so it must be compared as a string: "0" matches, but " 0" or a
     * number does not.
     */
    private String status;

    /**
     * Numeric epoch-second times. The text fields below carry display forms of the same moments,
     * and only whoever fills the row keeps the two in step.
     */
    private Long abnormalTime;

    private Long attackTime;

    private Long endTimeLong;

    private String abnormalStartTime;

    private String attackStartTime;

    /**
     * Here endTime is the text end time and endTimeLong is the numeric one. Renaming or retyping a
     * field in this class breaks the property-name copy into the report row unless the target
     * changes too.
     */
    private String endTime;

    /**
     * Duration in seconds held as text, so it cannot be summed or compared numerically without
     * parsing.
     */
    private String duration;

    private String abnormalType;

    private String attackType;

    /**
     * Boxed, so a row without a packet count carries null rather than 0.
     */
    private Long dropPackets;

    /**
     * Kept as text, like exactLogId below; neither is parsed or checked here.
     */
    private String attackTimes;

    private String exactLogId;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getAbnormalTime() {
        return abnormalTime;
    }

    public void setAbnormalTime(Long abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public Long getAttackTime() {
        return attackTime;
    }

    public void setAttackTime(Long attackTime) {
        this.attackTime = attackTime;
    }

    public Long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(Long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public String getAbnormalStartTime() {
        return abnormalStartTime;
    }

    public void setAbnormalStartTime(String abnormalStartTime) {
        this.abnormalStartTime = abnormalStartTime;
    }

    public String getAttackStartTime() {
        return attackStartTime;
    }

    public void setAttackStartTime(String attackStartTime) {
        this.attackStartTime = attackStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(String abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public String getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(String attackTimes) {
        this.attackTimes = attackTimes;
    }

    public String getExactLogId() {
        return exactLogId;
    }

    public void setExactLogId(String exactLogId) {
        this.exactLogId = exactLogId;
    }
}
