package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * A stored configuration backup or recovery record: the file (path, name, fingerprint, size,
 * version, time), who made it, its description or restore state, where it came from and the MO
 * information of the configuration it holds.
 */
public class ConfigBackupDBBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    /** user who made the backup, or "systemRestore"/"systemRollback" */
    private String admin;

    /** description, or the restore state of a recovery record */
    private String fileDesc;

    /** full path of the backup file */
    private String backupBase;

    /** file name, "lego_..." */
    private String fileName;

    /** where the record came from, e.g. "file_recovery" */
    private String fileSource;

    /** backup time in milliseconds */
    private Long backupTime;

    private String version;

    /** fingerprint of the file */
    private String fileMd5;

    /** size in bytes */
    private Long fileSize;

    private int maxMoId;

    private int countMoId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getBackupBase() {
        return backupBase;
    }

    public void setBackupBase(String backupBase) {
        this.backupBase = backupBase;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSource() {
        return fileSource;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public int getMaxMoId() {
        return maxMoId;
    }

    public void setMaxMoId(int maxMoId) {
        this.maxMoId = maxMoId;
    }

    public int getCountMoId() {
        return countMoId;
    }

    public void setCountMoId(int countMoId) {
        this.countMoId = countMoId;
    }
}
