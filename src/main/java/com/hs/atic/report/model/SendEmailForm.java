package com.hs.atic.report.model;

import java.util.Objects;

/**
 * <p>
 * Title: SendEmailForm.java
 * </p>
 * <p>
 * Description: 立即发送邮件元素类
 * </p>
 */
public class SendEmailForm {

    /**
     * 任务配置ID
     */
    private int taskId;

    /**
     * 条件配置ID
     */
    private int conditionId;

    /**
     * 所有权人
     */
    private String authId;

    /**
     * 报表配置信息
     */
    private String reportInfo;

    /**
     * @return the taskId
     */
    public int getTaskId() {
        return taskId;
    }

    /**
     * @param taskId
     *            the taskId to set
     */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * @return the conditionId
     */
    public int getConditionId() {
        return conditionId;
    }

    /**
     * @param conditionId
     *            the conditionId to set
     */
    public void setConditionId(int conditionId) {
        this.conditionId = conditionId;
    }

    /**
     * @return the authId
     */
    public String getAuthId() {
        return authId;
    }

    /**
     * @param authId
     *            the authId to set
     */
    public void setAuthId(String authId) {
        this.authId = authId;
    }

    /**
     * @return the reportInfo
     */
    public String getReportInfo() {
        return reportInfo;
    }

    /**
     * @param reportInfo
     *            the reportInfo to set
     */
    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    /**
     * Uses the same four fields as equals(), so equal forms always hash equally. Null strings
     * count as 0. Add any new field to both methods.
     */
    @Override
    public int hashCode(){
        final int prime = 31;
        int result = 1;
        result = prime * result + ((authId == null) ? 0 : authId.hashCode());
        result = prime * result + conditionId;
        result = prime * result + ((reportInfo == null) ? 0 : reportInfo.hashCode());
        result = prime * result + taskId;
        return result;
    }

    @Override
    public boolean equals(Object obj){
        // instanceof is false for null, so equals(null) returns false. Objects.equals treats two
        // null authId or reportInfo values as equal.
        if(obj  instanceof SendEmailForm){
            SendEmailForm entry=(SendEmailForm)obj;
            return Objects.equals(entry.authId, authId) && entry.conditionId==conditionId && Objects.equals(entry.reportInfo, reportInfo) && entry.taskId==taskId;
        } else{
            return false;
        }

    }
}
