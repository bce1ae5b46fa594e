/*
 * Holds one row of the IP location flow table as a plain bean whose getter names are the property
 * names that BeanComparator sorts by.
 */
package com.hs.atic.analysis.report.flux.iplocation;

public class IpLocationTopN {
	private int ipLocationId;
	private String ipLocationName;
	private String ipLocationShortName;
	/**
	 * Boxed, so it stays null until set; IpLocationFlowTableDataSet sets it to the scaled time and
	 * sorts by it.
	 */
	private Long dateTime;
	private String disDateTime;
	/**
	 * Boxed and null until set; IpLocationFlowTableDataSet sets only positive values.
	 */
	private Long flowValue;
	/**
	 * Primitive, so it reads 0.0 until set; the shown data set never sets percent or percentStr.
	 */
	private double percent;
	private String percentStr;
	
	public String getIpLocationName() {
		return ipLocationName;
	}
	public void setIpLocationName(String ipLocationName) {
		this.ipLocationName = ipLocationName;
	}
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
	public Long getFlowValue() {
		return flowValue;
	}
	public void setFlowValue(Long flowValue) {
		this.flowValue = flowValue;
	}
	public double getPercent() {
		return percent;
	}
	public void setPercent(double percent) {
		this.percent = percent;
	}
	public String getPercentStr() {
		return percentStr;
	}
	public void setPercentStr(String percentStr) {
		this.percentStr = percentStr;
	}

	public int getIpLocationId() {
		return ipLocationId;
	}
	public void setIpLocationId(int ipLocationId) {
		this.ipLocationId = ipLocationId;
	}
	public String getIpLocationShortName() {
		return ipLocationShortName;
	}
	public void setIpLocationShortName(String ipLocationShortName) {
		this.ipLocationShortName = ipLocationShortName;
	}
	
}
