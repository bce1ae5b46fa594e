/*
 * Carries the parameters for preparing a top-N report: a type code, report and data source ids, a
 * query-condition map, a session id and a source-IP flag. The fields are public and also have
 * accessors, so callers may use either.
 */
package com.hs.atic.analysis.util;

import java.util.Map;

public class TopNPara4ReportPrepareObj {

	public int topnType;
	public String reportId;
	public String dataSourceId;
	/**
	 * The wildcard map type accepts any key and value types, so readers must cast the entries they
	 * take out.
	 */
	public Map<?,?> queryCond;
	public long sessionId;
	public boolean srcIp;
	public int getTopnType() {
		return topnType;
	}
	public void setTopnType(int topnType) {
		this.topnType = topnType;
	}
	public String getReportId() {
		return reportId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public String getDataSourceId() {
		return dataSourceId;
	}
	public void setDataSourceId(String dataSourceId) {
		this.dataSourceId = dataSourceId;
	}
	public Map<?, ?> getQueryCond() {
		return queryCond;
	}
	public void setQueryCond(Map<?, ?> queryCond) {
		this.queryCond = queryCond;
	}
	public long getSessionId() {
		return sessionId;
	}
	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}
	public boolean isSrcIp() {
		return srcIp;
	}
	public void setSrcIp(boolean isSrcIp) {
		this.srcIp = isSrcIp;
	}	
	
}
