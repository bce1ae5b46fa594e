/*
 * Serializable holder for one point of the attack trend: an attack type, by code and name, with
 * its dropped packet rate at a time.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Dropped packet rate of one attack type at one time (epoch seconds).
 */
public class AttackTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so an unset type reads as 0; only dateTime and attackTypeName can be null.
     */
    private int attackType;

    private String attackTypeName;

    /**
     * The rate is stored as a plain long, with no unit conversion.
     */
    private long attackTypePackagePps;

    private Long dateTime;

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public long getAttackTypePackagePps() {
        return attackTypePackagePps;
    }

    public void setAttackTypePackagePps(long attackTypePackagePps) {
        this.attackTypePackagePps = attackTypePackagePps;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }
}
