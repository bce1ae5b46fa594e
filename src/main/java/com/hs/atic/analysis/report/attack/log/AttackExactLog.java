/*
 * Mutable bean with a plain getter and setter for each property; no accessor validates, converts
 * or derives a value, so the raw numbers and the display strings beside them agree only if whoever
 * fills the row sets both. Every numeric value is boxed and reads null until set.
 */
package com.hs.atic.analysis.report.attack.log;

import com.security.ireport.model.vo.JsonValueObj;

import java.util.Map;

/**
 * Row of the attack detail report (one attack event). The first properties are copied from an
 * AttackExactLogForm (same names and types); the others are the texts and links built for display.
 */
public class AttackExactLog {

    private String deviceIp;

    /**
     * Boxed device type; null until copied, so compare it with equals or unbox it only after a
     * null check.
     */
    private Integer deviceType;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    /**
     * Comma-separated source IPs; compressed for display by the data set.
     */
    private String srcIp;

    /**
     * Attack type number; below 10 it is a custom attack.
     */
    private Integer attackTypeValue;

    /**
     * Protocol and port are boxed, so either may be null; unboxing without a check throws
     * NullPointerException.
     */
    private Integer protocol;

    private Integer port;

    /**
     * Seconds.
     */
    private Long startTimeAlert;

    /**
     * Seconds; 0 when the event never became an attack.
     */
    private Long startTimeAttack;

    /**
     * Seconds.
     */
    private Long endTime;

    /**
     * Kept apart from the numeric startTimeAlert: no setter updates the other, so changing one
     * leaves the other stale.
     */
    private String disStartTimeAlert;

    /**
     * Likewise setEndTime does not rewrite this string.
     */
    private String disEndTime;

    /**
     * Seconds.
     */
    private Long duration;

    /**
     * Boxed count that may be null, so sums over rows need a null check.
     */
    private Long dropPackets;

    /**
     * Display name of the attack type.
     */
    private String attackType;

    /**
     * The property name keeps the spelling attackStatuStr from its getter; code reading it by name
     * must match exactly.
     */
    private String attackStatuStr;

    /**
     * Plain string with no link in code to zoneIp; setting zoneIp leaves it untouched.
     */
    private String disZoneIp;

    private String zoneDesc;

    /**
     * String kept separately from the numeric duration; setDuration does not reformat it.
     */
    private String displayDuration;

    /**
     * Both this and limitDis are plain strings; nothing here combines them into attackCurAndLimit,
     * which is set on its own.
     */
    private String currentDis;

    private String limitDis;

    /**
     * HTML link to the packet captures of the event.
     */
    private String checkPcapFile;

    /**
     * HTML link to the flow curve of the event.
     */
    private String checkFlowGraph;

    /**
     * Query condition of the report that produced this row.
     */
    private Map<String, JsonValueObj> queryCondtion;

    /**
     * These four combined texts are independent fields; no getter builds them from the raw values
     * above.
     */
    private String attackLogInfo;

    private String attackLogTimes;

    private String attackTypeAndPacket;

    private String attackCurAndLimit;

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

    /**
     * Overwrites the stored list as given; any compression happens outside this class.
     */
    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    /**
     * attackTypeValue holds the number and attackType the name; the two setters are independent,
     * so setting one never changes the other.
     */
    public Integer getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(Integer attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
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

    /**
     * Returns the display name String, not the number; use getAttackTypeValue for the numeric
     * code.
     */
    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getAttackStatuStr() {
        return attackStatuStr;
    }

    public void setAttackStatuStr(String attackStatuStr) {
        this.attackStatuStr = attackStatuStr;
    }

    public String getDisZoneIp() {
        return disZoneIp;
    }

    public void setDisZoneIp(String disZoneIp) {
        this.disZoneIp = disZoneIp;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public String getCurrentDis() {
        return currentDis;
    }

    public void setCurrentDis(String currentDis) {
        this.currentDis = currentDis;
    }

    public String getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(String limitDis) {
        this.limitDis = limitDis;
    }

    public String getCheckPcapFile() {
        return checkPcapFile;
    }

    public void setCheckPcapFile(String checkPcapFile) {
        this.checkPcapFile = checkPcapFile;
    }

    public String getCheckFlowGraph() {
        return checkFlowGraph;
    }

    public void setCheckFlowGraph(String checkFlowGraph) {
        this.checkFlowGraph = checkFlowGraph;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it are seen by every
     * holder of the same map.
     */
    public Map<String, JsonValueObj> getQueryCondtion() {
        return queryCondtion;
    }

    /**
     * Keeps the caller's map by reference; the property name queryCondtion, spelled as here, is
     * what name-based access sees.
     */
    public void setQueryCondtion(Map<String, JsonValueObj> queryCondtion) {
        this.queryCondtion = queryCondtion;
    }

    public String getAttackLogInfo() {
        return attackLogInfo;
    }

    public void setAttackLogInfo(String attackLogInfo) {
        this.attackLogInfo = attackLogInfo;
    }

    public String getAttackLogTimes() {
        return attackLogTimes;
    }

    public void setAttackLogTimes(String attackLogTimes) {
        this.attackLogTimes = attackLogTimes;
    }

    public String getAttackTypeAndPacket() {
        return attackTypeAndPacket;
    }

    public void setAttackTypeAndPacket(String attackTypeAndPacket) {
        this.attackTypeAndPacket = attackTypeAndPacket;
    }

    public String getAttackCurAndLimit() {
        return attackCurAndLimit;
    }

    public void setAttackCurAndLimit(String attackCurAndLimit) {
        this.attackCurAndLimit = attackCurAndLimit;
    }
}
