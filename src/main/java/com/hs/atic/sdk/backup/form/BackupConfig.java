package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * Everything one backup or restore needs: the backup file (path, name, time, expected fingerprint
 * and version), the kind of backup, the character sets, the database to dump or load and the
 * client programs that do it, where the MO information is read from, how the MO check is shown and
 * the language of stored messages. BackupConfigUtil fills it from the backup settings.
 */
public class BackupConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** full path of the backup file */
    private String backupFile;

    /** file name, "lego_..." */
    private String fileName;

    /** backup time in milliseconds */
    private Long backupTime;

    /** 1 backup made by a user, 2 state saved before a restore */
    private int backupType;

    /** character set of the backup file header (Java name) */
    private String charSet;

    /** the fingerprint the file must have */
    private String fileFingerprint;

    /** the version that made the file */
    private String fileVersion;

    /** how the page treats a differing MO check (passed to the page as is) */
    private int moCheckMode;

    /** language of the restore messages stored in the recovery record, e.g. "en" */
    private String uiMsgLocale;

    /** folder of the backup files and of the recovery record */
    private String backupDir;

    private String dbHost;

    private int dbPort;

    private String dbUser;

    private String dbPassword;

    /** databases to dump, separated by commas or spaces */
    private String databases;

    /** character set of the database connection (MySQL name) */
    private String dbCharSet;

    /** table of the managed objects, optionally "database.table" */
    private String moTable;

    /** id column of the managed objects */
    private String moIdColumn;

    /** the mysql client program */
    private String mysqlCmd;

    /** the mysqldump program */
    private String mysqldumpCmd;

    public String getBackupFile() {
        return backupFile;
    }

    public void setBackupFile(String backupFile) {
        this.backupFile = backupFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(Long backupTime) {
        this.backupTime = backupTime;
    }

    public int getBackupType() {
        return backupType;
    }

    public void setBackupType(int backupType) {
        this.backupType = backupType;
    }

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getFileFingerprint() {
        return fileFingerprint;
    }

    public void setFileFingerprint(String fileFingerprint) {
        this.fileFingerprint = fileFingerprint;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public int getMoCheckMode() {
        return moCheckMode;
    }

    public void setMoCheckMode(int moCheckMode) {
        this.moCheckMode = moCheckMode;
    }

    public String getUiMsgLocale() {
        return uiMsgLocale;
    }

    public void setUiMsgLocale(String uiMsgLocale) {
        this.uiMsgLocale = uiMsgLocale;
    }

    public String getBackupDir() {
        return backupDir;
    }

    public void setBackupDir(String backupDir) {
        this.backupDir = backupDir;
    }

    public String getDbHost() {
        return dbHost;
    }

    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    public int getDbPort() {
        return dbPort;
    }

    public void setDbPort(int dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbUser() {
        return dbUser;
    }

    public void setDbUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getDatabases() {
        return databases;
    }

    public void setDatabases(String databases) {
        this.databases = databases;
    }

    public String getDbCharSet() {
        return dbCharSet;
    }

    public void setDbCharSet(String dbCharSet) {
        this.dbCharSet = dbCharSet;
    }

    public String getMoTable() {
        return moTable;
    }

    public void setMoTable(String moTable) {
        this.moTable = moTable;
    }

    public String getMoIdColumn() {
        return moIdColumn;
    }

    public void setMoIdColumn(String moIdColumn) {
        this.moIdColumn = moIdColumn;
    }

    public String getMysqlCmd() {
        return mysqlCmd;
    }

    public void setMysqlCmd(String mysqlCmd) {
        this.mysqlCmd = mysqlCmd;
    }

    public String getMysqldumpCmd() {
        return mysqldumpCmd;
    }

    public void setMysqldumpCmd(String mysqldumpCmd) {
        this.mysqldumpCmd = mysqldumpCmd;
    }
}
