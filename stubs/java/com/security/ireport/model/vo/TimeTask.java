/*
 * Stand-in for the report engine's scheduled report task (outside code).
 */
package com.security.ireport.model.vo;

/**
 * A scheduled report task. startDate and endDate are epoch seconds; schedule is 1 day, 2 week, 3 month, 4 year; state is 0 paused, 1 running, 2 past its end; runTime is "HH:mm", "w,HH:mm", "d,HH:mm" or "M,d,HH:mm" by schedule.
 */
public class TimeTask {

    private Integer taskId;

    private String taskName;

    private String taskDesc;

    private Integer schedule;

    private Integer state;

    private Long startDate;

    private Long endDate;

    private String resultType;

    private String runTime;

    private String locale;

    private String userName;

    private String authId;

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

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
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
}
