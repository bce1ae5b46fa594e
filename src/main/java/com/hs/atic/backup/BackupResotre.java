/*
 * Runs configuration restores and rollbacks through one shared instance, and publishes each step's
 * status on a BackupProgress object that callers read through getProgress. Callers must first call
 * beginOperator, which claims the progress object and resets its step list; a second operation is
 * refused while the first is running. backupResotre and rollbackConfig both start by checking the
 * backup file's fingerprint and version and then stopping the two back-end services. backupResotre
 * then snapshots the current state, restores the file and checks the outcome; if the check fails,
 * it restores the snapshot. Both entry points end in finishRestore, which deletes queued temporary
 * files and restarts the services. Shell commands go through exeCmd, which decides success from
 * the command's error output.
 */
package com.hs.atic.backup;

import com.hs.atic.backup.model.ErrorInfo;
import com.hs.atic.backup.model.RestoreResult;
import com.hs.atic.backup.util.BackupUtil;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupFile;
import com.hs.atic.sdk.backup.form.BackupInfo;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupProgress;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.form.StepResult;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.backup.util.MySQLMaintenance;
import com.hs.atic.sdk.backup.util.SystemCmdTool;
import com.hs.atic.sdk.system.form.HaInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.hs.atic.util.AticConstants;

/**
 * All run state (progress, current action, last result) lives in instance fields of the single
 * static instance. Concurrent operations are therefore kept apart only by the running flag that
 * beginOperator checks.
 */
public class BackupResotre{
    
    /**
     * The same log category is injected into the helper utilities in the static block, so their
     * output is written alongside this class's.
     */
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_backup",AticConstants.ATIC_BACKUP_LOG_ID);
    
    /**
     * Created eagerly when the class loads and handed out by getInstance, so every caller shares
     * one progress object and one last result.
     */
    private static BackupResotre instance = new BackupResotre();
    
    /*
     * 逻辑 
     * 1. 校验备份文件是否被更改
     * 3. 停止服务
     * 4. 保存当前系统配置，如果当前配置与还原配置一致，则不还原。
     * 5. 恢复配置
     * 6. 启动服务
     */
    private static String[] RESTORE_STEPS = {"STEP_RESTORE_CHECK","STEP_RESTORE_STOP_SERVICE",
        "STEP_RESTORE_SAVE_STATE","STEP_RESTORE_COFIG_RESTORE","STEP_RESTORE_CHECK_AFTER",
        "STEP_RESTORE_CLEAN_DATA","STEP_RESTORE_START_SERVICE"};
    /*
     * 逻辑 
     * 1. 停止服务
     * 2. 恢复配置
     * 3. 启动服务
     */
    private static String[] ROLLBACK_STEPS = {"STEP_RESTORE_CHECK","STEP_RESTORE_STOP_SERVICE",
        "STEP_RESTORE_COFIG_RESTORE","STEP_RESTORE_CHECK_AFTER",
        "STEP_RESTORE_CLEAN_DATA","STEP_RESTORE_START_SERVICE"};
    
    /**
     * Service name passed to SystemCmdTool to build its stop and start commands. The monitor is
     * stopped before the service and started after it.
     */
    private static String SERVICE_DDOS_LEGOMONITOR="LEGOMonitor";
    
    /**
     * The main service is stopped second and started first, so it is already running when the
     * monitor comes back.
     */
    private static String SERVICE_DDOS_LEGOSERVICE="LEGOService";
    
    /**
     * Maps operation codes given to beginOperator to message keys that getCurrentOperName
     * translates. Codes missing from the map are shown as the raw code.
     */
    private static final Map<String,String> OPER_NAMES = new HashMap<String,String>();
    
    static {
        // Runs once on class load, before any step can call these helpers, so their log output
        // lands in the backup log.
        BackupCheckKit.setLogger(FELogFactory.getInstance("vsm_atic_ui_backup",AticConstants.ATIC_BACKUP_LOG_ID));
        BackupConfigUtil.setLogger(FELogFactory.getInstance("vsm_atic_ui_backup",AticConstants.ATIC_BACKUP_LOG_ID));
        MySQLMaintenance.setLogger(FELogFactory.getInstance("vsm_atic_ui_backup",AticConstants.ATIC_BACKUP_LOG_ID));
        SystemCmdTool.setLogger(FELogFactory.getInstance("vsm_atic_ui_backup",AticConstants.ATIC_BACKUP_LOG_ID));
        
        // Several codes share one key: for example, both "backup" and "backupOper" display the
        // backup button label, and both "recoverFile" and "startRecovery" display the recovery
        // label.
        OPER_NAMES.put("backup", "atic.public.button.backup");
        OPER_NAMES.put("backupOper", "atic.public.button.backup");
        OPER_NAMES.put("deleteFile", "atic.public.button.del");
        OPER_NAMES.put("exportConfig", "atic.public.button.export");
        OPER_NAMES.put("downloadFile", "atic.public.button.export");
        OPER_NAMES.put("recoverFile", "atic.public.button.recovery");
        OPER_NAMES.put("startRecovery", "atic.public.button.recovery");
        OPER_NAMES.put("showImportFile", "atic.public.button.import");
        OPER_NAMES.put("uploadFile", "atic.public.button.import");
        OPER_NAMES.put("startRollBack", "atic.public.button.rollback.config");
        OPER_NAMES.put("confirmConfig", "atic.public.button.confirm.recovery");
    }
    
    private BaseAction currentAction;
    
    private BackupProgress backupProgress = new BackupProgress();
    
    private RestoreResult lastRestoreResult;
    
