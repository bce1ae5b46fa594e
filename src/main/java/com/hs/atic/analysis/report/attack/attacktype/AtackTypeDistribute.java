package com.hs.atic.analysis.report.attack.attacktype;

/**
 * Row of the attack-type distribution: one attack type with its count and its share of all counts.
 */
public class AtackTypeDistribute {

    private Long attackType;

    private String attackTypeName;

    /**
     * Primitive on purpose: AttackTypeComparator compares counts with ==.
     */
    private long count;

    private String countStr;

    /**
     * Share of the total, between 0 and 1.
     */
    private float percent;

    private String percentStr;

    public Long getAttackType() {
        return attackType;
    }

    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }
}
