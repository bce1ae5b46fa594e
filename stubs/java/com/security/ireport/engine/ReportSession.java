/*
 * Stand-in for the report engine's report session (outside code). The engine would load the
 * report's template, run its data sets and fill a Jasper report; the stand-in has no Jasper
 * renderer: prepareJasper runs the data sets of the report's template (ReportTemplates) with the
 * condition and keeps their rows, which ExportReport writes out with the condition as a plain
 * document.
 */
package com.security.ireport.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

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
     * Takes the report condition.
     *
     * @param forExport kept for the callers; every session is prepared the same way here
     * @return false when there is no condition
     */
    public boolean prepare(Map<String, JsonValueObj> condition, boolean forExport) {
        if (null == condition) {
            return false;
        }
        this.queryCond = new LinkedHashMap<String, JsonValueObj>(condition);
        return true;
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
