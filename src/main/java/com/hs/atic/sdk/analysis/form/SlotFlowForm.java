/*
 * Plain serializable bean with getters and setters only. IDataStatService.getSlotFlow returns a
 * list of these, one row per slot and log time.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic of one slot of a device at one log time (epoch seconds).
 */
public class SlotFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private long logTime;

    private long slotId;

    private long inFlow;

    private long outFlow;

    /**
     * Unlike the other traffic fields this is a boxed Long, so it reads as null when never set,
     * while the primitive fields read as 0.
     */
    private Long attackFlow;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public long getInFlow() {
        return inFlow;
    }

    public void setInFlow(long inFlow) {
        this.inFlow = inFlow;
    }

    public long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(long outFlow) {
        this.outFlow = outFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }
}
