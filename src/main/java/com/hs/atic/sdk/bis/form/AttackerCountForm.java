package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One attack source found in a captured pcap file, with how often it occurs.
 */
public class AttackerCountForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** source address of the attacker */
    private String attackerIp;

    /** number of attack packets from this source in the file */
    private Long attackCount;

    public String getAttackerIp() {
        return attackerIp;
    }

    public void setAttackerIp(String attackerIp) {
        this.attackerIp = attackerIp;
    }

    public Long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(Long attackCount) {
        this.attackCount = attackCount;
    }
}
