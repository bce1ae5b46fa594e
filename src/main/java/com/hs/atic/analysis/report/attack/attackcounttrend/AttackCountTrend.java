/*
 * Mutable bean whose three properties have plain getters and setters with no checks; the boxed
 * time reads null until it is set.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

/**
 * Chart row for the number of attacks of one attack type at one time.
 */
public class AttackCountTrend {

    /**
     * Milliseconds.
     */
    private Long dateTime;

    /**
     * Primitive long, so an unset count reads 0, never null.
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
