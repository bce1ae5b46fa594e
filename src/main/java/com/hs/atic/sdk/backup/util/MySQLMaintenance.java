package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.log.CodeLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Backup and restore of the configuration database with the MySQL client programs (mysqldump and
 * mysql), the MO information of the database, and the record of the last restore.
 * <p>
 * The password reaches the programs in the environment variable MYSQL_PWD, never on the command
 * line. The restore record is kept in the file {@value #RECOVERY_FILE} of the backup folder, out of
 * the database, so that restoring the database does not overwrite it.
 */
public final class MySQLMaintenance {

    /** file of the restore record, in the backup folder */
    public static final String RECOVERY_FILE = "recovery.properties";

    private static final String IDENTIFIER = "[A-Za-z0-9_$]+";

    private static CodeLog logger;

    private MySQLMaintenance() {
        super();
    }

    public static void setLogger(CodeLog codeLog) {
        logger = codeLog;
    }

    /**
     * Dumps the databases into the configuration's backup file: a header with the file name,
     * backup time, version and current MO information, then the mysqldump output, which drops and
     * creates each database so that a restore gives back exactly what was dumped. On success the
     * configuration's fingerprint is set to that of the new file.
     *
     * @param config what to dump and where
     * @return the outcome; the display message is the file path
     */
    public static CmdResult backup(BackupConfig config) {
        CmdResult result = new CmdResult();
        List<String> cmd = connectionArgs(config.getMysqldumpCmd(), config);
        cmd.add("--single-transaction");
        cmd.add("--routines");
        cmd.add("--order-by-primary");
        cmd.add("--skip-comments");
        cmd.add("--add-drop-database");
        cmd.add("--databases");
        cmd.addAll(databaseNames(config));
        result.setCmd(String.join(" ", cmd));
        if (null == config.getBackupFile()) {
            result.setErrorMessage("no backup file");
            return result;
        }
        File target = new File(config.getBackupFile());
        File parent = target.getAbsoluteFile().getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            result.setErrorMessage("cannot create " + parent);
            return result;
        }
        BackupMoInfo moInfo = queryMoInfo(config);
        if (null == moInfo) {
            result.setErrorMessage("cannot read the MO information");
            return result;
        }
        File dump = null;
        try {
            dump = File.createTempFile("atic-dump", ".sql", parent);
            CmdResult dumpResult = SystemCmdTool.runCommand(cmd, passwordEnv(config), null, dump);
            if (!dumpResult.isSuccess()) {
                result.setErrorMessage(dumpResult.getErrorMessage());
                return result;
            }
            writeBackupFile(target, dump, config, moInfo);
            config.setFileFingerprint(BackupCheckKit.fileFingerprintGenerator(target.getPath()));
            result.setSuccess(true);
            result.setDisplayMessage(target.getPath());
            info("backup written to " + target);
        } catch (IOException e) {
            result.setErrorMessage(e.getMessage());
        } catch (ConfigBackupException e) {
            result.setErrorMessage(e.getMessage());
        } finally {
            if (null != dump && dump.exists() && !dump.delete()) {
                info("delete " + dump + " failed");
            }
        }
        if (!result.isSuccess()) {
            error("backup failed: " + result.getErrorMessage());
        }
        return result;
    }

    /**
     * Loads the configuration's backup file into the database with the mysql client.
     *
     * @param config the file and the database connection
     * @return the outcome
     * @throws ConfigBackupException if the file is missing (571663) or the client cannot be run
     *         (571636)
     */
    public static CmdResult restore(BackupConfig config) throws ConfigBackupException {
        File source = null == config.getBackupFile() ? null : new File(config.getBackupFile());
        if (null == source || !source.isFile()) {
            throw new ConfigBackupException(571663, new String[] {config.getBackupFile()});
        }
        List<String> cmd = connectionArgs(config.getMysqlCmd(), config);
        File output = null;
        try {
            output = File.createTempFile("atic-restore", ".out");
            CmdResult result = SystemCmdTool.runCommand(cmd, passwordEnv(config), source, output);
            if (!result.isSuccess()) {
                error("restore of " + source + " failed: " + result.getErrorMessage());
            } else {
                result.setDisplayMessage(source.getPath());
                info("restored " + source);
            }
            return result;
        } catch (IOException e) {
            throw new ConfigBackupException(571636, new String[] {e.getMessage()}, e);
        } finally {
            if (null != output && !output.delete()) {
                info("delete " + output + " failed");
            }
        }
    }

    /**
     * Reads the highest MO id and the number of MOs from the MO table.
     *
     * @param config the database connection and the MO table
     * @return the MO information, or null if it cannot be read
     */
    public static BackupMoInfo queryMoInfo(BackupConfig config) {
        String table = config.getMoTable();
        String column = config.getMoIdColumn();
        if (null == table || null == column || !table.matches(IDENTIFIER + "(\\." + IDENTIFIER + ")?")
                || !column.matches(IDENTIFIER)) {
            error("bad MO table or column: " + table + "." + column);
            return null;
        }
        List<String> cmd = connectionArgs(config.getMysqlCmd(), config);
        cmd.add("--batch");
        cmd.add("--skip-column-names");
        cmd.add("-e");
        cmd.add("SELECT COALESCE(MAX(`" + column + "`),0), COUNT(*) FROM `" + table.replace(".", "`.`") + "`");
        if (!table.contains(".")) {
            List<String> databases = databaseNames(config);
            if (!databases.isEmpty()) {
                cmd.add(databases.get(0));
            }
        }
        CmdResult result = SystemCmdTool.runCommand(cmd, passwordEnv(config), null, null);
        if (!result.isSuccess()) {
            error("query MO information failed: " + result.getErrorMessage());
            return null;
        }
        String[] values = result.getDisplayMessage().trim().split("\\s+");
        try {
            BackupMoInfo moInfo = new BackupMoInfo();
            moInfo.setMaxMOId(Integer.parseInt(values[0]));
            moInfo.setMoCount(Integer.parseInt(values[1]));
            return moInfo;
        } catch (RuntimeException e) {
            error("unexpected MO information: " + result.getDisplayMessage());
            return null;
        }
    }

    /**
     * Stores the record of a restore that is about to start.
     *
     * @param bean the record
     * @param config the configuration of the saved state; its backup folder holds the record
     * @throws ConfigBackupException if the record cannot be written
     */
    public static void saveRecoveryInfo(ConfigBackupDBBean bean, BackupConfig config) throws ConfigBackupException {
        String dir = null == config || null == config.getBackupDir()
                ? BackupConfigUtil.createBaseConfig(BackupConfigUtil.loadSettings()).getBackupDir()
                : config.getBackupDir();
        writeRecoveryInfo(bean, new File(dir, RECOVERY_FILE));
    }

    /**
     * Replaces the stored restore record, e.g. with a new state.
     *
     * @param bean the record
     * @throws ConfigBackupException if the record cannot be written
     */
    public static void updateRecoveryInfo(ConfigBackupDBBean bean) throws ConfigBackupException {
        writeRecoveryInfo(bean, recoveryFile());
    }

    /**
     * Reads the stored restore record.
     *
     * @return the record, or null if there is none
     * @throws ConfigBackupException if the record cannot be read
     */
    public static ConfigBackupDBBean readRecoveryInfo() throws ConfigBackupException {
        File file = recoveryFile();
        if (!file.isFile()) {
            return null;
        }
        Properties record = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            record.load(in);
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {file.getPath()}, e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    info("close failed: " + e.getMessage());
                }
            }
        }
        ConfigBackupDBBean bean = new ConfigBackupDBBean();
        try {
            bean.setId(Integer.parseInt(record.getProperty("id", "0")));
            bean.setAdmin(record.getProperty("admin"));
            bean.setFileDesc(record.getProperty("fileDesc"));
            bean.setBackupBase(record.getProperty("backupBase"));
            bean.setFileName(record.getProperty("fileName"));
            bean.setFileSource(record.getProperty("fileSource"));
            bean.setBackupTime(null == record.getProperty("backupTime") ? null
                    : Long.valueOf(record.getProperty("backupTime")));
            bean.setVersion(record.getProperty("version"));
            bean.setFileMd5(record.getProperty("fileMd5"));
            bean.setFileSize(null == record.getProperty("fileSize") ? null
                    : Long.valueOf(record.getProperty("fileSize")));
            bean.setMaxMoId(Integer.parseInt(record.getProperty("maxMoId", "0")));
            bean.setCountMoId(Integer.parseInt(record.getProperty("countMoId", "0")));
        } catch (NumberFormatException e) {
            throw new ConfigBackupException(571663, new String[] {file.getPath()}, e);
        }
        return bean;
    }

    /**
     * Removes the stored restore record; none is no error.
     *
     * @throws ConfigBackupException if the record exists and cannot be removed
     */
    public static void deleteRecoveryInfo() throws ConfigBackupException {
        SystemCmdTool.deleteFile(recoveryFile().getPath());
    }

    private static File recoveryFile() throws ConfigBackupException {
        return new File(BackupConfigUtil.createBaseConfig(BackupConfigUtil.loadSettings()).getBackupDir(),
                RECOVERY_FILE);
    }

    private static void writeRecoveryInfo(ConfigBackupDBBean bean, File file) throws ConfigBackupException {
        if (null == bean) {
            throw new ConfigBackupException(571663, new String[] {file.getPath()});
        }
        Properties record = new Properties();
        put(record, "id", String.valueOf(bean.getId()));
        put(record, "admin", bean.getAdmin());
        put(record, "fileDesc", bean.getFileDesc());
        put(record, "backupBase", bean.getBackupBase());
        put(record, "fileName", bean.getFileName());
        put(record, "fileSource", bean.getFileSource());
        put(record, "backupTime", null == bean.getBackupTime() ? null : String.valueOf(bean.getBackupTime()));
        put(record, "version", bean.getVersion());
        put(record, "fileMd5", bean.getFileMd5());
        put(record, "fileSize", null == bean.getFileSize() ? null : String.valueOf(bean.getFileSize()));
        put(record, "maxMoId", String.valueOf(bean.getMaxMoId()));
        put(record, "countMoId", String.valueOf(bean.getCountMoId()));
        File dir = file.getAbsoluteFile().getParentFile();
        File temp = new File(dir, RECOVERY_FILE + ".tmp");
        OutputStream out = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            out = new FileOutputStream(temp);
            record.store(out, "ATIC configuration restore record");
            out.close();
            out = null;
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ConfigBackupException(571663, new String[] {file.getPath()}, e);
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    info("close failed: " + e.getMessage());
                }
            }
        }
    }

    private static void put(Properties record, String key, String value) {
        if (null != value) {
            record.setProperty(key, value);
        }
    }

    /**
     * Header followed by the dump, written to the target through a temporary file.
     */
    private static void writeBackupFile(File target, File dump, BackupConfig config, BackupMoInfo moInfo)
            throws IOException {
        File temp = new File(target.getPath() + ".tmp");
        InputStream in = new BufferedInputStream(new FileInputStream(dump));
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(temp));
            try {
                out.write(SystemCmdTool.buildHeader(config.getFileName(), config.getBackupTime(),
                        config.getFileVersion(), moInfo, config.getCharSet()));
                byte[] buffer = new byte[8192];
                int count;
                while (-1 != (count = in.read(buffer))) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * The program followed by the connection options of the configuration.
     */
    private static List<String> connectionArgs(String program, BackupConfig config) {
        List<String> cmd = new ArrayList<String>();
        cmd.add(program);
        cmd.add("--host=" + config.getDbHost());
        cmd.add("--port=" + config.getDbPort());
        cmd.add("--user=" + config.getDbUser());
        cmd.add("--default-character-set=" + config.getDbCharSet());
        return cmd;
    }

    private static List<String> databaseNames(BackupConfig config) {
        List<String> names = new ArrayList<String>();
        if (null != config.getDatabases()) {
            for (String name : config.getDatabases().split("[,\\s]+")) {
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static Map<String, String> passwordEnv(BackupConfig config) {
        Map<String, String> env = new HashMap<String, String>();
        if (null != config.getDbPassword() && !config.getDbPassword().isEmpty()) {
            env.put("MYSQL_PWD", config.getDbPassword());
        }
        return env;
    }

    private static void info(String message) {
        if (null != logger) {
            logger.info(message);
        }
    }

    private static void error(String message) {
        if (null != logger) {
            logger.error(message);
        }
    }
}
