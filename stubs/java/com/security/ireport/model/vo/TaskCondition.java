/*
 * Stand-in for the report engine's task-to-template link (outside code).
 */
package com.security.ireport.model.vo;

/**
 * Links a scheduled task to one report template; pkId is the link's own id.
 */
public class TaskCondition {

    private Integer pkId;

    private Integer taskId;

    private Integer templateId;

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

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }
}
