/*
 * Holds one time point of a device's flow comparison as plain properties. The equals method is
 * overridden so that a row also matches a String equal to its deviceIp, while rows compare by
 * identity, and hashCode stays the identity hash.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Traffic of a device at one log time (epoch milliseconds): inbound, outbound, attack and
 * rebound flow with their maximums, and the same for reply traffic. A value is null when the
 * device did not report it.
 */
public class FlowCompareForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /**
     * A primitive long, unlike the boxed flow fields that follow, so an unset time reads 0. The
     * flows can be null.
     */
    private long logTime;

    /**
     * The flows are boxed, so a missing value stays null and is kept apart from a real 0. Unboxing
     * a null flow throws NullPointerException.
     */
    private Long inFlow;

    private Long outFlow;

    private Long attackFlow;

    private Long reboundFlow;

    /**
     * The maximums are stored independently, and nothing checks that a maximum is at least the
     * matching current value. Rebound has no maximum field in either group.
     */
    private Long maxInFlow;

    private Long maxOutFlow;

    private Long maxAttackFlow;

    /**
     * The reply fields repeat the first group one for one and are set separately.
     */
    private Long replyInFlow;

    private Long replyOutFlow;

    private Long replyAttackFlow;

    private Long replyReboundFlow;

    private Long replyMaxInFlow;

    private Long replyMaxOutFlow;

    private Long replyMaxAttackFlow;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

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

    public Long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(Long outFlow) {
        this.outFlow = outFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public Long getReboundFlow() {
        return reboundFlow;
    }

    public void setReboundFlow(Long reboundFlow) {
        this.reboundFlow = reboundFlow;
    }

    public Long getMaxInFlow() {
        return maxInFlow;
    }

    public void setMaxInFlow(Long maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    public Long getMaxOutFlow() {
        return maxOutFlow;
    }

    public void setMaxOutFlow(Long maxOutFlow) {
        this.maxOutFlow = maxOutFlow;
    }

    public Long getMaxAttackFlow() {
        return maxAttackFlow;
    }

    public void setMaxAttackFlow(Long maxAttackFlow) {
        this.maxAttackFlow = maxAttackFlow;
    }

    public Long getReplyInFlow() {
        return replyInFlow;
    }

    public void setReplyInFlow(Long replyInFlow) {
        this.replyInFlow = replyInFlow;
    }

    public Long getReplyOutFlow() {
        return replyOutFlow;
    }

    public void setReplyOutFlow(Long replyOutFlow) {
        this.replyOutFlow = replyOutFlow;
    }

    public Long getReplyAttackFlow() {
        return replyAttackFlow;
    }

    public void setReplyAttackFlow(Long replyAttackFlow) {
        this.replyAttackFlow = replyAttackFlow;
    }

    public Long getReplyReboundFlow() {
        return replyReboundFlow;
    }

    public void setReplyReboundFlow(Long replyReboundFlow) {
        this.replyReboundFlow = replyReboundFlow;
    }

    public Long getReplyMaxInFlow() {
        return replyMaxInFlow;
    }

    public void setReplyMaxInFlow(Long replyMaxInFlow) {
        this.replyMaxInFlow = replyMaxInFlow;
    }

    public Long getReplyMaxOutFlow() {
        return replyMaxOutFlow;
    }

    public void setReplyMaxOutFlow(Long replyMaxOutFlow) {
        this.replyMaxOutFlow = replyMaxOutFlow;
    }

    public Long getReplyMaxAttackFlow() {
        return replyMaxAttackFlow;
    }

    public void setReplyMaxAttackFlow(Long replyMaxAttackFlow) {
        this.replyMaxAttackFlow = replyMaxAttackFlow;
    }

    /**
     * A row equals itself, and equals a String that is its device IP: the report code keeps the
     * rows of some devices with list.retainAll(deviceIps).
     */
    @Override
    public boolean equals(Object obj) {
        // Without this step, a row compared with itself would reach the String check and return
        // false.
        if (this == obj) {
            return true;
        }
        // Comparing from the String side means a row whose deviceIp is null matches no string,
        // because String.equals(null) returns false.
        if (obj instanceof String) {
            return obj.equals(deviceIp);
        }
        // Two distinct rows with identical fields are still unequal, so List.contains and
        // List.remove on rows work by reference.
        return false;
    }

    /**
     * Identity hash, as rows are only equal to themselves.
     */
    @Override
    public int hashCode() {
        // Object.hashCode is identity-based, which matches the only row-to-row equality kept here:
        // the same instance.
        return super.hashCode();
    }
}
