package com.hs.atic.analysis.report.flux.slotflow;

/**
 * Chart row for the flow of one slot at one time. Filled by copying a SlotFlowForm, so its values
 * are boxed: a missing value in the form copies as null instead of failing.
 */
public class SlotFlow {

    /**
     * Milliseconds once the data set has converted it.
     */
    private Long logTime;

    private Long slotId;

    private String slotName;

    private Long inFlow;

    private Long attackFlow;

    /**
     * Inbound flow minus attack flow.
     */
    private Long outFlow;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getSlotId() {
        return slotId;
    }

    public void setSlotId(Long slotId) {
        this.slotId = slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public Long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(Long outFlow) {
        this.outFlow = outFlow;
    }
}
