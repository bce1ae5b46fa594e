/*
 * Carries one flow-comparison table row to the report template; FlowCompareTableDataSet fills it
 * with AnalysisUtil.copyProperties from a FlowCompareForm. Inbound, attack and rebound values have
 * plain accessors. Each outbound value has only a getter, which derives it from the matching
 * inbound and attack values.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

/**
 * Enforces no value range, so a derived outbound value is negative when attack exceeds inbound.
 */
public class FlowCompareView {
    /**
     * 时间
     */
    private long logTime;
    /**
     * 入流量(BPS)
     */
    private Long inFlow;
    /**
     * 入流量(BPS)
     */
    private Long maxInFlow;
    /**
     * 丢弃流量(攻击流量)(BPS)
     */
    private Long attackFlow;
    /**
     * 丢弃流量(攻击流量)
     */
    private Long maxAttackFlow;
    /**
     * 出流量 = 入流量 - 攻击流量(BPS)
     */
    private Long outFlow;
    /**
     * 出流量 = 入流量 - 攻击流量(BPS)
     */
    private Long maxOutFlow;
    /**
     * 入流量(BPS)
     */
    private Long replyInFlow;
    /**
     * 入流量(BPS)
     */
    private Long replyMaxInFlow;
    /**
     * 丢弃流量(攻击流量)(BPS)
     */
    private Long replyAttackFlow;
    /**
     * 丢弃流量(攻击流量)
     */
    private Long replyMaxAttackFlow;
    /**
     * 出流量 = 入流量 - 攻击流量(BPS)
     */
    private Long replyOutFlow;
    /**
     * 出流量 = 入流量 - 攻击流量(BPS)
     */
    private Long replyMaxOutFlow;
    /**
     * 反弹流量
     */
    private Long reboundFlow;
    /**
     * 反弹流量
     */
    private Long replyReboundFlow;

    /**
     * The time is a primitive long, so an unset time reads 0 rather than null, unlike the boxed
     * flow values.
     */
    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }

    public Long getMaxInFlow() {
        return maxInFlow;
    }

    public void setMaxInFlow(Long maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public Long getMaxAttackFlow() {
        return maxAttackFlow;
    }

    public void setMaxAttackFlow(Long maxAttackFlow) {
        this.maxAttackFlow = maxAttackFlow;
    }

    /**
     * No setter exists in this class; when both inFlow and attackFlow are present, this getter
     * derives their difference, stores it and returns it (1000 and 250 give 750). If either is
     * null, the field's current value is returned unchanged.
     */
    public Long getOutFlow() {
        if (null != this.inFlow && null != this.attackFlow) {
            outFlow = inFlow - attackFlow;
        }
        return outFlow;
    }

    /**
     * Same derivation from the peak values: maxInFlow minus maxAttackFlow, stored in maxOutFlow
     * when both are non-null.
     */
    public Long getMaxOutFlow() {
        if (null != this.maxInFlow && null != this.maxAttackFlow) {
            maxOutFlow = maxInFlow - maxAttackFlow;
        }
        return maxOutFlow;
    }

    public Long getReplyInFlow() {
        return replyInFlow;
    }

    public void setReplyInFlow(Long replyInFlow) {
        this.replyInFlow = replyInFlow;
    }

    public Long getReplyMaxInFlow() {
        return replyMaxInFlow;
    }

    public void setReplyMaxInFlow(Long replyMaxInFlow) {
        this.replyMaxInFlow = replyMaxInFlow;
    }

    public Long getReplyAttackFlow() {
        return replyAttackFlow;
    }

    public void setReplyAttackFlow(Long replyAttackFlow) {
        this.replyAttackFlow = replyAttackFlow;
    }

    public Long getReplyMaxAttackFlow() {
        return replyMaxAttackFlow;
    }

    public void setReplyMaxAttackFlow(Long replyMaxAttackFlow) {
        this.replyMaxAttackFlow = replyMaxAttackFlow;
    }

    /**
     * Reply-side counterpart of getOutFlow; a null replyInFlow or replyAttackFlow leaves
     * replyOutFlow as it was.
     */
    public Long getReplyOutFlow() {
        if (null != this.replyInFlow && null != this.replyAttackFlow) {
            replyOutFlow = replyInFlow - replyAttackFlow;
        }
        return replyOutFlow;
    }

    /**
     * Reply-side counterpart of getMaxOutFlow, with the same null rule.
     */
    public Long getReplyMaxOutFlow() {
        if (null != this.replyMaxInFlow && null != this.replyMaxAttackFlow) {
            replyMaxOutFlow = replyMaxInFlow - replyMaxAttackFlow;
        }
        return replyMaxOutFlow;
    }

    public Long getReboundFlow() {
        return reboundFlow;
    }

    public void setReboundFlow(Long reboundFlow) {
        this.reboundFlow = reboundFlow;
    }

    public Long getReplyReboundFlow() {
        return replyReboundFlow;
    }

    public void setReplyReboundFlow(Long replyReboundFlow) {
        this.replyReboundFlow = replyReboundFlow;
    }
}
