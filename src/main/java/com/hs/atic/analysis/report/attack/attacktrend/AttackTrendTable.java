package com.hs.atic.analysis.report.attack.attacktrend;

/**
 * One cell of the attack trend table: the time of a row or the dropped packets of one attack type
 * at that time ("-" when the type has no record then).
 */
public class AttackTrendTable {

    private String value;

    public AttackTrendTable(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
