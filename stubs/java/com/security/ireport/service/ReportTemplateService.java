/*
 * Stand-in for the report engine's report template service (outside code).
 */
package com.security.ireport.service;

import java.sql.SQLException;
import java.util.List;

import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;

/**
 * Report templates and the report conditions each one holds.
 */
public interface ReportTemplateService {

    /**
     * @return the new template id, or 0 when a template of that name already exists
     */
    Integer addTemplate(ReportTemplate template);

    /**
     * @return the template, or null when unknown
     */
    ReportTemplate getTemplateById(String templateId) throws SQLException;

    void delTemplate(String templateId);

    void addReportCondition(TemplateCondition condition);

    /**
     * Conditions of the template in the order they were added.
     */
    List<TemplateCondition> getConditionByTemId(String templateId) throws SQLException;

    void delConditionByTemId(String templateId);
}
