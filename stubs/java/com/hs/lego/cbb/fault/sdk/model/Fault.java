/*
 * Stand-in for the platform fault bundle's alarm (outside code).
 */
package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An alarm: its definition, severity (1 warning .. 4 critical), the parameters of its brief text,
 * when it last changed and whether it is cleared.
 */
public class Fault implements Serializable {
    private static final long serialVersionUID = 1L;

    private long faultDefineId;

    private int severity;

    private String[] briefParams;

    private Date modTime;

    private byte clearStatus;

    public long getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(long faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String[] getBriefParams() {
        return briefParams;
    }

    public void setBriefParams(String[] briefParams) {
        this.briefParams = briefParams;
    }

    public Date getModTime() {
        return modTime;
    }

    public void setModTime(Date modTime) {
        this.modTime = modTime;
    }

    public byte getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(byte clearStatus) {
        this.clearStatus = clearStatus;
    }

    /**
     * Whether an alarm is cleared.
     */
    public enum FaultClearStatus {
        UNCLEARED((byte) 0),
        CLEARED((byte) 1);

        private final byte value;

        FaultClearStatus(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }
}
