/*
 * Holds one point of an attack-trend chart: the attack type as a numeric code and as a display
 * name, its packet rate, and the point's time both as a number and as display text.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

public class AttackTrend{
	private String attackTypeName;
	private long attackType;
	/**
	 * AttackTrendChartDataSet fills this with the collector form's time multiplied by 1000, so a
	 * form time of 3600 is stored as 3600000.
	 */
	private Long dateTime;
	private String disDateTime;
	
	private Long attackTypePackagePps;

	public Long getDateTime() {
		return dateTime;
	}

	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}

	public String getDisDateTime() {
		return disDateTime;
	}

	public void setDisDateTime(String disDateTime) {
		this.disDateTime = disDateTime;
	}

	public String getAttackTypeName() {
		return attackTypeName;
	}

	public void setAttackTypeName(String attackTypeName) {
		this.attackTypeName = attackTypeName;
	}

	public Long getAttackTypePackagePps() {
		return attackTypePackagePps;
	}

	public void setAttackTypePackagePps(Long attackTypePackagePps) {
		this.attackTypePackagePps = attackTypePackagePps;
	}

	public long getAttackType() {
		return attackType;
	}

	public void setAttackType(long attackType) {
		this.attackType = attackType;
	}
}
