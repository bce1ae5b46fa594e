/*
 * Stand-in for the report engine's report session (outside code). The engine would load the
 * report's template, run its data sets and fill a Jasper report; the stand-in has no Jasper
 * renderer: prepareJasper runs the data sets of the report's template (ReportTemplates) with the
 * condition and keeps their rows, which ExportReport writes out with the condition as a plain
 * document. As on the report pages, the template's condition fields that the given condition
 * lacks take their defaults.
 */
package com.security.ireport.engine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

/**
 * One report to produce: its id, the language, and the condition it is produced for.
 */
public class ReportSession {

    private final long sessionId;

    private final String reportId;

    private final Locale locale;

    private Map<String, JsonValueObj> queryCond;

    private boolean jasperPrepared;

    private List<ReportRunner.Table> tables = new ArrayList<ReportRunner.Table>();

    ReportSession(long sessionId, String reportId, Locale locale) {
        this.sessionId = sessionId;
        this.reportId = reportId;
        this.locale = locale;
    }

    /**
     * Takes the report condition; the template's fields that it lacks take their defaults.
     *
     * @param forExport kept for the callers; every session is prepared the same way here
     * @return false when there is no condition
     */
    public boolean prepare(Map<String, JsonValueObj> condition, boolean forExport) {
        if (null == condition) {
            return false;
        }
        this.queryCond = new LinkedHashMap<String, JsonValueObj>(condition);
        ReportTemplates.Report report = ReportTemplates.get(reportId);
        if (null != report) {
            for (ReportTemplates.Condition field : report.getConditions()) {
                if (!queryCond.containsKey(field.getName()) && null != field.getDefaultValue()) {
                    queryCond.put(field.getName(), defaultValue(field));
                }
            }
        }
        return true;
    }

    /**
     * The default of a field: for a dateRange the period that ends now and starts the default's
     * seconds before, else the ";"-separated values (their own texts).
     */
    private static JsonValueObj defaultValue(ReportTemplates.Condition field) {
        String[] values = field.getDefaultValue().split(";", -1);
        String[] texts = values.clone();
        if ("dateRange".equals(field.getType())) {
            long now = System.currentTimeMillis() / 1000L;
            values = new String[] {String.valueOf(now - Long.parseLong(values[0].trim())), String.valueOf(now)};
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            texts = new String[] {format.format(new Date(Long.parseLong(values[0]) * 1000L)), format.format(new Date(now * 1000L))};
        }
        JsonValueObj obj = new JsonValueObj(values[0], values[0], texts[0]);
        for (int i = 1; i < values.length; i++) {
            JsonValueItem item = new JsonValueItem();
            item.setValue(values[i]);
            item.setText(texts[i]);
            obj.getValueList().add(item);
        }
        return obj;
    }

    /**
     * Readies the prepared report for export: runs the data sets of its template (all rows), if
     * the report has one.
     *
     * @throws IllegalStateException when prepare has not succeeded
     */
    public void prepareJasper() {
        if (null == queryCond) {
            throw new IllegalStateException("report session " + sessionId + " is not prepared");
        }
        ReportTemplates.Report report = ReportTemplates.get(reportId);
        if (null != report) {
            tables = ReportRunner.run(report, queryCond, sessionId, 0, 0, null);
        }
        jasperPrepared = true;
    }

    /** The rows of the report's data sets, once prepareJasper has run. */
    public List<ReportRunner.Table> getTables() {
        return tables;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getReportId() {
        return reportId;
    }

    public Locale getLocale() {
        return locale;
    }

    /** The condition taken by prepare; empty before. */
    public Map<String, JsonValueObj> getQueryCond() {
        return null == queryCond ? Collections.<String, JsonValueObj>emptyMap() : Collections.unmodifiableMap(queryCond);
    }

    /** True once prepare and prepareJasper have run. */
    public boolean isReady() {
        return jasperPrepared;
    }
}
