/*
 * Stand-in for the report engine's report template condition (outside code).
 */
package com.security.ireport.model.vo;

/**
 * One report of a template: the report id and its condition map as JSON (JSONUtil.mapToJson).
 */
public class TemplateCondition {

    private Integer pkId;

    private Integer templateId;

    private String reportId;

    private String reportCondition;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportCondition() {
        return reportCondition;
    }

    public void setReportCondition(String reportCondition) {
        this.reportCondition = reportCondition;
    }
}
