package com.hs.atic.bis.util;

import java.io.Serializable;

/**
 * Filter of the divert tactic and divert log lists, bound from the request ("queryBean.*") and
 * kept in the session between pages. Times are "yyyy-MM-dd HH:mm:ss" text; codes are numeric text.
 * The *Name fields and zoneDesc/deviceName are filled for display.
 */
public class DivertTacticsQueryBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** device (MO) id */
	private Long deviceId;

	/** device name, for display */
	private String deviceName;

	/** zone id */
	private Long zoneId;

	/** zone description, for display */
	private String zoneDesc;

	/** diverted address */
	private String divertIp;

	/** start of the time span */
	private String startTime;

	/** end of the time span */
	private String endTime;

	/** divert mode code */
	private String divertMode;

	/** divert mode, for display */
	private String divertModeName;

	/** divert state code */
	private String divertStatus;

	/** divert state, for display */
	private String divertStatusName;

	/** anomaly detail text */
	private String detail;

	/** log level code */
	private String level;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public String getDivertIp() {
		return divertIp;
	}

	public void setDivertIp(String divertIp) {
		this.divertIp = divertIp;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDivertMode() {
		return divertMode;
	}

	public void setDivertMode(String divertMode) {
		this.divertMode = divertMode;
	}

	public String getDivertModeName() {
		return divertModeName;
	}

	public void setDivertModeName(String divertModeName) {
		this.divertModeName = divertModeName;
	}

	public String getDivertStatus() {
		return divertStatus;
	}

	public void setDivertStatus(String divertStatus) {
		this.divertStatus = divertStatus;
	}

	public String getDivertStatusName() {
		return divertStatusName;
	}

	public void setDivertStatusName(String divertStatusName) {
		this.divertStatusName = divertStatusName;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
