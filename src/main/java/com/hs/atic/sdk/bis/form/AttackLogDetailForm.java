package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One attack log row related to a captured pcap file.
 */
public class AttackLogDetailForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** attack type code; 10 and above are predefined types, below 10 custom policies */
    private int attackTypeValue;

    /** display name of the attack type */
    private String attackTypes;

    /** attack status code */
    private int attackStatus;

    /** display text of the attack status */
    private String attackStatusStr;

    public int getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(int attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public String getAttackTypes() {
        return attackTypes;
    }

    public void setAttackTypes(String attackTypes) {
        this.attackTypes = attackTypes;
    }

    public int getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(int attackStatus) {
        this.attackStatus = attackStatus;
    }

    public String getAttackStatusStr() {
        return attackStatusStr;
    }

    public void setAttackStatusStr(String attackStatusStr) {
        this.attackStatusStr = attackStatusStr;
    }
}
