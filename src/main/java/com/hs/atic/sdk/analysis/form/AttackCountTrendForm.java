/*
 * Serializable data holder pairing one attack type, given by name, with its attack count at a time
 * point; it has only getters and setters.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Number of attacks of one type at one time (epoch seconds).
 */
public class AttackCountTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    /**
     * Primitive long, so it reads 0 when never set, whereas dateTime and attackTypeName stay null.
     */
    private long attackTypeCount;

    private String attackTypeName;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackTypeCount() {
        return attackTypeCount;
    }

    public void setAttackTypeCount(long attackTypeCount) {
        this.attackTypeCount = attackTypeCount;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }
}
