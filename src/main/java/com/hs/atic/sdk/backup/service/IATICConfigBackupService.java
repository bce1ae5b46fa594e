package com.hs.atic.sdk.backup.service;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

import java.util.List;

/**
 * Configuration backup service ("AticBis/aticConfigBackupService"): makes, imports, exports and
 * deletes backups and keeps the record of the last restore.
 */
public interface IATICConfigBackupService {
    /**
     * @return state of the system after the last restore: 0 normal; the page answers "sig" for 5
     *         and "error" for any other value
     */
    int getCurrentSystemState();

    /**
     * @return the record of the last restore, or null if there is none
     * @throws ConfigBackupException if the record cannot be read
     */
    ConfigBackupDBBean getRecoveryConfig() throws ConfigBackupException;

    /**
     * Confirms that the restored configuration is accepted.
     *
     * @return whether the confirmation was stored
     */
    boolean comfirmRestoreSuccess();

    /**
     * Backs up the current configuration.
     *
     * @param bean admin and description of the new backup
     * @return result code (3 = failed) and the stored record
     * @throws ConfigBackupException if the backup fails
     */
    BackupResult backup(ConfigBackupDBBean bean) throws ConfigBackupException;

    /**
     * Imports a backup file.
     *
     * @param bean admin, description and the path of the file (backupBase)
     * @return result code and the stored record
     * @throws ConfigBackupException if the file is not a valid backup
     */
    BackupResult uploadBackupFile(ConfigBackupDBBean bean) throws ConfigBackupException;

    /**
     * Prepares a backup file for download.
     *
     * @param bean the stored record; admin holds the requesting session id
     * @return full path of the file to send
     * @throws ConfigBackupException if the file cannot be prepared
     */
    String downloadBackupFile(ConfigBackupDBBean bean) throws ConfigBackupException;

    /**
     * Deletes backups.
     *
     * @param ids record ids
     * @return one result per id
     */
    BatchOperationResult deleteBackupFiles(List<Integer> ids);

    /**
     * @return MO information of the running configuration
     * @throws ConfigBackupException if it cannot be read
     */
    BackupMoInfo getCurrentMOInfo() throws ConfigBackupException;
}
