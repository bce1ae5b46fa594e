/*
 * Plain bean of one scheduled report task row: id, name, description, schedule code, start and end
 * dates as text, state and result type.
 */
package com.hs.atic.report.model;

/**
 * A scheduled report task as listed on the task page; dates are "yyyy-MM-dd HH:mm:ss".
 */
public class TimeTaskForm {

    private Integer taskId;

    private String taskName;

    private String taskDesc;

    /**
     * Boxed, so null until set; unboxing a null schedule to int throws NullPointerException.
     */
    private Integer schedule;

    /**
     * Kept as text; because the format is fixed-width, comparing two such strings orders them like
     * the dates they hold.
     */
    private String startDate;

    private String endDate;

    /**
     * Boxed like schedule, so callers reading it as an int must check for null first.
     */
    private Integer state;

    private String resultType;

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
