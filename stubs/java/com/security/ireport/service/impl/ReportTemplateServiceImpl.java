/*
 * Stand-in for the report engine's report template service (outside code). Templates and their
 * conditions are kept in memory for the life of the JVM, shared by all instances.
 */
package com.security.ireport.service.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.service.ReportTemplateService;

/**
 * In-memory report templates. Callers get copies. Deleting a template leaves its conditions;
 * they are deleted with delConditionByTemId.
 */
public class ReportTemplateServiceImpl implements ReportTemplateService {

    private static final Object LOCK = new Object();

    private static final Map<Integer, ReportTemplate> TEMPLATES = new LinkedHashMap<Integer, ReportTemplate>();

    private static final Map<Integer, TemplateCondition> CONDITIONS = new LinkedHashMap<Integer, TemplateCondition>();

    private static int lastTemplateId;

    private static int lastConditionId;

    @Override
    public Integer addTemplate(ReportTemplate template) {
        synchronized (LOCK) {
            for (ReportTemplate saved : TEMPLATES.values()) {
                if (null != saved.getName() && saved.getName().equals(template.getName())) {
                    return 0;
                }
            }
            ReportTemplate saved = copy(template);
            saved.setTemplateId(++lastTemplateId);
            TEMPLATES.put(saved.getTemplateId(), saved);
            return saved.getTemplateId();
        }
    }

    @Override
    public ReportTemplate getTemplateById(String templateId) throws SQLException {
        synchronized (LOCK) {
            ReportTemplate template = TEMPLATES.get(toId(templateId));
            return null == template ? null : copy(template);
        }
    }

    @Override
    public void delTemplate(String templateId) {
        synchronized (LOCK) {
            TEMPLATES.remove(toId(templateId));
        }
    }

    @Override
    public void addReportCondition(TemplateCondition condition) {
        synchronized (LOCK) {
            TemplateCondition saved = copy(condition);
            saved.setPkId(++lastConditionId);
            CONDITIONS.put(saved.getPkId(), saved);
        }
    }

    @Override
    public List<TemplateCondition> getConditionByTemId(String templateId) throws SQLException {
        Integer id = toId(templateId);
        List<TemplateCondition> rows = new ArrayList<TemplateCondition>();
        synchronized (LOCK) {
            for (TemplateCondition condition : CONDITIONS.values()) {
                if (null != id && id.equals(condition.getTemplateId())) {
                    rows.add(copy(condition));
                }
            }
        }
        return rows;
    }

    @Override
    public void delConditionByTemId(String templateId) {
        Integer id = toId(templateId);
        synchronized (LOCK) {
            Iterator<TemplateCondition> it = CONDITIONS.values().iterator();
            while (it.hasNext()) {
                if (null != id && id.equals(it.next().getTemplateId())) {
                    it.remove();
                }
            }
        }
    }

    /** The numeric id, or null for text that is not one (which then matches nothing). */
    private static Integer toId(String templateId) {
        try {
            return null == templateId ? null : Integer.valueOf(templateId.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static ReportTemplate copy(ReportTemplate template) {
        ReportTemplate copy = new ReportTemplate();
        copy.setTemplateId(template.getTemplateId());
        copy.setName(template.getName());
        copy.setDesc(template.getDesc());
        return copy;
    }

    private static TemplateCondition copy(TemplateCondition condition) {
        TemplateCondition copy = new TemplateCondition();
        copy.setPkId(condition.getPkId());
        copy.setTemplateId(condition.getTemplateId());
        copy.setReportId(condition.getReportId());
        copy.setReportCondition(condition.getReportCondition());
        return copy;
    }
}
