/*
 * Stand-in for the configuration backup server ("AticBis/aticConfigBackupService"): backs up the
 * configuration database with the SDK's MySQLMaintenance (a mysqldump of the database the backup
 * settings atic-backup.properties name) into the settings' backup folder, imports, exports and
 * deletes backup files, and keeps their records in "AticBis/configBackupDBService". The record of
 * the last restore is the one MySQLMaintenance keeps in the backup folder; a restore or rollback
 * that ended waits for confirmation until comfirmRestoreSuccess drops that record and the state it
 * saved before the restore.
 */
package standin.aticbis;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.backup.util.MySQLMaintenance;
import com.hs.atic.sdk.backup.util.SystemCmdTool;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

/**
 * Backup, import, export and deletion of configuration backups; the restore record.
 */
public class AticConfigBackupService implements IATICConfigBackupService {
    /** result of a backup or import that worked */
    private static final int RESULT_SUCCESS = 1;

    /** result of a backup that failed */
    private static final int RESULT_FAILED = 3;

    /** the backup file cannot be read or written, or is no backup */
    private static final int FILE_ERROR = 571663;

    /** the MO information cannot be read */
    private static final int MO_INFO_ERROR = 571660;

    /** no backup has the id */
    private static final int NOT_FOUND = 571674;

    /** names of backup files: the ones the export accepts */
    private static final String FILE_NAME = "lego_\\w+";

    /**
     * @return 0 when no restore waits for confirmation, 1 when one does (or its record cannot be
     *         read)
     */
    public int getCurrentSystemState() {
        try {
            return null == MySQLMaintenance.readRecoveryInfo() ? 0 : 1;
        } catch (ConfigBackupException e) {
            return 1;
        }
    }

    public ConfigBackupDBBean getRecoveryConfig() throws ConfigBackupException {
        return MySQLMaintenance.readRecoveryInfo();
    }

    /**
     * Accepts the configuration the last restore or rollback left: drops the state saved before
     * that restore (only a rollback would need it) and the restore record.
     */
    public synchronized boolean comfirmRestoreSuccess() {
        try {
            ConfigBackupDBBean record = MySQLMaintenance.readRecoveryInfo();
            if (null != record) {
                SystemCmdTool.deleteFile(record.getBackupBase());
                MySQLMaintenance.deleteRecoveryInfo();
            }
            return true;
        } catch (ConfigBackupException e) {
            return false;
        }
    }

    /**
     * Dumps the configuration database into a new file "lego_&lt;time&gt;.db" of the backup folder
     * and records it with the given admin and description; result 3 when the dump fails.
     */
    public synchronized BackupResult backup(ConfigBackupDBBean bean) throws ConfigBackupException {
        BackupConfig config = BackupConfigUtil.getCurrentBackupConfig();
        CmdResult cmdResult = MySQLMaintenance.backup(config);
        BackupResult result = new BackupResult();
        if (!cmdResult.isSuccess()) {
            result.setReuslt(RESULT_FAILED);
            result.setConfigBackup(bean);
            return result;
        }
        ConfigBackupDBBean record = describe(new File(config.getBackupFile()), config.getCharSet());
        record.setAdmin(bean.getAdmin());
        record.setFileDesc(bean.getFileDesc());
        record.setFileSource("file_backup");
        result.setReuslt(RESULT_SUCCESS);
        result.setConfigBackup(records().add(record));
        return result;
    }

    /**
     * Copies a backup file (backupBase) into the backup folder under the name its header gives and
     * records it; a file without a complete header, or whose name is no "lego_..." name, is
     * refused.
     */
    public synchronized BackupResult uploadBackupFile(ConfigBackupDBBean bean) throws ConfigBackupException {
        BackupConfig config = BackupConfigUtil.getCurrentBackupConfig();
        File source = new File(bean.getBackupBase());
        BackupFile header = SystemCmdTool.readFileBackupInfo(source, config.getCharSet(), true).getFileinfoObj();
        if (!header.getFileName().matches(FILE_NAME)) {
            throw new ConfigBackupException(FILE_ERROR, new String[] {header.getFileName()});
        }
        File target = new File(config.getBackupDir(), header.getFileName() + ".db");
        if (target.exists()) {
            target = new File(config.getBackupDir(), header.getFileName() + "_" + System.currentTimeMillis() + ".db");
        }
        copy(source, target);
        ConfigBackupDBBean record = describe(target, config.getCharSet());
        record.setAdmin(bean.getAdmin());
        record.setFileDesc(bean.getFileDesc());
        record.setFileSource("file_import");
        BackupResult result = new BackupResult();
        result.setReuslt(RESULT_SUCCESS);
        result.setConfigBackup(records().add(record));
        return result;
    }

