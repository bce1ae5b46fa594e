package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * The outcome of a backup or an import: the result code (3 = failed) and the stored record.
 */
public class BackupResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer reuslt;

    private ConfigBackupDBBean configBackup;

    public Integer getReuslt() {
        return reuslt;
    }

    public void setReuslt(Integer reuslt) {
        this.reuslt = reuslt;
    }

    public ConfigBackupDBBean getConfigBackup() {
        return configBackup;
    }

    public void setConfigBackup(ConfigBackupDBBean configBackup) {
        this.configBackup = configBackup;
    }
}
