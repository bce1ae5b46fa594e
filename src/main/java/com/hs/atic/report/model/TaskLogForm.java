/*
 * Plain bean of one report task run, with a boxed id, the name, result text and run time as text,
 * and cost and state kept as primitives.
 */
package com.hs.atic.report.model;

/**
 * One run of a scheduled report task as listed on the result page. costTime is in seconds; state
 * is 0 produced, 1 failed, 2 running.
 */
public class TaskLogForm {

    /**
     * Boxed, so a fresh instance has a null id.
     */
    private Integer pkId;

    private String reportName;

    private String resultInfo;

    private String runTime;

    /**
     * Primitive, so an unset cost reads as 0 seconds rather than null.
     */
    private long costTime;

    /**
     * Also primitive: a new instance reads 0, the produced state, until setState runs.
     */
    private int state;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
