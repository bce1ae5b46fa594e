/*
 * Plain holder for one row of the destination-IP attack count result; setters store and getters
 * return each field unchecked, so any may be null.
 */
package com.hs.atic.analysis.report.attack.ipattack;

public class IpAttackCountTopN {

	private String disIp;	 //目的IP
	private String disIpForChart;    //目的IP作为表格结果中的列名
	private Long attackTimes;        //在时间定义内攻击总次数
	private String zoneName;
	/**
	 * Looked up after IP compression to find this row's total attack time in the integration data
	 * source.
	 */
	private String zoneIp;
	
	public String getDisIp() {
		return disIp;
	}
	public void setDisIp(String disIp) {
		this.disIp = disIp;
	}
	
	
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public Long getAttackTimes() {
		return attackTimes;
	}
	public void setAttackTimes(Long attackTimes) {
		this.attackTimes = attackTimes;
	}
	
	
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	public String getDisIpForChart() {
		return disIpForChart;
	}
	public void setDisIpForChart(String disIpForChart) {
		this.disIpForChart = disIpForChart;
	}
}
