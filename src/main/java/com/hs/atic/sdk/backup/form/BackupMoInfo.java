package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * The managed objects (MO) of a configuration: the highest MO id and the number of MOs.
 */
public class BackupMoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int maxMOId;

    private int moCount;

    public int getMaxMOId() {
        return maxMOId;
    }

    public void setMaxMOId(int maxMOId) {
        this.maxMOId = maxMOId;
    }

    public int getMoCount() {
        return moCount;
    }

    public void setMoCount(int moCount) {
        this.moCount = moCount;
    }
}
