/*
 * Stand-in for the report engine's session factory (outside code); see ReportSession for what a
 * session does here.
 */
package com.security.ireport.engine;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates report sessions, each with its own id.
 */
public final class ReportSessionManager {

    private static final ReportSessionManager INSTANCE = new ReportSessionManager();

    private final AtomicLong lastSessionId = new AtomicLong();

    private ReportSessionManager() {
    }

    public static ReportSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param owner kept for the callers' signature (they pass null); not used
     * @return the new session, or null for a blank report id
     */
    public ReportSession createReportSession(String reportId, Object owner, Locale locale) {
        if (null == reportId || reportId.trim().length() == 0) {
            return null;
        }
        return new ReportSession(lastSessionId.incrementAndGet(), reportId,
                null == locale ? Locale.getDefault() : locale);
    }
}
