package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * What the header of a backup file says about it.
 */
public class BackupInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** name, backup time, version and MO information read from the header */
    private BackupFile fileinfoObj;

    public BackupFile getFileinfoObj() {
        return fileinfoObj;
    }

    public void setFileinfoObj(BackupFile fileinfoObj) {
        this.fileinfoObj = fileinfoObj;
    }
}
