/*
 * Holds one display row of the attack-event Top-N report. Each row keeps raw values alongside
 * their formatted string forms. AttackTimeTopnDataSet fills only the string fields, zoneName,
 * attackStatus, maxDropKbps and limitDis, and later derives attackLogInfo and attackLogTimes from
 * them. fetchData sorts rows by property name through BeanComparator, so a requested sort field
 * must match a getter here.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

public class AttackTopn {

	/**
	 * AttackTimeTopnDataSet never sets these raw values; it fills their Str counterparts instead.
	 */
	private String deviceIp;
	private Long zoneId;
	private String zoneIp;
	private Long startTimeAlert;
	private Long startTimeAttack;
	private Long endTime;
	private Long duration;
	private Long dropPackets;
	private Integer attackType;
	private Integer attackStatus;
	/**
	 * Copied uncompressed from the form's device IP.
	 */
	private String deviceIpStr;
	private String zoneName;
	/**
	 * "-" when the zone IP is "0" and the business id is 0; otherwise the compressed IP.
	 */
	private String zoneIpStr;
	private String startTimeAlertStr;
	private String startTimeAttackStr;
	/**
	 * "-" when the attack status is nonzero. fetchData drops its first five characters only when
	 * it is longer than five.
	 */
	private String endTimeStr;
	private String durationStr;
	private String dropPacketsStr;
	private String attackTypeName;
	/**
	 * Looked up from AnalysisUtil's status table, keyed by the numeric status as a string.
	 */
	private String attackStatusName;
	//atic限速的属性
	private Long limit = 0l;
	/**
	 * Text produced by AnalysisUtil.getLimitDis from the source form.
	 */
	private String limitDis;
	private Integer ppsOrKbps;
	//atic限额的属性
	private long limit1 = 0l;
	private Integer ppsOrKbps1;
	//atic多次事件/流量调优
	private boolean multiCurrent;
	//atic丢弃kbps
	private Long maxDropKbps;

	/**
	 * Built by fetchData from the device IP, zone name and zone IP joined by the page's line
	 * separator, and rebuilt on every fetch.
	 */
	private String attackLogInfo;
	/**
	 * Built by fetchData from the trimmed start-alert and end times, joined by the same separator.
	 */
	private String attackLogTimes;

	public AttackTopn(){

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

	public String getDeviceIpStr() {
		return deviceIpStr;
	}

	public void setDeviceIpStr(String deviceIpStr) {
		this.deviceIpStr = deviceIpStr;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getZoneIpStr() {
		return zoneIpStr;
	}

	public void setZoneIpStr(String zoneIpStr) {
		this.zoneIpStr = zoneIpStr;
	}

	public String getStartTimeAlertStr() {
		return startTimeAlertStr;
	}

	public void setStartTimeAlertStr(String startTimeAlertStr) {
		this.startTimeAlertStr = startTimeAlertStr;
	}

	public String getStartTimeAttackStr() {
		return startTimeAttackStr;
	}

	public void setStartTimeAttackStr(String startTimeAttackStr) {
		this.startTimeAttackStr = startTimeAttackStr;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public void setDurationStr(String durationStr) {
		this.durationStr = durationStr;
	}

	public String getDropPacketsStr() {
		return dropPacketsStr;
	}

	public void setDropPacketsStr(String dropPacketsStr) {
		this.dropPacketsStr = dropPacketsStr;
	}

	public String getAttackTypeName() {
		return attackTypeName;
	}

	public void setAttackTypeName(String attackTypeName) {
		this.attackTypeName = attackTypeName;
	}

	public String getAttackStatusName() {
		return attackStatusName;
	}

	public void setAttackStatusName(String attackStatusName) {
		this.attackStatusName = attackStatusName;
	}

	public Long getLimit() {
		return limit;
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public String getLimitDis() {
		return limitDis;
	}

	public void setLimitDis(String limitDis) {
		this.limitDis = limitDis;
	}

	public Integer getPpsOrKbps() {
		return ppsOrKbps;
	}

	public void setPpsOrKbps(Integer ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}
	

	public Long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(Long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}


	public long getLimit1() {
		return limit1;
	}

	public void setLimit1(long limit1) {
		this.limit1 = limit1;
	}

	public Integer getPpsOrKbps1() {
		return ppsOrKbps1;
	}

	public void setPpsOrKbps1(Integer ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}

	/**
	 * Uses the "is" prefix for a primitive boolean, so the bean property name is "multiCurrent".
	 */
	public boolean isMultiCurrent() {
		return multiCurrent;
	}

	public void setMultiCurrent(boolean multiCurrent) {
		this.multiCurrent = multiCurrent;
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
}