    /**
     * Looks up the current operation code in OPER_NAMES and translates it through the given
     * action. For example, "startRollBack" yields the text for atic.public.button.rollback.config,
     * while an unmapped code such as "foo" is returned unchanged and no operation gives null.
     */
    public String getCurrentOperName(BaseAction action){
        String operName = backupProgress.getCurrentOper();
        if(backupProgress.getCurrentOper()!=null && OPER_NAMES.get(backupProgress.getCurrentOper()) !=null){
            operName = action.getText(OPER_NAMES.get(backupProgress.getCurrentOper()));
       }
        
        return operName;
    }
    public void beginOperator(String oper,BaseAction action) throws LegoCheckedException{
        logger.info("beginOperator");
        // The running check and the set happen under one lock on backupProgress, so two callers
        // cannot both pass. The refusal names the operation that is already running.
        synchronized(backupProgress){
            if(backupProgress.isRunning()){
                String[] params = {getCurrentOperName(action)};
                throw new LegoCheckedException(571603L,params);
            }
            // The step list depends on the operation. Recovery gets all seven RESTORE_STEPS,
            // rollback gets the six ROLLBACK_STEPS (no save-state step), and any other operation
            // gets no step list.
            if("startRecovery".equals(oper)){
                backupProgress.reset(RESTORE_STEPS);
            }else if("startRollBack".equals(oper)){
                backupProgress.reset(ROLLBACK_STEPS);
            }else{
                backupProgress.reset(null);
            }
            
            backupProgress.setRunning(true);
            backupProgress.setCurrentOper(oper);
            // The stored action supplies the localized text for every later exception message.
            // lastRestoreResult is cleared so that a stale result is not reported for the new
            // operation.
            currentAction = action;
            lastRestoreResult = null;
        }
    }
    /**
     * Clears only the running flag, under the same lock beginOperator uses, which lets the next
     * operation start.
     */
    public void endOperator(String oper){
        logger.info("endOperator");
        synchronized(backupProgress){
            backupProgress.setRunning(false);
        }
    }
    
    /**
     * Called from the finally block of both entry points. Temporary files are cleaned before
     * services are started, so they are removed even if the start fails.
     */
    private void finishRestore(BackupConfig restoreBackupConfig,RestoreResult restoreResult){
        logger.info("finishRestore start");
        
        cleanTempData(restoreBackupConfig, restoreResult);
//        启动服务
        
        String resultDetail="";
        
        try{
            boolean isNeedStartService = true;
            // Both branches test only getDoRollbackResult()==3, so the service start is skipped
            // whenever that value is 3, whichever way doRollback is set. The start step is then
            // marked RESULT_CANCEL_WITH_EXCEPTION.
            if(restoreResult.isDoRollback() && restoreResult.getDoRollbackResult()==3){
                isNeedStartService = false;
                backupProgress.setStepResult(new StepResult(
                        "STEP_RESTORE_START_SERVICE","RESULT_CANCEL_WITH_EXCEPTION",resultDetail));
                
            }else if(!restoreResult.isDoRollback() && restoreResult.getDoRollbackResult()==3){
                isNeedStartService = false;
                backupProgress.setStepResult(new StepResult(
                        "STEP_RESTORE_START_SERVICE","RESULT_CANCEL_WITH_EXCEPTION",resultDetail));
                
            }
            if(isNeedStartService){
                startBackService();
            }
            
        }catch(Throwable throwable){
            // Start failures are logged, not rethrown. finishRestore therefore returns normally,
            // and an exception already propagating from the caller's try is not replaced.
            String errorMsg = BackupUtil.getExceptionText(currentAction, throwable);
            logger.error(errorMsg,throwable);
            return;
        }finally{
            // The flag is cleared in finally, so progress reads idle even after a failed start or
            // an early return.
            backupProgress.setRunning(false);
        }
        
    }

