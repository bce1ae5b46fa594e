/*
 * Holds one protocol's share of a flow distribution report: the raw flow total and percentage,
 * each next to a string form for display.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

/**
 * 
 * 功能描述：流量分布报表
 */
public class FluxDistribute {
	private String protocolType;
	private long flow;
	/**
	 * Set on its own: no setter keeps flow and flowStr, or percent and percentStr, in step.
	 */
	private String flowStr;
	private double percent;
	private String percentStr;
	public String getProtocolType() {
		return protocolType;
	}
	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}
	public long getFlow() {
		return flow;
	}
	public void setFlow(long flow) {
		this.flow = flow;
	}
	public String getPercentStr() {
		return percentStr;
	}
	public void setPercentStr(String percentStr) {
		this.percentStr = percentStr;
	}
	public double getPercent() {
		return percent;
	}
	public void setPercent(double percent) {
		this.percent = percent;
	}
	public String getFlowStr() {
		return flowStr;
	}
	public void setFlowStr(String flowStr) {
		this.flowStr = flowStr;
	}
}
