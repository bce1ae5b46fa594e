/*
 * Serializable holder for one point of the attacked-IP count trend, a time and a count, with
 * getters and setters only.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of attacked IPs at one time (epoch seconds).
 */
public class AttackIpCountTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    /**
     * Primitive, so a point that was never set reads as 0 attacked IPs.
     */
    private long attackNum;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackNum() {
        return attackNum;
    }

    public void setAttackNum(long attackNum) {
        this.attackNum = attackNum;
    }
}
