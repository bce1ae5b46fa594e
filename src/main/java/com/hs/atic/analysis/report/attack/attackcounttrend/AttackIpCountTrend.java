package com.hs.atic.analysis.report.attack.attackcounttrend;

/**
 * Chart row for the number of attacked IP addresses at one time.
 */
public class AttackIpCountTrend {

    /**
     * Milliseconds.
     */
    private long dateTime;

    private long attackNum;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getAttackNum() {
        return attackNum;
    }

    public void setAttackNum(long attackNum) {
        this.attackNum = attackNum;
    }
}