    /**
     * Copies the backup file into the folder export/&lt;session&gt; of the backup folder (the
     * export deletes what it sent).
     *
     * @param bean the record; admin holds the session id
     */
    public String downloadBackupFile(ConfigBackupDBBean bean) throws ConfigBackupException {
        File source = new File(bean.getBackupBase());
        if (!source.isFile()) {
            throw new ConfigBackupException(FILE_ERROR, new String[] {bean.getFileName()});
        }
        String session = String.valueOf(bean.getAdmin()).replaceAll("[^A-Za-z0-9]", "_");
        File dir = new File(BackupConfigUtil.getCurrentBackupConfig().getBackupDir(), "export" + File.separator + session);
        File target = new File(dir, source.getName());
        copy(source, target);
        return target.getPath();
    }

    /**
     * Deletes each backup's file and record; an unknown id fails with 571674.
     */
    public synchronized BatchOperationResult deleteBackupFiles(List<Integer> ids) {
        BatchOperationResult result = new BatchOperationResult();
        for (Integer id : ids) {
            BatchOperation operation = new BatchOperation();
            operation.setTargetId(Long.valueOf(id));
            operation.setTargetName(String.valueOf(id));
            operation.setOptDetail("failed");
            ConfigBackupDBBean record = records().findConfig(id);
            if (null == record) {
                operation.setErrorCode(NOT_FOUND);
            } else {
                operation.setTargetName(record.getFileName());
                try {
                    SystemCmdTool.deleteFile(record.getBackupBase());
                    records().remove(id);
                    operation.setOptDetail("success");
                } catch (ConfigBackupException e) {
                    operation.setErrorCode(e.getErrorCode());
                    operation.setDetailParam(e.getParams());
                }
            }
            result.getResult().add(operation);
            if ("success".equals(operation.getOptDetail())) {
                result.setSucceedCount(result.getSucceedCount() + 1);
            } else {
                result.setFailCount(result.getFailCount() + 1);
            }
        }
        result.setTotalCount(ids.size());
        return result;
    }

    public BackupMoInfo getCurrentMOInfo() throws ConfigBackupException {
        BackupMoInfo moInfo = MySQLMaintenance.queryMoInfo(BackupConfigUtil.getCurrentBackupConfig());
        if (null == moInfo) {
            throw new ConfigBackupException(MO_INFO_ERROR);
        }
        return moInfo;
    }

    /**
     * A record of a backup file: where it is and what its header and content say.
     */
    private static ConfigBackupDBBean describe(File file, String charSet) throws ConfigBackupException {
        BackupFile header = SystemCmdTool.readFileBackupInfo(file, charSet, true).getFileinfoObj();
        ConfigBackupDBBean record = new ConfigBackupDBBean();
        record.setBackupBase(file.getPath());
        record.setFileName(header.getFileName());
        record.setBackupTime(header.getBackupTime());
        record.setVersion(header.getVersion());
        record.setFileMd5(BackupCheckKit.fileFingerprintGenerator(file.getPath()));
        record.setFileSize(file.length());
        record.setMaxMoId(header.getBackupMoInfo().getMaxMOId());
        record.setCountMoId(header.getBackupMoInfo().getMoCount());
        return record;
    }

    private static void copy(File source, File target) throws ConfigBackupException {
        try {
            Files.createDirectories(target.getAbsoluteFile().getParentFile().toPath());
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ConfigBackupException(FILE_ERROR, new String[] {source.getName()}, e);
        }
    }

    private static ConfigBackupDBService records() {
        return (ConfigBackupDBService) ServiceContext.getInstance().lookup("AticBis/configBackupDBService");
    }
}