    /*
     * 停止服务
     */
    private void stopBackService() throws Throwable{
        // Stops the monitor and waits for it, then stops the service and waits again. Each failure
        // throws its own ConfigBackupException, and the step result is written in finally either
        // way.
        logger.info("stopBackService start");
        String result = "RESULT_FAILED";
        String resultDetail = "";
        boolean monitorStopped = false;
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_STOP_SERVICE","RESULT_DOING",""));
            // Both commands are built before either runs, so a failure to build them leaves both
            // services untouched.
            String cmd_stop_monitor = SystemCmdTool.getStopServiceCmd(SERVICE_DDOS_LEGOMONITOR);
            String cmd_stop_lgeoservice = SystemCmdTool.getStopServiceCmd(SERVICE_DDOS_LEGOSERVICE);
            
            CmdResult stopMonitorResult =  exeCmd(cmd_stop_monitor);
            if(!stopMonitorResult.isSuccess()){
                throw new ConfigBackupException(571650, new String[]{stopMonitorResult.getErrorMessage()});
            }
            // Set only after the monitor's stop command succeeds. The finally block uses it to
            // restart the monitor when a later stop step fails, so a failed stop does not leave
            // the monitor down.
            monitorStopped = true;
            // A false return from the wait is treated as the stop not completing within the given
            // limit, and it aborts before the main service is touched.
            boolean done = SystemCmdTool.queryServiceState(SERVICE_DDOS_LEGOMONITOR, "STOP_PENDING",300);
            if(!done){
                throw new ConfigBackupException(571651);
            }
            
            CmdResult stopLegoResult =  exeCmd(cmd_stop_lgeoservice);
            if(!stopLegoResult.isSuccess()){
                throw new ConfigBackupException(571652, new String[]{stopLegoResult.getErrorMessage()});
            }
            done = SystemCmdTool.queryServiceState(SERVICE_DDOS_LEGOSERVICE, "STOP_PENDING",300);
            if(!done){
                throw new ConfigBackupException(571653);
            }
            result = "RESULT_SUCCEED";
        }catch(InterruptedException e){
            // An interrupt is wrapped in a ConfigBackupException with its own code, so callers
            // catching ConfigBackupException see it as a step failure.
            ConfigBackupException ce = new ConfigBackupException(571664,e);
            resultDetail = BackupUtil.getExceptionText(currentAction, ce);
            logger.error(resultDetail,e);
            throw ce;
        }catch(Throwable e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            logger.error(resultDetail,e);
            throw e;
        }finally{
            // result is still RESULT_FAILED on every exception path, so the monitor restart and
            // the FAILED step record both follow from that single check.
            if(monitorStopped && !"RESULT_SUCCEED".equals(result)){
                restartMonitor();
            }
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_STOP_SERVICE",result,resultDetail));
        }
    }
    
    /**
     * Best-effort restart: errors are only logged, because it runs inside a finally block and must
     * not replace the exception being thrown.
     */
    private void restartMonitor(){
        try{
            CmdResult startResult = exeCmd(SystemCmdTool.getStartServiceCmd(SERVICE_DDOS_LEGOMONITOR));
            if(!startResult.isSuccess()){
                logger.error("restartMonitor failed:"+startResult.getErrorMessage());
            }
        }catch(Throwable e){
            logger.error(e.getMessage(),e);
        }
    }
    /**
     * Starts the main service and waits for it, then starts the monitor and waits again, then
     * waits until the backup service can be looked up. Each command or wait failure throws its own
     * code.
     */
    private void startBackService() throws Throwable{
        logger.info("startBackService start");
        
        String result = "RESULT_FAILED";
        String resultDetail = "";
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_START_SERVICE","RESULT_DOING",resultDetail));
            String cmd_start_lgeoservice = SystemCmdTool.getStartServiceCmd(SERVICE_DDOS_LEGOSERVICE);
            String cmd_start_monitor = SystemCmdTool.getStartServiceCmd(SERVICE_DDOS_LEGOMONITOR);
            
            CmdResult startLegoCmdResult =  exeCmd(cmd_start_lgeoservice);
            if(!startLegoCmdResult.isSuccess()){
                throw new ConfigBackupException(571656, new String[]{startLegoCmdResult.getErrorMessage()});
            }
            boolean done = SystemCmdTool.queryServiceState(SERVICE_DDOS_LEGOSERVICE, "START_PENDING", 300);
            if(!done){
                throw new ConfigBackupException(571657);
            }
            
            CmdResult startMonitorCmdResult =  exeCmd(cmd_start_monitor);
            if(!startMonitorCmdResult.isSuccess()){
                throw new ConfigBackupException(571654, new String[]{startMonitorCmdResult.getErrorMessage()});
            }
            done = SystemCmdTool.queryServiceState(SERVICE_DDOS_LEGOMONITOR, "START_PENDING", 300);
            if(!done){
                throw new ConfigBackupException(571655);
            }
            // This wait never throws, so reaching its time limit still lets the step report
            // RESULT_SUCCEED.
            checkBackServiceStartResult();
            result = "RESULT_SUCCEED";
        }catch(InterruptedException e){
            // The interrupt becomes a ConfigBackupException with the start step's code. The step
            // detail is built from the wrapped exception, while the log line uses the original
            // message.
            ConfigBackupException ce = new ConfigBackupException(571665,e);
            resultDetail = BackupUtil.getExceptionText(currentAction, ce);
            logger.error(e.getMessage(),e);
            throw ce;
        }catch(Throwable e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            logger.error(resultDetail,e);
            throw e;
        }finally{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_START_SERVICE",result,resultDetail));
        }
        
    }
    /**
     * Polls BackupUtil.getATICConfigBackupService. Each pass tries the lookup, then sleeps 1000
     * ms, and the loop ends once the lookup returns non-null or count exceeds 300. That allows at
     * most 301 passes, a little over five minutes. Lookup errors are logged and retried, and an
     * interrupt ends the wait early after logging.
     */
    private void checkBackServiceStartResult(){
        boolean isDone = false;
        int count = 0;
        IATICConfigBackupService backupConfigService = null;
        try{
            while(!isDone){
                count++;
                logger.info("checkBackServiceStartResult-> count:"+count);
                try{
                    backupConfigService = BackupUtil.getATICConfigBackupService();
                }catch(Exception e){
                    //如果这里获取不到服务，会报异常，不影响服务的判断。
                    logger.error(e.getMessage());
                }
                Thread.sleep(1000);
                // The check runs after the sleep, so even an immediate lookup success costs one
                // second.
                if(backupConfigService!=null || count > (5 * 60)){
                    isDone = true;
                }
            }
        }catch(InterruptedException e){
            logger.error(e.getMessage());
        }
    }
       
    
   
    
    /**
     * Recomputes the fingerprint of the file on disk and compares it with the one stored for the
     * record. It then requires the file's version to equal the running version exactly. Either
     * mismatch throws with the file name or both versions as message parameters.
     */
    private void checkResotreConfigBefore(BackupConfig backupConfig) throws Throwable{
        logger.info("checkResotreConfigBefore start");
        String result = "RESULT_FAILED";
        String resultDetail = "";
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CHECK","RESULT_DOING",resultDetail));
            String fingerprint = BackupCheckKit.fileFingerprintGenerator(backupConfig.getBackupFile());
            
            logger.info("backupConfig.getBackupFile():"+backupConfig.getBackupFile()+" backupConfig.getFileFingerprint():"+backupConfig.getFileFingerprint());
            logger.info(" fileFingerprintGenerator:"+fingerprint);
            
            
            // Because the freshly computed value is the receiver, a missing stored fingerprint
            // gives a mismatch instead of a NullPointerException.
            if(!fingerprint.equals(backupConfig.getFileFingerprint())){
                logger.error("fingerprint check error!");
                throw new ConfigBackupException(571658, new String[]{backupConfig.getBackupFile()});
            }
            
            
            String version = BackupConfigUtil.currentATICVersion();
            logger.info("backupConfig.getFileVersion():"+backupConfig.getFileVersion()+" current version:"+version);
            // This is an exact string comparison, so any version difference blocks the restore.
            if(!version.equals(backupConfig.getFileVersion())){
                logger.error("version check error!");
                throw new ConfigBackupException(571659,new String[]{backupConfig.getFileVersion(),version});
            }
            result = "RESULT_SUCCEED";
        }catch(ConfigBackupException e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            throw e;
            
        }catch(Throwable e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            throw e;
        }finally{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CHECK",result,resultDetail));
        }
        
    }
    /**
     * Returns true when the current state differs from the backup and has been saved as a recovery
     * record, and false when it is identical, in which case the caller skips the restore. The
     * order is: get the snapshot config, read the current MO info, read the backup's metadata, run
     * the two MO checks and the HA check, dump the current state, fingerprint it, and compare.
     * Nothing is dumped before all the checks pass.
     */
    private boolean saveSystemState(BackupConfig restoreBackupConfig
            ,RestoreResult restoreResult
            ,BackupMoInfo checkedMoInfo) throws Throwable{
        logger.info("saveSystemState start");
        String result = "RESULT_FAILED";
        String resultDetail = "";
        BackupFile cleanFile = null;
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_SAVE_STATE","RESULT_DOING",resultDetail));
            //获取当前系统状态的配置对象
            BackupConfig currentSystemStateSaveConfig = BackupConfigUtil.getCurrentBackupConfig();
            //获取当前配置的MOInfo
            BackupMoInfo moinfo = MySQLMaintenance.queryMoInfo(restoreBackupConfig);
            // A null MO info aborts before any file is written or queued.
            if(null == moinfo){
                throw new ConfigBackupException(571660);
            }
            BackupInfo backupInfo = SystemCmdTool.readFileBackupInfo(new File(restoreBackupConfig.getBackupFile())
                ,restoreBackupConfig.getCharSet()
                ,true);
            // Name and time come from the backup being restored, not the new dump. They are passed
            // into the snapshot's fingerprint below so it can be compared with the backup's stored
            // fingerprint.
            String oldFileName = backupInfo.getFileinfoObj().getFileName();
            Long oldBackupTime = backupInfo.getFileinfoObj().getBackupTime();
            
            
            //检查准备还原的文件的MOInfo和当前勾选用户的MO进行比较
            int checkedMOResult = BackupCheckKit.checkMOForRestore(backupInfo.getFileinfoObj().getBackupMoInfo(), checkedMoInfo);
            
            //比较了勾选的用户之后，再次与当前用户进行比较
            int moResult = BackupCheckKit.checkMOForRestore(backupInfo.getFileinfoObj().getBackupMoInfo(), moinfo);
            logger.info("checkMOForRestore checkedMOResult:"+checkedMOResult+" moResult:"+moResult);
            // The outcome of this check matters only if it throws, since no return value is used
            // here.
            BackupCheckKit.isMoCheckSuccess(moResult, checkedMOResult);
            
            // The HA check comes after the MO checks and before the dump, so a rejected restore
            // leaves no snapshot file behind.
            HaInfoForm haInfoForm = BasicInfoUtil.hasHaService();
            
            //HA 已启动时不能还原
            if(haInfoForm.isStart()){
                throw new ConfigBackupException(571672);
            }
            
            currentSystemStateSaveConfig.setBackupType(2);
            CmdResult saveResult;
            try{
            //调用命令行备份文件配置
            saveResult = MySQLMaintenance.backup(currentSystemStateSaveConfig);
            logger.info("currentSystemStateSaveConfig.getBackupFile():"+currentSystemStateSaveConfig.getBackupFile());
            }finally {
                cleanFile = new BackupFile();
                cleanFile.setFilePath(currentSystemStateSaveConfig.getBackupFile());
                restoreResult.addCleanFile(cleanFile);
            }
            if(!saveResult.isSuccess()){
                throw new ConfigBackupException(571661,new String[]{saveResult.getErrorMessage()});
            }
            
            BackupFile currentSystemStateSaveFile = BackupCheckKit.fileFingerprintGeneratorWithInfo(currentSystemStateSaveConfig.getBackupFile(),
                    oldFileName, BackupConfigUtil.currentATICVersion(), oldBackupTime,moinfo);
            
            logger.info("currentSystemStateSaveConfig.getFingerprint():"+currentSystemStateSaveFile.getFingerprint());
            logger.info("restoreBackupConfig.getFileFingerprint():"+restoreBackupConfig.getFileFingerprint());
            // Identical fingerprints mean there is nothing to restore. The step still succeeds,
            // but the method returns false and the snapshot stays queued, so it is deleted.
            if(
                    currentSystemStateSaveFile.getFingerprint().equals(restoreBackupConfig.getFileFingerprint())){
                logger.warn("saveSystemState-> same config.");
                result = "RESULT_SUCCEED";
                return false;
            }
            
            //此处不保存备份记录，只保存恢复记录
            ConfigBackupDBBean currentSysytemRecoveryDBBean = new ConfigBackupDBBean();
            currentSysytemRecoveryDBBean.setFileSource("file_recovery");
            currentSysytemRecoveryDBBean.setAdmin("systemRestore");
            currentSysytemRecoveryDBBean.setFileDesc("backup.restore.state.init");
            currentSysytemRecoveryDBBean.setBackupTime(currentSystemStateSaveFile.getBackupTime());
            currentSysytemRecoveryDBBean.setVersion(currentSystemStateSaveFile.getVersion());
            currentSysytemRecoveryDBBean.setBackupBase(currentSystemStateSaveFile.getFilePath());
            currentSysytemRecoveryDBBean.setFileName(currentSystemStateSaveFile.getFileName());
            currentSysytemRecoveryDBBean.setFileMd5(currentSystemStateSaveFile.getFingerprint());
            currentSysytemRecoveryDBBean.setFileSize(currentSystemStateSaveFile.getSize());
            MySQLMaintenance.saveRecoveryInfo(currentSysytemRecoveryDBBean,currentSystemStateSaveConfig);
            
            // The clean list is cleared only after the recovery record is saved. This keeps the
            // snapshot on disk as the rollback source, while any earlier failure still leaves it
            // queued for deletion.
            restoreResult.getCleanFiles().clear();
            restoreResult.setCurrentSystemStateSaveConfig(currentSystemStateSaveConfig);
            restoreResult.setCurrentSystemStateSaveFile(currentSystemStateSaveFile);
            restoreResult.setCurrentSysytemRecoveryDBBean(currentSysytemRecoveryDBBean);
            
            result = "RESULT_SUCCEED";
            return true;
        }catch(ConfigBackupException e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            throw e;
            
        }catch(Throwable e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            throw e;
        }finally{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_SAVE_STATE",result,resultDetail));
        }
    }
    /**
     * When isRollback is set, maps four result codes to their rollback variants; any other code,
     * and every code when isRollback is false, is returned unchanged. For example,
     * ("RESULT_FAILED", true) gives "RESULT_FAILED_RESTORE_ROLLBACK", and ("RESULT_WAIT_TO_DO",
     * true) stays as it is. Once a branch matches, the value carries a suffix, so the later tests
     * cannot match again.
     */
    private String getStateWithRollback(String result,boolean isRollback){
        String resultWithRollback = result;
        if(isRollback) {
            if("RESULT_FAILED".equals(resultWithRollback)){
                resultWithRollback = "RESULT_FAILED_RESTORE_ROLLBACK";
            }
            if("RESULT_SUCCEED".equals(resultWithRollback)){
                resultWithRollback = "RESULT_SUCCEED_RESTORE_ROLLBACK";
            }
            if("RESULT_COPLETE_WITH_ERROR".equals(resultWithRollback)){
                resultWithRollback = "RESULT_COPLETE_WITH_ERROR_RESTORE_ROLLBACK";
            }
            if("RESULT_DOING".equals(resultWithRollback)){
                resultWithRollback = "RESULT_DOING_RESTORE_ROLLBACK";
            }
        }
        return resultWithRollback;
        
    }
    /**
     * Never throws. Success sets result 1; a failed command or any exception sets result 3 and
     * adds an ErrorInfo. The same RestoreResult it was given is returned, so callers may ignore
     * the return value.
     */
    private RestoreResult restoreSystemConfig(BackupConfig backupConfig
            ,RestoreResult restoreResult, boolean isRollback){
        logger.info("restoreSystemConfig start");
        // Preset to the failure code so the finally block reports failure on any path that does
        // not reach the success branch.
        String result = getStateWithRollback("RESULT_FAILED", isRollback);
        String resultDetail = "";
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_COFIG_RESTORE"
                    ,getStateWithRollback("RESULT_DOING", isRollback)
                    ,resultDetail));
            //调用命令行还原文件配置
            CmdResult cmdResult = MySQLMaintenance.restore(backupConfig);
            // The command result is kept even on failure, so its output stays available to whoever
            // reads the RestoreResult.
            restoreResult.setRestoreCmdResult(cmdResult);
            if(cmdResult.isSuccess()){
                restoreResult.setResult(1);
                result = getStateWithRollback("RESULT_SUCCEED",isRollback);
            }else{
                restoreResult.setResult(3);
                String[] params = {cmdResult.getErrorMessage()};
                // A failed command is turned into an exception object only to build a localized
                // message and ErrorInfo; it is never thrown.
                ConfigBackupException ex = new ConfigBackupException(571666,params);
                String message= BackupUtil.getExceptionText(currentAction, ex);
                resultDetail = message;
                restoreResult.addMessage(BackupUtil.getErrorInfo(ex));
                result = getStateWithRollback("RESULT_FAILED",isRollback);
                logger.error("restoreSystemConfig->cmdResult error."+message);
            }
            
        }catch(ConfigBackupException e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            result = getStateWithRollback("RESULT_FAILED",isRollback);
            logger.error(resultDetail,e);
        }catch(Throwable e){
            
            
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            result = getStateWithRollback("RESULT_FAILED",isRollback);
            logger.error(resultDetail,e);
            
        }finally{
            // In rollback mode, the detail is prefixed with the failed restore's own detail,
            // giving "[restore detail] [rollback detail]". This way the one progress row shows
            // both attempts.
            if(isRollback){
                StepResult preRestoreResult = restoreResult.getPreRestoreStepResult();
                if(preRestoreResult!=null ){
                    resultDetail = "[" + preRestoreResult.getStepDetail() + "] [" + resultDetail+"]";
                }
            }
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_COFIG_RESTORE",result,resultDetail));
        }
        return restoreResult;
    }
    /**
     * Decides only from restoreResult.getResult(). A 1 counts as success. Anything else marks the
     * result 3 and sets doRollback, which drives the rollback in backupResotre.
     */
    private void checkSystemAfterResotre(BackupConfig restoreBackupConfig
            ,RestoreResult restoreResult, boolean isRollback){
        logger.info("checkSystemAfterResotre start");
        String result = getStateWithRollback("RESULT_FAILED",isRollback);
        String resultDetail = "";
        String stateResult = "";
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CHECK_AFTER"
                    ,getStateWithRollback("RESULT_DOING", isRollback)
                    ,resultDetail));
            // A result of 1 is written only by a successful restoreSystemConfig, so this branch
            // means the restore command succeeded.
            if(1 == restoreResult.getResult()){
                restoreResult.setDoRollback(false);
                    result = getStateWithRollback("RESULT_SUCCEED",isRollback);
                    stateResult="backup.restore.state.complete.success";
                    if(restoreResult.getResult()==3){
                        restoreResult.setResult(2);
                        result = getStateWithRollback("RESULT_COPLETE_WITH_ERROR",isRollback);
                        
                        stateResult="backup.restore.state.complete.with.error";
                    }
            }else{
            	// The message key and the reported check file depend on isRollback. If no check
            	// file was recorded, the literal text "null" is used as its path.
            	stateResult="backup.restore.state.complete.failed";
                //失败则会回滚
                BackupFile cleanFile = null;
                String cleanFileName = "null";
                String resKey = "backup.restore.error.checkfile";
                if(isRollback){
                    resKey = "backup.restore.rollback.error.checkfile"; 
                    resultDetail = "rollback restore check error.check file :";
                    cleanFile = restoreResult.getRestoreRollbackCheckFile();
                }else{
                    resultDetail = "restore check error.check file :";
                    cleanFile = restoreResult.getRestoreCheckFile();
                }
                if(cleanFile != null){
                    cleanFileName = cleanFile.getFilePath();
                }
                // Without an action to localize with, the step detail falls back to the plain
                // English prefix followed by the path.
                if(currentAction!=null){
                    resultDetail = currentAction.getText(resKey, new String[]{cleanFileName});
                }else{
                    resultDetail += cleanFileName;
                }
                restoreResult.addMessage(new ErrorInfo(resKey,new String[]{cleanFileName}));
                
                // doRollback is set to true only in this branch. The catch below sets it to false,
                // so an exception during the check itself never starts a rollback.
                restoreResult.setDoRollback(true);
                restoreResult.setResult(3);
                result = getStateWithRollback("RESULT_FAILED",isRollback);
            }
        }catch(Throwable e){
            restoreResult.setDoRollback(false);
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            result = getStateWithRollback("RESULT_FAILED",isRollback);
            // The rollback-specific key is used here even on a first restore, and recordState
            // passes it through unchanged because it is not in its mapping.
            stateResult="backup.restore.state.failed.rb.check.error";
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            logger.error(e.getMessage(),e);
        }finally{
            // In rollback mode, the detail is prefixed with the first check's detail, mirroring
            // restoreSystemConfig.
            if(isRollback){
                StepResult preRestoreCheckResult = restoreResult.getPreRestoreCheckStepResult();
                if(preRestoreCheckResult!=null ){
                    resultDetail = "[" + preRestoreCheckResult.getStepDetail() + "][" + resultDetail + "]";
                }
            }
            // The database state is recorded on every path. Passing isRollback lets recordState
            // switch the key to its rollback variant.
            recordState(stateResult, restoreResult.getCurrentSysytemRecoveryDBBean(), restoreResult.getMessages(), isRollback);
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CHECK_AFTER"
                            ,result,resultDetail));
            
        }
    }
    /**
     * Deletes the queued files. A file that fails to delete
     * does not stop the others. The step detail is always the list of failed deletions, which
     * replaces any exception text.
     */
    private void cleanTempData(BackupConfig restoreBackupConfig,RestoreResult restoreResult){
        logger.info("cleanTempData start");
        String result = "RESULT_FAILED";
        String resultDetail = "";
        StringBuffer errors = new StringBuffer();
        try{
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CLEAN_DATA","RESULT_DOING",resultDetail));
            List<BackupFile> files = restoreResult.getCleanFiles();
            // An empty or null list skips the loop, and the step still succeeds.
            if(!BackupConfigUtil.isCollectionEmpty(files)){
                for(BackupFile file : files){
                    try{
                        logger.info("clean backup file:"+file.getFilePath());
                        SystemCmdTool.deleteFile(file.getFilePath());    
                    }catch(Exception e){
                        // Each failure appends the path followed directly by "delete failed. ", so
                        // "/tmp/a" gives "/tmp/adelete failed. ".
                        errors.append(file.getFilePath()+"delete failed. ");
                        logger.error(e.getMessage(),e);
                    }
                }
            }
            // Reached even when individual deletions failed; those failures show only in the step
            // detail.
            result = "RESULT_SUCCEED";
        }catch(Throwable e){
            resultDetail = BackupUtil.getExceptionText(currentAction, e);
            logger.error(resultDetail,e);
        }finally{
            resultDetail = errors.toString();
            backupProgress.setStepResult(new StepResult(
                    "STEP_RESTORE_CLEAN_DATA",result,resultDetail));
        }
        
    }
    
    public static BackupResotre getInstance(){
        return instance;
    }
    
    /**
     * Restores a chosen record directly, with no snapshot and no automatic second rollback. It
     * reuses the same check, stop, restore, verify and finish steps as backupResotre.
     */
    public RestoreResult rollbackConfig(ConfigBackupDBBean rollbackConfigDBBean) throws Throwable{
        logger.info("rollbackConfig start");
        RestoreResult rollbackResult = new RestoreResult();
        // Published before any work starts, so getLastRestoreResult reflects the run in progress.
        // Presetting result 3 leaves a failed result if an exception escapes.
        lastRestoreResult = rollbackResult;
        rollbackResult.setResult(3);
        BackupConfig rollbackBackupConfig = null;
        // This first try sits outside the finally block that calls finishRestore. A failed check
        // or stop therefore never tries to start services, and stopBackService has already
        // restarted the monitor itself on a partial stop.
        try{
            //获取要恢复的文件对象
            rollbackBackupConfig = BackupConfigUtil.getRestoreBackupConfig(rollbackConfigDBBean);
            
            checkResotreConfigBefore(rollbackBackupConfig);
            
            stopBackService();
        }catch(ConfigBackupException e){
            backupProgress.setRunning(false);
            
            rollbackResult.setResult(3);
            rollbackResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
            throw e;
        }catch(Throwable e){
            backupProgress.setRunning(false);
            
            rollbackResult.setResult(3);
            rollbackResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
            throw e;
        }
        try{
            //调用命令行还原文件配置
            rollbackConfigDBBean.setAdmin("systemRollback");
            rollbackResult.setCurrentSysytemRecoveryDBBean(rollbackConfigDBBean);
            recordState("backup.restore.state.start", rollbackResult.getCurrentSysytemRecoveryDBBean(), rollbackResult.getMessages(), false);
            // isRollback is false here, so progress and database states read like a normal
            // restore. A failed check sets doRollback, but nothing acts on it in this method.
            restoreSystemConfig(rollbackBackupConfig, rollbackResult, false);
            recordState("backup.restore.state.check.start", rollbackResult.getCurrentSysytemRecoveryDBBean(), rollbackResult.getMessages(), false);
            checkSystemAfterResotre(rollbackBackupConfig, rollbackResult, false);
        }catch(Throwable e){
            backupProgress.setRunning(false);
            
            rollbackResult.setResult(3);
            rollbackResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
            throw e;
        }finally{
            
            // Runs even while an exception propagates, so temporary files are cleaned, services
            // are restarted and the running flag is cleared.
            finishRestore(rollbackBackupConfig, rollbackResult);
            
        }
        return rollbackResult;
    }
    
    /**
     * Maps a state key to its rollback variant when isRollback is set, turns it into a description
     * together with the accumulated messages, and writes that description into the bean's fileDesc
     * before persisting it. For example, ("backup.restore.state.start", true) gives
     * "backup.restore.state.failed.rb.start", while "backup.restore.state.complete.with.error"
     * maps to itself. All errors, including a null bean, are logged rather than thrown, so
     * recording a state never interrupts a restore.
     */
    public void recordState(String state,ConfigBackupDBBean bean
            ,List<ErrorInfo> messages
            ,boolean isRollback){
        
        try{
            String stateResult = state;
            
            if(isRollback){
                if("backup.restore.state.start".equals(state)){
                    stateResult ="backup.restore.state.failed.rb.start";
                }
                if("backup.restore.state.check.start".equals(state)){
                    stateResult ="backup.restore.state.failed.rb.check.start";
                }
                if("backup.restore.state.check.error".equals(state)){
                    stateResult ="backup.restore.state.failed.rb.check.error";
                }
                
                if("backup.restore.state.complete.success".equals(state)){
                    stateResult ="backup.restore.state.failed.rb.complete.success";
                }
                if("backup.restore.state.complete.with.error".equals(state)){
                    stateResult ="backup.restore.state.complete.with.error";
                }
                if("backup.restore.state.complete.failed".equals(state)){
                    stateResult ="backup.restore.state.failed.rb.complete.failed";
                }
            }
            
            String stateDesc = BackupUtil.getRestoreStateDesc(stateResult,messages);
            
            bean.setFileDesc(stateDesc);
            
            MySQLMaintenance.updateRecoveryInfo(bean);
        }catch(ConfigBackupException e){
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
        }catch(Throwable e){
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
        }
    }
    
    /**
     * Main restore path. Phase one checks the file and stops services; phase two saves the current
     * state, restores, verifies and, if verification fails, restores the saved state.
     * finishRestore then cleans up and restarts. Result codes: 0 when the configuration was
     * already the same, 1 on success, 3 on failure.
     */
    public RestoreResult backupResotre(ConfigBackupDBBean configBackupDBBean
            ,BackupMoInfo checkedMoInfo) throws Throwable{
        logger.info("backupResotre start");
        RestoreResult restoreResult = new RestoreResult();
        restoreResult.setResult(3);
        lastRestoreResult = restoreResult;
        BackupConfig restoreBackupConfig = null;
        String resultDetail = "";
        try{
            
            //获取要恢复的文件对象
            restoreBackupConfig = BackupConfigUtil.getRestoreBackupConfig(configBackupDBBean);
            
            checkResotreConfigBefore(restoreBackupConfig);
            
            // As in rollbackConfig, a failure here rethrows without calling finishRestore, because
            // services were either never stopped or the monitor was already restarted.
            stopBackService();
        }catch(ConfigBackupException e){
            backupProgress.setRunning(false);
            
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg);
            throw e;
        }catch(Throwable e){
            backupProgress.setRunning(false);
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(errorMsg,e);
            throw e;
            
        }
        try{
            
            // A false return means the running configuration already matches the backup, so no
            // restore or rollback is needed.
            if(saveSystemState(restoreBackupConfig,restoreResult,checkedMoInfo)){
                
                
                //状态为系统开始恢复
                recordState("backup.restore.state.start", restoreResult.getCurrentSysytemRecoveryDBBean(), restoreResult.getMessages(), false);
                
                // The same object comes back, so the reassignment does not change which result is
                // returned.
                restoreResult = restoreSystemConfig(restoreBackupConfig,restoreResult, false);
                //状态为还原结果核查
                recordState("backup.restore.state.check.start", restoreResult.getCurrentSysytemRecoveryDBBean(), restoreResult.getMessages(), false);
                
                checkSystemAfterResotre(restoreBackupConfig,restoreResult, false);
                if(restoreResult.isDoRollback()){
                    
                    // A separate result keeps the rollback's code and messages from overwriting
                    // the failed restore's. It shares the recovery bean, so both passes update the
                    // same database row.
                    RestoreResult rollbackResult = new RestoreResult();
                    rollbackResult.setCurrentSysytemRecoveryDBBean(restoreResult.getCurrentSysytemRecoveryDBBean());
                    rollbackResult.addMessages(restoreResult.getMessages());
                    // Copies of the two step results are taken before those steps are reset to
                    // RESULT_WAIT_TO_DO. In rollback mode they supply the bracketed prefix for
                    // each step's detail.
                    rollbackResult.setPreRestoreStepResult(new StepResult(backupProgress.getResult("STEP_RESTORE_COFIG_RESTORE")));
                    rollbackResult.setPreRestoreCheckStepResult(new StepResult(backupProgress.getResult("STEP_RESTORE_CHECK_AFTER")));
                    backupProgress.setStepResult(new StepResult(
                            "STEP_RESTORE_COFIG_RESTORE"
                            ,"RESULT_WAIT_TO_DO",resultDetail));
                    backupProgress.setStepResult(new StepResult(
                            "STEP_RESTORE_CHECK_AFTER"
                            ,"RESULT_WAIT_TO_DO",resultDetail));
                    
                    recordState("backup.restore.state.start", rollbackResult.getCurrentSysytemRecoveryDBBean(), rollbackResult.getMessages(), true);
                    
                    //回滚配置
                    restoreSystemConfig(restoreResult.getCurrentSystemStateSaveConfig(),rollbackResult, true);
                    recordState("backup.restore.state.check.start", rollbackResult.getCurrentSysytemRecoveryDBBean(), rollbackResult.getMessages(), true);
                    //验证回滚结果
                    checkSystemAfterResotre(restoreResult.getCurrentSystemStateSaveConfig(),rollbackResult, true);
                    // The rollback's code (1 or 3) is carried into finishRestore, where 3 stops
                    // the services from being started.
                    restoreResult.setDoRollbackResult(rollbackResult.getResult());
                    restoreResult.addAllDoRollbackMessage(rollbackResult.getMessages());
                    
                    // Any files the rollback queued are moved to the outer result, because
                    // finishRestore cleans only that result's list.
                    if(rollbackResult.getCleanFiles()!=null && rollbackResult.getCleanFiles().size()>0){
                        for(BackupFile file:rollbackResult.getCleanFiles()){
                            restoreResult.addCleanFile(file);
                        }
                    }
                }
                
            }else{
                // On the same-config path, both steps are marked cancelled and the result is set
                // to 0. finishRestore still deletes the unused snapshot and restarts the services.
                backupProgress.setStepResult(new StepResult(
                        "STEP_RESTORE_COFIG_RESTORE"
                        ,"RESULT_SAME_CFG_CANCEL",resultDetail));
                backupProgress.setStepResult(new StepResult(
                        "STEP_RESTORE_CHECK_AFTER"
                        ,"RESULT_SAME_CFG_CANCEL",resultDetail));
                restoreResult.setResult(0);
                
            }
            
        }catch(ConfigBackupException e){
            backupProgress.setRunning(false);
            
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(" backupResotre ->"+errorMsg,e);
            throw e;
        }catch(Throwable e){
            backupProgress.setRunning(false);
            
            restoreResult.setResult(3);
            restoreResult.addMessage(BackupUtil.getErrorInfo(e));
            
            String errorMsg = BackupUtil.getExceptionText(currentAction, e);
            logger.error(" backupResotre ->"+errorMsg,e);
            throw e;
            
        }finally{
            logger.info("backupResotre finally");
            // restoreBackupConfig is non-null here, because phase one returned normally.
            // finishRestore runs even if an exception is propagating.
            finishRestore(restoreBackupConfig,restoreResult);
            
        }
        
        return restoreResult;
    }
    /**
     * Returns the live shared object, so readers see each step update as it is written.
     */
    public BackupProgress getProgress(){
        return backupProgress;
    }
    /**
     * Null after beginOperator until backupResotre or rollbackConfig creates a new result.
     */
    public RestoreResult getLastRestoreResult(){
        return lastRestoreResult;
    }
    
    /**
     * Runs a command line through Runtime.exec, reading standard output completely before reading
     * the error output. Success is preset to true and turned false only by error text, so the
     * process exit value does not affect the result. Any failure to run or read the command is
     * rethrown as a ConfigBackupException.
     */
    private static CmdResult exeCmd(String cmd) throws ConfigBackupException {
        
        InputStream in = null;
        InputStream errorIn = null;
        BufferedReader read = null;
        BufferedReader errorRead = null;
        CmdResult cmdResult = new CmdResult();
        cmdResult.setCmd(cmd);
        cmdResult.setSuccess(true);
        
        try {
            logger.debug("exe cmd: " + cmd);
            Process p = Runtime.getRuntime().exec(cmd);
            
            StringBuffer buffer = new StringBuffer();
            in = p.getInputStream();
            if(null!=in){
                read = new BufferedReader(new InputStreamReader(in));
                String line;
                // Lines are appended without separators, so output "a" and "b" on two lines
                // becomes "ab".
                while((line = read.readLine())!=null){
                    buffer.append(line);
                }
            }
            
            cmdResult.setDisplayMessage(buffer.toString());
            
            logger.info("run result:"+cmdResult.getDisplayMessage());
            
            
            
            StringBuffer errorBuffer = new StringBuffer();
            errorIn = p.getErrorStream();
            if(null!=errorIn){
                errorRead = new BufferedReader(new InputStreamReader(errorIn));
                String line;
                while((line = errorRead.readLine())!=null){
                    errorBuffer.append(line);
                }
                if(errorBuffer.length()>0){
                    logger.error("errorBuffer content is:"+errorBuffer.toString());
                }
            }
            // Non-empty error output fails the command unless it contains the command-line
            // password warning text. In that case success stays true, and the text is only logged.
            if(errorBuffer.length()>0 && 
                    !errorBuffer.toString().contains("Using a password on the command line interface can be insecure")){
                
                cmdResult.setSuccess(false);
                cmdResult.setErrorMessage(errorBuffer.toString());
            } 
            
        }catch (Throwable e) {
            
            // Exec and read errors are wrapped with their message as the parameter. The finally
            // block still closes whatever streams were opened.
            throw new ConfigBackupException(571636,new String[]{e.getMessage()},e);
        }finally{
            // Each stream and reader is closed in its own try, so one failed close does not stop
            // the others; the error streams are closed by closeErrorStream.
            if(null!= in){
                try{
                    in.close();
                }catch (Throwable e) {
                    logger.error(e.getMessage(),e);
                }
            }
            if(null != read){
                try{
                    read.close();
                }catch (Throwable e) {
                    logger.error(e.getMessage(),e);
                }
            }
            closeErrorStream(errorIn,errorRead);
        }
        return cmdResult;
    }
    
    /**
     * Closes the error stream and then its reader, logging each failure separately so that both
     * closes are always attempted.
     */
    private static void closeErrorStream(InputStream errorIn,BufferedReader errorRead){
        if(null!= errorIn){
            try{
                errorIn.close();
            }catch (Throwable e) {
                logger.error(e.getMessage(),e);
            }
        }
        if(null != errorRead){
            try{
                errorRead.close();
            }catch (Throwable e) {
                logger.error(e.getMessage(),e);
            }
        }
        
    }
    
    /**
     * Calls backupResotre directly with an empty record and null MO info, without beginOperator,
     * and prints any exception that escapes.
     */
    public static void main(String[] args) {
        ConfigBackupDBBean configBackupDBBean = new ConfigBackupDBBean();
        try {
            BackupResotre.getInstance().backupResotre(configBackupDBBean,null);
        } catch (ConfigBackupException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
    }
    

}
