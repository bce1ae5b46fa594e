package com.hs.atic.backup.model;

import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.form.StepResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of one restore or rollback: result code (0 same configuration, 1 success, 2 complete
 * with error, 3 failure), its messages, whether a rollback to the saved state was needed and how
 * it ended, the files to clean up and the saved state of the system before the restore.
 */
public class RestoreResult {

    private int result;

    private boolean doRollback;

    /** result code of the rollback, 0 while none ran */
    private int doRollbackResult;

    private final List<ErrorInfo> messages = new ArrayList<ErrorInfo>();

    private final List<ErrorInfo> doRollbackMessages = new ArrayList<ErrorInfo>();

    private final List<BackupFile> cleanFiles = new ArrayList<BackupFile>();

    /** configuration of the snapshot taken before the restore */
    private BackupConfig currentSystemStateSaveConfig;

    /** file of the snapshot taken before the restore */
    private BackupFile currentSystemStateSaveFile;

    /** the recovery record of this restore */
    private ConfigBackupDBBean currentSysytemRecoveryDBBean;

    /** the first attempt's restore step, kept when a rollback follows */
    private StepResult preRestoreStepResult;

    /** the first attempt's check step, kept when a rollback follows */
    private StepResult preRestoreCheckStepResult;

    /** file written by the check after the restore */
    private BackupFile restoreCheckFile;

    /** file written by the check after the rollback */
    private BackupFile restoreRollbackCheckFile;

    /** the outcome of the restore command */
    private CmdResult restoreCmdResult;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean isDoRollback() {
        return doRollback;
    }

    public void setDoRollback(boolean doRollback) {
        this.doRollback = doRollback;
    }

    public int getDoRollbackResult() {
        return doRollbackResult;
    }

    public void setDoRollbackResult(int doRollbackResult) {
        this.doRollbackResult = doRollbackResult;
    }

    public void addMessage(ErrorInfo message) {
        messages.add(message);
    }

    public void addMessages(List<ErrorInfo> list) {
        if (null != list) {
            messages.addAll(list);
        }
    }

    public List<ErrorInfo> getMessages() {
        return messages;
    }

    public void addAllDoRollbackMessage(List<ErrorInfo> list) {
        if (null != list) {
            doRollbackMessages.addAll(list);
        }
    }

    public List<ErrorInfo> getDoRollbackMessages() {
        return doRollbackMessages;
    }

    public void addCleanFile(BackupFile file) {
        cleanFiles.add(file);
    }

    public List<BackupFile> getCleanFiles() {
        return cleanFiles;
    }

    public BackupConfig getCurrentSystemStateSaveConfig() {
        return currentSystemStateSaveConfig;
    }

    public void setCurrentSystemStateSaveConfig(BackupConfig currentSystemStateSaveConfig) {
        this.currentSystemStateSaveConfig = currentSystemStateSaveConfig;
    }

    public BackupFile getCurrentSystemStateSaveFile() {
        return currentSystemStateSaveFile;
    }

    public void setCurrentSystemStateSaveFile(BackupFile currentSystemStateSaveFile) {
        this.currentSystemStateSaveFile = currentSystemStateSaveFile;
    }

    public ConfigBackupDBBean getCurrentSysytemRecoveryDBBean() {
        return currentSysytemRecoveryDBBean;
    }

    public void setCurrentSysytemRecoveryDBBean(ConfigBackupDBBean currentSysytemRecoveryDBBean) {
        this.currentSysytemRecoveryDBBean = currentSysytemRecoveryDBBean;
    }

    public StepResult getPreRestoreStepResult() {
        return preRestoreStepResult;
    }

    public void setPreRestoreStepResult(StepResult preRestoreStepResult) {
        this.preRestoreStepResult = preRestoreStepResult;
    }

    public StepResult getPreRestoreCheckStepResult() {
        return preRestoreCheckStepResult;
    }

    public void setPreRestoreCheckStepResult(StepResult preRestoreCheckStepResult) {
        this.preRestoreCheckStepResult = preRestoreCheckStepResult;
    }

    public BackupFile getRestoreCheckFile() {
        return restoreCheckFile;
    }

    public void setRestoreCheckFile(BackupFile restoreCheckFile) {
        this.restoreCheckFile = restoreCheckFile;
    }

    public BackupFile getRestoreRollbackCheckFile() {
        return restoreRollbackCheckFile;
    }

    public void setRestoreRollbackCheckFile(BackupFile restoreRollbackCheckFile) {
        this.restoreRollbackCheckFile = restoreRollbackCheckFile;
    }

    public CmdResult getRestoreCmdResult() {
        return restoreCmdResult;
    }

    public void setRestoreCmdResult(CmdResult restoreCmdResult) {
        this.restoreCmdResult = restoreCmdResult;
    }

    @Override
    public String toString() {
        return "RestoreResult[result=" + result + ", doRollback=" + doRollback
                + ", doRollbackResult=" + doRollbackResult + ", messages=" + messages.size()
                + ", rollbackMessages=" + doRollbackMessages.size() + ", cleanFiles="
                + cleanFiles.size() + "]";
    }
}
