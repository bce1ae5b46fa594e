/*
 * Drives the configuration backup actions end to end against a real database. Each test backs up
 * t_mo through backupOper.do and changes rows with the mysql client. It then restores, rolls back,
 * exports, imports or deletes, and checks the table content, the action answers and the backup
 * files. setUp writes a settings file that puts backup.dir under dataDir and resets t_mo to two
 * rows; tearDown clears the system properties it set. Backup records are read from the list job,
 * newest first. Request parameters are set again before each call.
 */
package com.hs.atic.backup.action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Properties;

import net.sf.json.JSONObject;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Configuration backup and restore against the MariaDB database of atic-backup.properties, which
 * .ci/mariadb.sh creates: backup, restore, rollback, the fingerprint check, export, import and
 * delete. Each test keeps its backups and restore record in its own folder.
 */
public class ConfigBackupActionTest extends JobTestCase {
    /**
     * mysql prints rows tab-separated, one per line, in mo_id order, so whole table states can be
     * compared as strings.
     */
    private static final String CONTENT = "SELECT mo_id, mo_name FROM t_mo ORDER BY mo_id";

    /**
     * The settings file last written. It is null until the first write in setUp, so that write
     * starts from the shipped resource and later writes build on it.
     */
    private File settingsFile;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Backups go to a folder inside this test's dataDir.
        settingsFile = writeSettings("backup.dir", new File(dataDir, "backup").getPath());
        // Two known rows to back up: device 1 and zone 1.
        sql("DELETE FROM t_mo; INSERT INTO t_mo VALUES (1, 'device 1', 'device'), (2, 'zone 1', 'zone')");
        signIn("admin");
    }

    @Override
    protected void tearDown() throws Exception {
        // Clearing both properties stops later tests from reading this test's settings file or web
        // server home.
        System.clearProperty(BackupConfigUtil.SETTINGS_PROPERTY);
        System.clearProperty("catalina.home");
        super.tearDown();
    }

    public void testRestoreGivesBackTheBackedUpContent() throws Exception {
        String backedUp = sql(CONTENT);
        ConfigBackupDBBean backup = backUpThenChangeThenRestore();

        // getLastResult answers 1 after a restore that was applied. The tests below see 0 for an
        // unchanged restore and 3 for a failed check.
        assertEquals("1", call("/atic/system/getLastResult.do"));
        assertEquals(backedUp, sql(CONTENT));
        // checkState answers error at this point; the rollback test sees success only after
        // confirmConfig.
        assertEquals("error", call("/atic/system/checkState.do"));
        ActionProxy display = getActionProxy("/atic/system/displayLastResult.do");
        display.execute();
        assertEquals(((ConfigBackupAction) display.getAction()).getText("backup.restore.state.complete.success"),
                JSONObject.fromObject(response.getContentAsString()).getString("lastResult"));
        // The backup recorded two MOs, the rows that existed when it was taken.
        assertEquals(2, backup.getCountMoId());
        assertEquals("before", backup.getFileDesc());
    }

    public void testRollBackGivesBackTheContentBeforeTheRestore() throws Exception {
        backUpThenChangeThenRestore();
        sql("UPDATE t_mo SET mo_name = 'changed after the restore'");

        assertEquals("success", call("/atic/system/startRollBack.do"));
        assertEquals("1", call("/atic/system/getLastResult.do"));
        // Rollback returns to the content just before the restore: row 1 renamed and row 3
        // present. The later rename to 'changed after the restore' is gone.
        assertEquals("1\tdevice 1 changed\n2\tzone 1\n3\tzone 3", sql(CONTENT));

        assertEquals("success", call("/atic/system/confirmConfig.do"));
        assertEquals("success", call("/atic/system/checkState.do"));
    }

    public void testRestoreOfTheCurrentConfigurationLeavesNoSnapshot() throws Exception {
        assertEquals("success", backUp("current"));
        ConfigBackupDBBean backup = newestBackup();
        // Counts the backup files before the restore, to show later that none is added.
        int files = new File(dataDir, "backup").list().length;
        request.setParameter("configId", String.valueOf(backup.getId()));
        String[] moCheck = call("/atic/system/checkConfigMO.do").split(",");
        request.setParameter("configId", String.valueOf(backup.getId()));
        request.setParameter("checkdMaxMoId", moCheck[2]);
        request.setParameter("checkdCountMoId", moCheck[3]);
        assertEquals("success", call("/atic/system/startRecovery.do"));
        // Restoring unchanged content answers 0, and the file count does not grow, so no snapshot
        // is written.
        assertEquals("0", call("/atic/system/getLastResult.do"));
        assertEquals(files, new File(dataDir, "backup").list().length);
    }

    public void testFileWithAnotherFingerprintIsNotRestored() throws Exception {
        assertEquals("success", backUp("before"));
        ConfigBackupDBBean backup = newestBackup();
        // Appending a statement changes the file's MD5, so it no longer matches the recorded
        // value.
        Files.write(new File(backup.getBackupBase()).toPath(), "DELETE FROM t_mo;\n".getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.APPEND);

        request.setParameter("configId", String.valueOf(backup.getId()));
        assertEquals("error", call("/atic/system/startRecovery.do"));
        assertEquals("3", call("/atic/system/getLastResult.do"));
        JSONObject progress = JSONObject.fromObject(call("/atic/system/progressInfo.do"));
        // The check step ends with status 3 and the stop-service step stays at 0, so the restore
        // halts before it touches the database.
        assertEquals("3", progress.getJSONObject("STEP_RESTORE_CHECK").getString("status"));
        assertEquals("0", progress.getJSONObject("STEP_RESTORE_STOP_SERVICE").getString("status"));
        // t_mo still holds the two setUp rows.
        assertEquals("1\tdevice 1\n2\tzone 1", sql(CONTENT));
    }

    public void testExportedBackupCanBeImportedAndDeleted() throws Exception {
        assertEquals("success", backUp("exported"));
        ConfigBackupDBBean backup = newestBackup();
        request.setParameter("downLoadFileId", String.valueOf(backup.getId()));
        request.setParameter("downLoadFileName", backup.getFileName());
        // downloadFile answers comma-separated values. Index 0 is the status, index 1 is the
        // exported file's path, and index 3 is the filePath passed on to exportFile.
        String[] answer = call("/atic/system/downloadFile.do").split(",");
        assertEquals("success", answer[0]);
        File exported = new File(answer[1]);
        // The export is copied first because exportFile deletes it after writing it to the
        // response.
        File copy = File.createTempFile("imported", ".db", dataDir);
        Files.copy(exported.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        request.setParameter("downLoadFileWholeName", answer[1]);
        request.setParameter("filePath", answer[3]);
        executeAction("/atic/system/exportFile.do");
        assertEquals(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8), response.getContentAsString());
        assertFalse(exported.exists());
        // nextRequest gives the upload a fresh request and response.
        nextRequest();

        // the import keeps the upload for a moment under <web server home>\Runtime\Tomcat6\backup
        System.setProperty("catalina.home", new File(dataDir, "home").getPath());
        ActionProxy upload = getActionProxy("/atic/system/uploadFile.do");
        ((ConfigBackupAction) upload.getAction()).setBackupFile(copy);
        ((ConfigBackupAction) upload.getAction()).setUploadBackupdesc("imported");
        upload.execute();
        assertEquals("success", response.getContentAsString());
        nextRequest();
        ConfigBackupDBBean imported = backupDescribed("imported");
        // The import keeps the file's MD5 but stores the file at a new path.
        assertEquals(backup.getFileMd5(), imported.getFileMd5());
        assertFalse(backup.getBackupBase().equals(imported.getBackupBase()));

        request.setParameter("configFileIdList", String.valueOf(imported.getId()));
        assertEquals("success", call("/atic/system/deleteFile.do"));
        // Deleting removes both the file and its list entry.
        assertFalse(new File(imported.getBackupBase()).exists());
        assertNull(backupDescribed("imported"));

        // a failed delete answers once, with the batch result
        request.setParameter("configFileIdList", String.valueOf(imported.getId()));
        assertEquals("failure", call("/atic/system/deleteFile.do"));
    }

    public void testFailedDumpIsAnsweredWithError() throws Exception {
        // The false command always exits with a nonzero status, so the dump fails.
        writeSettings("cmd.mysqldump", "false");
        assertEquals("error", backUp("failing"));
    }

    /**
     * Backs up rows 1 and 2, renames row 1 and adds row 3, then restores the backup with the MO
     * information checkConfigMO gives.
     */
    private ConfigBackupDBBean backUpThenChangeThenRestore() throws Exception {
        assertEquals("success", backUp("before"));
        ConfigBackupDBBean backup = newestBackup();
        sql("UPDATE t_mo SET mo_name = 'device 1 changed' WHERE mo_id = 1; INSERT INTO t_mo VALUES (3, 'zone 3', 'zone')");

        request.setParameter("configId", String.valueOf(backup.getId()));
        // checkConfigMO answers comma-separated values. The first is 1 here, and the third and
        // fourth are sent back as checkdMaxMoId and checkdCountMoId.
        String[] moCheck = call("/atic/system/checkConfigMO.do").split(",");
        assertEquals("1", moCheck[0]);
        // configId is set again because the check was a separate call.
        request.setParameter("configId", String.valueOf(backup.getId()));
        request.setParameter("checkdMaxMoId", moCheck[2]);
        request.setParameter("checkdCountMoId", moCheck[3]);
        assertEquals("success", call("/atic/system/startRecovery.do"));
        return backup;
    }

    private String backUp(String description) throws Exception {
        request.setParameter("backupdesc", description);
        return call("/atic/system/backupOper.do");
    }

    /** The newest backup of the list job. */
    private ConfigBackupDBBean newestBackup() throws Exception {
        // Takes the first entry, relying on the list being newest first.
        return backups().get(0);
    }

    /** The backup of the list job with the description, or null. */
    private ConfigBackupDBBean backupDescribed(String description) throws Exception {
        for (ConfigBackupDBBean backup : backups()) {
            if (description.equals(backup.getFileDesc())) {
                return backup;
            }
        }
        return null;
    }

    /** The list job's backups, newest first. */
    private List<ConfigBackupDBBean> backups() throws Exception {
        // A page size of 1000 puts every backup these tests create on one page.
        request.setParameter("pageSize", "1000");
        ActionProxy proxy = getActionProxy("/atic/system/list.do");
        assertEquals("success", proxy.execute());
        // Starts a new request so the caller's next call does not see these parameters.
        nextRequest();
        return ((ConfigBackupAction) proxy.getAction()).getBackupList();
    }

    /** The shipped settings with one value changed, made this test's settings. */
    private File writeSettings(String key, String value) throws Exception {
        Properties settings = new Properties();
        // Later writes start from the test's current file; the first write reads the shipped
        // resource.
        if (null != settingsFile) {
            settings.load(Files.newInputStream(settingsFile.toPath()));
        } else {
            InputStream in = getClass().getClassLoader().getResourceAsStream(BackupConfigUtil.SETTINGS_RESOURCE);
            settings.load(in);
            in.close();
        }
        settings.setProperty(key, value);
        File file = new File(dataDir, "atic-backup.properties");
        OutputStream out = new FileOutputStream(file);
        settings.store(out, null);
        out.close();
        // Points the backup code at this file through the settings property, which tearDown
        // clears.
        System.setProperty(BackupConfigUtil.SETTINGS_PROPERTY, file.getPath());
        return file;
    }

    /** Runs SQL in the configuration database with the mysql client; gives its tab-separated rows. */
    private static String sql(String statements) throws Exception {
        BackupConfig config = BackupConfigUtil.getCurrentBackupConfig();
        // --batch with --skip-column-names prints bare tab-separated rows. -e runs the statements,
        // and the last argument names the database.
        ProcessBuilder builder = new ProcessBuilder(config.getMysqlCmd(), "--host=" + config.getDbHost(),
                "--port=" + config.getDbPort(), "--user=" + config.getDbUser(), "--batch", "--skip-column-names",
                "-e", statements, config.getDatabases());
        // The mysql client reads the password from MYSQL_PWD, which keeps it off the command line.
        builder.environment().put("MYSQL_PWD", config.getDbPassword());
        // Error text is merged into the output, so a failed run shows it as the assertion message.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // The output is read to its end before waitFor, so a full pipe cannot stall the client.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
