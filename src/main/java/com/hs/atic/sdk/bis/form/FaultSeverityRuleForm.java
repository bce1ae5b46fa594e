package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * What a fault of each severity (critical, major, minor, warning) does: whether it starts a
 * diversion, and which of its measures are checked. A new form holds four empty rules.
 */
public class FaultSeverityRuleForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** rule for critical faults */
    private SeverityRule criticalRule = new SeverityRule();

    /** rule for major faults */
    private SeverityRule majorRule = new SeverityRule();

    /** rule for minor faults */
    private SeverityRule minorRule = new SeverityRule();

    /** rule for warnings */
    private SeverityRule warningRule = new SeverityRule();

    public SeverityRule getCriticalRule() {
        return criticalRule;
    }

    public void setCriticalRule(SeverityRule criticalRule) {
        this.criticalRule = criticalRule;
    }

    public SeverityRule getMajorRule() {
        return majorRule;
    }

    public void setMajorRule(SeverityRule majorRule) {
        this.majorRule = majorRule;
    }

    public SeverityRule getMinorRule() {
        return minorRule;
    }

    public void setMinorRule(SeverityRule minorRule) {
        this.minorRule = minorRule;
    }

    public SeverityRule getWarningRule() {
        return warningRule;
    }

    public void setWarningRule(SeverityRule warningRule) {
        this.warningRule = warningRule;
    }

    /**
     * The rule of one severity. Each value is 1 (on) or 0 (off).
     */
    public static class SeverityRule implements Serializable {
        private static final long serialVersionUID = 1L;

        /** whether a fault of this severity starts a diversion */
        private Integer diversionAction;

        /** whether inbound traffic in Mbps is checked */
        private Integer inTrafficMbpsStatus;

        /** whether inbound traffic in pps is checked */
        private Integer inTrafficppsStatus;

        /** whether current connections are checked */
        private Integer currentConnStatus;

        /** whether new connections are checked */
        private Integer newConnStatus;

        /** whether the duration is checked */
        private Integer durationStatus;

        public Integer getDiversionAction() {
            return diversionAction;
        }

        public void setDiversionAction(Integer diversionAction) {
            this.diversionAction = diversionAction;
        }

        public Integer getInTrafficMbpsStatus() {
            return inTrafficMbpsStatus;
        }

        public void setInTrafficMbpsStatus(Integer inTrafficMbpsStatus) {
            this.inTrafficMbpsStatus = inTrafficMbpsStatus;
        }

        public Integer getInTrafficppsStatus() {
            return inTrafficppsStatus;
        }

        public void setInTrafficppsStatus(Integer inTrafficppsStatus) {
            this.inTrafficppsStatus = inTrafficppsStatus;
        }

        public Integer getCurrentConnStatus() {
            return currentConnStatus;
        }

        public void setCurrentConnStatus(Integer currentConnStatus) {
            this.currentConnStatus = currentConnStatus;
        }

        public Integer getNewConnStatus() {
            return newConnStatus;
        }

        public void setNewConnStatus(Integer newConnStatus) {
            this.newConnStatus = newConnStatus;
        }

        public Integer getDurationStatus() {
            return durationStatus;
        }

        public void setDurationStatus(Integer durationStatus) {
            this.durationStatus = durationStatus;
        }
    }
}
