package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.log.CodeLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Properties;

/**
 * Builds backup configurations from the backup settings.
 * <p>
 * The settings are a properties file: the file named by the system property
 * {@value #SETTINGS_PROPERTY}, else the class-path resource {@value #SETTINGS_RESOURCE}; a key
 * that is absent takes its default. Keys: atic.version, backup.dir, backup.charset,
 * backup.ui.locale, backup.mo.check.mode, db.host, db.port, db.user, db.password, db.databases,
 * db.charset, db.mo.table, db.mo.id.column, cmd.mysql, cmd.mysqldump, service.stop.cmd,
 * service.start.cmd, service.query.cmd (the last three are read by SystemCmdTool).
 */
public final class BackupConfigUtil {

    /** system property naming the settings file */
    public static final String SETTINGS_PROPERTY = "atic.backup.config";

    /** class-path resource read when the system property is not set */
    public static final String SETTINGS_RESOURCE = "atic-backup.properties";

    /** kind of a backup made by a user */
    public static final int BACKUP_TYPE_USER = 1;

    private static final String DEFAULT_VERSION = "1.0";

    private static CodeLog logger;

    private BackupConfigUtil() {
        super();
    }

    public static void setLogger(CodeLog codeLog) {
        logger = codeLog;
    }

    /**
     * A configuration for a new backup of the running system: a new file "lego_&lt;time&gt;.db" in
     * the backup folder, made now by the running version.
     *
     * @return the configuration
     * @throws ConfigBackupException if the settings file cannot be read
     */
    public static BackupConfig getCurrentBackupConfig() throws ConfigBackupException {
        BackupConfig config = createBaseConfig(loadSettings());
        long now = System.currentTimeMillis();
        String fileName = "lego_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(now));
        config.setFileName(fileName);
        config.setBackupFile(new File(config.getBackupDir(), fileName + ".db").getPath());
        config.setBackupTime(now);
        config.setBackupType(BACKUP_TYPE_USER);
        config.setFileVersion(currentATICVersion());
        return config;
    }

    /**
     * The configuration to restore a stored backup: its file, name, time, fingerprint and version.
     *
     * @param bean the stored backup
     * @return the configuration
     * @throws ConfigBackupException if the record names no file or the settings cannot be read
     */
    public static BackupConfig getRestoreBackupConfig(ConfigBackupDBBean bean) throws ConfigBackupException {
        if (null == bean || null == bean.getBackupBase() || bean.getBackupBase().trim().isEmpty()) {
            throw new ConfigBackupException(571663, new String[] {null == bean ? "" : bean.getFileName()});
        }
        BackupConfig config = createBaseConfig(loadSettings());
        config.setBackupFile(bean.getBackupBase());
        config.setFileName(bean.getFileName());
        config.setBackupTime(bean.getBackupTime());
        config.setFileFingerprint(bean.getFileMd5());
        config.setFileVersion(bean.getVersion());
        return config;
    }

    /**
     * @return the version of the running program (setting atic.version)
     */
    public static String currentATICVersion() {
        String version = null;
        try {
            version = loadSettings().getProperty("atic.version");
        } catch (ConfigBackupException e) {
            log("read atic.version failed: " + e.getMessage());
        }
        if (null == version || version.trim().isEmpty()) {
            version = BackupConfigUtil.class.getPackage().getImplementationVersion();
        }
        return null == version ? DEFAULT_VERSION : version.trim();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    /**
     * The parts of a configuration that come from the settings alone.
     */
    static BackupConfig createBaseConfig(Properties settings) {
        BackupConfig config = new BackupConfig();
        config.setBackupDir(setting(settings, "backup.dir",
                new File(System.getProperty("java.io.tmpdir"), "atic-backup").getPath()));
        config.setCharSet(setting(settings, "backup.charset", "UTF-8"));
        config.setUiMsgLocale(setting(settings, "backup.ui.locale", "en"));
        config.setMoCheckMode(Integer.parseInt(setting(settings, "backup.mo.check.mode", "1")));
        config.setDbHost(setting(settings, "db.host", "localhost"));
        config.setDbPort(Integer.parseInt(setting(settings, "db.port", "3306")));
        config.setDbUser(setting(settings, "db.user", "root"));
        config.setDbPassword(settings.getProperty("db.password", ""));
        config.setDatabases(setting(settings, "db.databases", "atic"));
        config.setDbCharSet(setting(settings, "db.charset", "utf8mb4"));
        config.setMoTable(setting(settings, "db.mo.table", "t_mo"));
        config.setMoIdColumn(setting(settings, "db.mo.id.column", "mo_id"));
        config.setMysqlCmd(setting(settings, "cmd.mysql", "mysql"));
        config.setMysqldumpCmd(setting(settings, "cmd.mysqldump", "mysqldump"));
        return config;
    }

    /**
     * Reads the settings; none at all gives empty settings.
     */
    static Properties loadSettings() throws ConfigBackupException {
        Properties settings = new Properties();
        String path = System.getProperty(SETTINGS_PROPERTY);
        InputStream in = null;
        try {
            if (null != path && !path.trim().isEmpty()) {
                in = new FileInputStream(path.trim());
            } else {
                in = BackupConfigUtil.class.getClassLoader().getResourceAsStream(SETTINGS_RESOURCE);
            }
            if (null != in) {
                settings.load(in);
            }
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {path}, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    log("close settings failed: " + e.getMessage());
                }
            }
        }
        return settings;
    }

    static String setting(Properties settings, String key, String defaultValue) {
        String value = settings.getProperty(key);
        return null == value || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    private static void log(String message) {
        if (null != logger) {
            logger.warn(message);
        }
    }
}
