/*
 * Holds one time-series point: the time it was monitored and its numeric value, set and read
 * through plain accessors.
 */
package com.hs.atic.analysis.util;

import java.util.Date;

public class TimeSeriesReport {
	private Date monitorTime;
	private Long value;

	public Date getMonitorTime() {
		return monitorTime;
	}

	public void setMonitorTime(Date monitorTime) {
		this.monitorTime = monitorTime;
	}

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
