package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * A backup file: where it is, the name, time, version and MO information written in its header,
 * its fingerprint and its size in bytes.
 */
public class BackupFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private String filePath;

    private String fileName;

    /** SHA-256 of the file, in hex */
    private String fingerprint;

    private String version;

    /** backup time in milliseconds */
    private Long backupTime;

    /** size in bytes */
    private Long size;

    private BackupMoInfo backupMoInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public BackupMoInfo getBackupMoInfo() {
        return backupMoInfo;
    }

    public void setBackupMoInfo(BackupMoInfo backupMoInfo) {
        this.backupMoInfo = backupMoInfo;
    }
}
