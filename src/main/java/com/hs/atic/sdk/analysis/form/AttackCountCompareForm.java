package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of attacks at one time (epoch seconds), for the period comparison chart.
 */
public class AttackCountCompareForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    private long attackCount;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }
}
