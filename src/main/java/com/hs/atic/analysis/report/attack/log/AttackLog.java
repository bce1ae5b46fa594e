/*
 * Holds one attack or abnormal-traffic log row as a mutable bean with a getter and setter per
 * field and no logic of its own. Most fields are package-private, so code in this package, such as
 * AttackLogComparator, can read them without the accessors, while displayDuration alone is
 * private. Several moments appear twice, once as a Long (abnormalTime, attackTime, endTimeLong)
 * and once as a String (abnormalStartTime, attackStartTime, endTime). The class never derives one
 * form from the other, so callers must set both.
 */
package com.hs.atic.analysis.report.attack.log;

import com.security.ireport.model.vo.JsonValueObj;

import java.util.Map;

public class AttackLog {
	/**
	 * Every field starts as null, including the boxed numbers, because nothing here sets defaults.
	 */
	Long pkid;
	String exactLogId;
	String zoneIp;
	String deviceIp;
	Long deviceId;
	Long zoneId;
	/**
	 * These are the numeric forms of the times that the String fields below also carry; setting
	 * one form leaves the other unchanged.
	 */
	Long abnormalTime;
	Long attackTime;
	Long endTimeLong;
	String displayZoneIp;
	String zoneName;
	String abnormalStartTime;
	String attackStartTime;
	String endTime;
	/**
	 * This is kept as a String, yet AttackLogComparator parses it with Long.parseLong when sorting
	 * on any field other than dropPackets. For that sort it must hold a base-10 whole number such
	 * as "120"; a value like "2m" or null makes the sort throw NumberFormatException.
	 */
	String duration;
	String attackTimes;
	String abnormalType;
	String attackType;
	String status;
	/**
	 * This is boxed, so it can be null, but the comparator unboxes it when sorting on dropPackets,
	 * which needs a non-null value on every row being sorted.
	 */
	Long dropPackets;
	String collectorIp;
	String checkExactLog;
	String flowCompare;
	String checkGraph;
	Integer devDdosType;
	String ipDomain;
	/**
	 * The setter stores the given map itself and the getter returns that same map, so changes made
	 * through either reference show up in this object.
	 */
	Map<String, JsonValueObj> queryCondtion;
	/**
	 * This is the only private field, so other classes in the package can reach it only through
	 * its accessors.
	 */
	private String displayDuration;
	String attackLogInfo;
	String attackLogTimes;
	String abnormalAndAttackTypes;
	
	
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
	public String getAbnormalAndAttackTypes() {
		return abnormalAndAttackTypes;
	}
	public void setAbnormalAndAttackTypes(String abnormalAndAttackTypes) {
		this.abnormalAndAttackTypes = abnormalAndAttackTypes;
	}
	
	public String getCheckExactLog() {
		return checkExactLog;
	}
	public void setCheckExactLog(String checkExactLog) {
		this.checkExactLog = checkExactLog;
	}
	public String getCheckGraph() {
		return checkGraph;
	}
	public void setCheckGraph(String checkGraph) {
		this.checkGraph = checkGraph;
	}
	
	public String getExactLogId() {
		return exactLogId;
	}
	public void setExactLogId(String exactLogId) {
		this.exactLogId = exactLogId;
	}
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public String getDisplayZoneIp() {
		return displayZoneIp;
	}
	public void setDisplayZoneIp(String displayZoneIp) {
		this.displayZoneIp = displayZoneIp;
	}
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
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
	public String getAttackTimes() {
		return attackTimes;
	}
	public void setAttackTimes(String attackTimes) {
		this.attackTimes = attackTimes;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Long getDropPackets() {
		return dropPackets;
	}
	public void setDropPackets(Long dropPackets) {
		this.dropPackets = dropPackets;
	}
	public String getCollectorIp() {
		return collectorIp;
	}
	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}
	public Integer getDevDdosType() {
		return devDdosType;
	}
	public void setDevDdosType(Integer devDdosType) {
		this.devDdosType = devDdosType;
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
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public String getDisplayDuration() {
		return displayDuration;
	}
	public void setDisplayDuration(String displayDuration) {
		this.displayDuration = displayDuration;
	}

	public Long getPkid() {
		return pkid;
	}
	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}
	public String getFlowCompare() {
		return flowCompare;
	}
	public void setFlowCompare(String flowCompare) {
		this.flowCompare = flowCompare;
	}
	public Map<String, JsonValueObj> getQueryCondtion() {
		return queryCondtion;
	}
	public void setQueryCondtion(Map<String, JsonValueObj> queryCondtion) {
		this.queryCondtion = queryCondtion;
	}
	/**
	 * The domain or IP text is stored and returned as given, with no format check.
	 */
	public String getIpDomain() {
		return ipDomain;
	}
	public void setIpDomain(String ipDomain) {
		this.ipDomain = ipDomain;
	}
	
}
