/*
 * Stand-in for the host product's report mail settings record (outside code).
 */
package com.hs.vsm.common.sdk.ireport.form;

/**
 * Where the report of one task condition is mailed: the zone's contact (zoneId > 0) and/or the
 * listed addresses (emailInfo).
 */
public class ReportEmailInfoForm {

    private Integer taskId;

    private Integer conditionId;

    private String authId;

    private Long zoneId;

    private String emailInfo;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getEmailInfo() {
        return emailInfo;
    }

    public void setEmailInfo(String emailInfo) {
        this.emailInfo = emailInfo;
    }
}
