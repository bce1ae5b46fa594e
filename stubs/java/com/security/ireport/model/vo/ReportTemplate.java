/*
 * Stand-in for the report engine's report template (outside code).
 */
package com.security.ireport.model.vo;

/**
 * A named group of report conditions; desc tells the kind ("system" or "zone").
 */
public class ReportTemplate {

    private Integer templateId;

    private String name;

    private String desc;

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
