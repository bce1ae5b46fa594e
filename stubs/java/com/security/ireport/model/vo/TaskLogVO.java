/*
 * Stand-in for the report engine's task run record (outside code).
 */
package com.security.ireport.model.vo;

/**
 * One run of a scheduled task and the report it produced. runTime and endTime are "yyyy-MM-dd HH:mm:ss" (endTime "" while running); resultInfo is "0" when the report was produced, else the failure message; filePath is the produced report file; schedule is the task's schedule (1 day, 2 week, 3 month, 4 year) at the run.
 */
public class TaskLogVO {

    private Integer pkId;

    private Integer taskId;

    private String taskName;

    private String reportName;

    private String userName;

    private String authId;

    private String runTime;

    private String endTime;

    private String resultInfo;

    private String filePath;

    private Integer schedule;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }
}
