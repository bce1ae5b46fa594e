package com.hs.atic.analysis.report.attack.attackcounttrend;

/**
 * Chart row of the attack-count comparison: the attack count at one point of the current or the
 * previous period.
 */
public class AttackCountCompare {

    /**
     * Milliseconds.
     */
    private long dateTime;

    private long attackCount;

    /**
     * Label of the period the point belongs to (this period or the previous one).
     */
    private String dataType;

    /**
     * Position inside the period: hour, weekday, day of month or month name.
     */
    private String disDateTime;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }
}
