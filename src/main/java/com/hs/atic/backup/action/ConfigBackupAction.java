/*
 * Serves the configuration backup management pages as a Struts2 action: request parameters arrive
 * through the setters, and each entry method either returns a view name or writes its reply with
 * responseResult. list pages through the stored backups and records the session id, which
 * recoverFile later requires back as passcode before the restore view opens; checkConfigMO
 * compares MO figures, startRecovery runs the restore with the MO figures passed in as
 * checkdMaxMoId and checkdCountMoId, and progressInfo and getLastResult report on the restore that
 * BackupResotre runs. Export takes two calls: downloadFile prepares a file and records its full
 * name in the session, and exportFile streams it only when the requested name matches, then
 * forgets the name and deletes the file. Backup, import, delete, restore, rollback, confirm and
 * export outcomes are written to the system operation log through processOpeLog.
 */
package com.hs.atic.backup.action;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.backup.BackupResotre;
import com.hs.atic.backup.model.DisplayRestoreResult;
import com.hs.atic.backup.model.ProgressInfoBean;
import com.hs.atic.backup.model.RestoreResult;
import com.hs.atic.backup.util.BackupUtil;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupMoInfo;
import com.hs.atic.sdk.backup.form.BackupProgress;
import com.hs.atic.sdk.backup.form.BackupResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.form.StepResult;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.system.form.HaInfoForm;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * 专家配置备份管理Action
 */
public class ConfigBackupAction extends BaseAction
{

    private static final long serialVersionUID = 1769261705052273346L;
    
    /**
     * 会话中记录可导出文件全名的属性名
     */
    private static final String EXPORT_FILE_ATTR = "configBackupExportFileWholeName";
    
    /**
     * 配置恢复日志操作ID
     */
    public static final String CONFIG_RECOVERY = "atic.system.config.recovery.operation";
    
    /**
     * 配置删除日志操作Id
     */
    public static final String CONFIG_DELETE = "atic.system.config.delete.operation";
    
    /**
     * 配置备份日志操作Id
     */
    public static final String CONFIG_BACKUP = "atic.system.config.backup.operation";
    
    /**
     * 配置导入日志操作Id 
     */
    public static final String CONFIG_IMPORT = "atic.system.config.import.operation";
    
    /**
     * 配置导出日志操作Id 
     */
    public static final String CONFIG_EXPORT = "atic.system.config.export.operation";
    
    /**
     * 配置恢复失败回滚日志操作Id
     */
    public static final String CONFIG_ROLLBACK = "atic.system.config.rollback.operation";
    
    /**
     * 配置恢复失败回滚提醒强系统状态日志操作Id
     */
    public static final String SYSTEM_STATE_CONFIRM = "atic.system.config.syatem.state.confirm.operation";
    
    
    
    
    /**
     * Used by most methods here; a few error paths write through the separately named LOG and log
     * loggers instead.
     */
    private  final  static  CodeLog logger =
            FELogFactory.getInstance("vsm_atic_ui_backup", AticConstants.ATIC_BACKUP_LOG_ID);

    /**
     * 备份文件描述
     */
    private String backupdesc = null;

    /**
     * 专家备份文件列表
     */
    private List<ConfigBackupDBBean> backupList = new  ArrayList<ConfigBackupDBBean>();

    /**
     * 恢复进度条信息
     */
    private List<ProgressInfoBean> recoverStepList = new  ArrayList<ProgressInfoBean>();

    /**
     * 上载文件
     */
    private File backupFile = null;

    /**
     * 上载文件描述
     */
    private String uploadBackupdesc = null;

    /**
     * 排序类型
     */
    private String sortType = null;

    /**
     * 排序字段
     */
    private String sortField = null;

    /**
     * 配置恢复的ID
     */
    private int configId = 0;
    
    
    /**
     * 恢复备份配置文件名称
     */
    private String fileName;
    
    /**
     * 要删除的文件列表
     */
    private List<Integer> configFileIdList = new  ArrayList<Integer>();
    
    /**
     * 下载配置文件ID
     */
    private int downLoadFileId = 0;
    
    /**
     * 下载配置文件名称
     */
    private String downLoadFileName = null;
    
    /**
     * 当前配置文件MaxMoId
     */
    private int checkdMaxMoId = 0;
    
    /**
     * 当前配置文件countMoId
     */
    private int checkdCountMoId = 0;
    
    /**
     * 导出文件的全名
     */
    private String downLoadFileWholeName = "";

    /**
     * 刚备份或下载文件名称
     */
    private String tempName = "";
    
    /**
     * 文件路径
     */
    private String filePath = "";
    
    /**
     * 用户恢复通过入口令
     */
    private String passcode;
    
    /**
     * 当前会话的ID
     */
    private String currentPassCode;
    
    /**
     * 获取备份文件描述
     * @return
     */
    public String getBackupdesc()
    {
        return backupdesc;
    }


    /**
     * 获取专家配置恢复进度
     * @return
     */
    public List<ProgressInfoBean> getRecoverStepList()
    {
        return recoverStepList;
    }


    public void setRecoverStepList(List<ProgressInfoBean> recoverStepList)
    {
        this.recoverStepList = recoverStepList;
    }


    /**
     *  设置备份文件描述
     * @param backupdesc
     */
    public void setBackupdesc(String backupdesc)
    {
        this.backupdesc = backupdesc;
    }


    /**
     * 获取上载备份文件
     * @return
     */
    public File getBackupFile()
    {
        return backupFile;
    }


    /**  
     * 设置上载备份文件
     * @param backupFile
     */ 
    public void setBackupFile(File backupFile)
    {
        this.backupFile = backupFile;
    }


    
    /**
     * 获取要删除的文件列表
     * @return
     */
    public List<Integer> getConfigFileIdList()
    {
        return configFileIdList;
    }


    /**
     * 设置要删除的文件列表
     * @param configFileIdList
     */
    public void setConfigFileIdList(List<Integer> configFileIdList)
    {
        this.configFileIdList = configFileIdList;
    }


    /**
     * 获取配置备份列表
     * @return
     */
    public List<ConfigBackupDBBean> getBackupList()
    {
        return backupList;
    }


    /**
     *  设置配置备份列表
     * @param backupList
     */
    public void setBackupList(List<ConfigBackupDBBean> backupList)
    {
        this.backupList = backupList;
    }


    /**
     * 获取专家配置恢复ID
     * @return
     */
    public int getConfigId()
    {
        return configId;
    }


    /**
     * 设置专家配置恢复ID
     * @param configId
     */
    public void setConfigId(int configId)
    {
        this.configId = configId;
    }


    /**
     * 获取恢复备份配置文件名称
     * @return
     */
    public String getFileName()
    {
        return fileName;
    }


    /**
     * 设置恢复备份配置文件名称
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }


    /**
     *  获取排序类型
     * @return
     */
    public String getSortType()
    {
        return sortType;
    }


    /**
     *   设置排序类型
     * @param sortType
     */
    public void setSortType(String sortType)
    {
        this.sortType = sortType;
    }


    /**
     * 获取排序字段
     * @return
     */
    public String getSortField()
    {
        return sortField;
    }


    /**
     *  设置排序字段
     * @param sortField
     */
    public void setSortField(String sortField)
    {
        this.sortField = sortField;
    }


    /**
     * 获取下载文件ID
     * @return
     */
    public int getDownLoadFileId()
    {
        return downLoadFileId;
    }


    /**
     * 设置下载文件ID
     * @param downLoadFileId
     */
    public void setDownLoadFileId(int downLoadFileId)
    {
        this.downLoadFileId = downLoadFileId;
    }


    /**
     * 获取上传文件描述
     * @return
     */
    public String getUploadBackupdesc()
    {
        return uploadBackupdesc;
    }


    /**
     * 设置上传文件描述
     * @param uploadBackupdesc
     */
    public void setUploadBackupdesc(String uploadBackupdesc)
    {
        this.uploadBackupdesc = uploadBackupdesc;
    }


    /**
     * 获取下载配置文件名称
     * @return
     */
    public String getDownLoadFileName()
    {
        return downLoadFileName;
    }


    /**
     * 设置下载配置文件名称
     * @param downLoadFileName
     */
    public void setDownLoadFileName(String downLoadFileName)
    {
        this.downLoadFileName = downLoadFileName;
    }


    /**
     * 获取当前配置文件MaxMoId
     * @return
     */
    public int getCheckdMaxMoId()
    {
        return checkdMaxMoId;
    }


    /**
     * 设置当前配置文件MaxMoId
     * @param checkdMaxMoId
     */
    public void setCheckdMaxMoId(int checkdMaxMoId)
    {
        // startRecovery copies this into BackupMoInfo.setMaxMOId; it stays 0 when the request does
        // not supply it. checkConfigMO's reply carries the running system's max MO id as its third
        // comma-separated field.
        this.checkdMaxMoId = checkdMaxMoId;
    }


    /**
     * 获取当前配置文件countMoId
     * @return
     */
    public int getCheckdCountMoId()
    {
        return checkdCountMoId;
    }


    /**
     * 设置当前配置文件countMoId
     * @param checkdCountMoId
     */
    public void setCheckdCountMoId(int checkdCountMoId)
    {
        // startRecovery copies this into BackupMoInfo.setMoCount; it stays 0 when absent.
        // checkConfigMO's reply carries the running system's MO count as its fourth field.
        this.checkdCountMoId = checkdCountMoId;
    }


    /**
     * 获取导出文件的全名
     * @return
     */
    public String getDownLoadFileWholeName()
    {
        return downLoadFileWholeName;
    }


    /**
     * 设置导出文件的全名
     * @param downLoadFileWholeName
     */
    public void setDownLoadFileWholeName(String downLoadFileWholeName)
    {
        // exportFile compares this request value with the name downloadFile stored under
        // EXPORT_FILE_ATTR and streams nothing unless the two are equal.
        this.downLoadFileWholeName = downLoadFileWholeName;
    }


    
    public String getTempName()
    {
        return tempName;
    }


    
    public void setTempName(String tempName)
    {
        // Appears only as the configuration name in the export log entries written by exportFile.
        this.tempName = tempName;
    }


    
    public String getFilePath()
    {
        return filePath;
    }


    
    public void setFilePath(String filePath)
    {
        // exportFile sends this value unchanged as the Content-Disposition header; downloadFile
        // builds its own local filePath of the form attachment;filename=<name> and returns it in
        // its reply rather than setting this field.
        this.filePath = filePath;
    }


    /**
     * 初始化专家配置备份列表
     */
    public String list() 
    {
        // The session id is read here and kept in currentPassCode, readable through
        // getCurrentPassCode; recoverFile later accepts only a passcode equal to the id of the
        // session it runs in.
        ActionContext ctx = ActionContext.getContext();
        if(null != ctx)
        {
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");

            currentPassCode = request.getSession().getId();
        }
            
        Map<String, String> map = new HashMap<String, String>();

        try {
           
            this.queryCommonReatime(map);
            
        } catch(Exception e) {
            logger.error(e.getMessage(), e);
            // Any failure while querying leaves the page with an empty table and a zero total
            // instead of an error result, so the view is still rendered.
            List<ConfigBackupDBBean>  configBackupDBBeanList = new  ArrayList<ConfigBackupDBBean>();
            backupList  = configBackupDBBeanList;
            total = 0;
            return "success";
        } finally {
            // The map only carries sort parameters for this one query, so it is cleared whether or
            // not the query threw.
            map.clear();
        }
        
        return "success";
    }

    /**
     * 检查系统状态是否正确
     */
    public void checkState()
    {
        // A missing service leaves state at 0, which is reported as success; 5 answers sig and
        // every other value answers error.
        int state = 0;
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        if(null != backupService)
        {
            state = backupService.getCurrentSystemState();
            
        }
        if(state == 0)
        {
            responseResult("success");
        }
        else
        if(state == 5)
        {
            responseResult("sig");
        }
        else
        {
            responseResult("error");
        }
    }
    
    /**
     * 显示确认界面
     */
    public String showConfirmDailog()
    {
        return "success";
    }
    
    /**
     * 显示最新的恢复结果
     */
    public void displayLastResult()
    {
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        String desc = null;
        ConfigBackupDBBean config = null;
        Map<String,String> map = new HashMap<String,String>();

        // With no service nothing is written to the response, so the caller gets an empty body.
        if(null != backupService)
        {
            try
            {
                config = backupService.getRecoveryConfig();
                if(null != config)
                {
                    desc = config.getFileDesc();
                    
                    // The description stored with the configuration under recovery is handed to
                    // BackupUtil together with this action, and the result and detail it returns
                    // are sent as lastResult and lastResultDetail.
                    DisplayRestoreResult displayRestoreResult = BackupUtil.getDisplayRestoreResult(desc, this);
                    map.put("lastResult", displayRestoreResult.getResult());
                    map.put("lastResultDetail", displayRestoreResult.getDetail());
                    responseResult(map);
                }
                else
                {
                    // The literal text null tells the page there is no configuration under
                    // recovery.
                    responseResult("null");
                }

            }
            catch(Exception e)
            {
                logger.error(e.getMessage(), e);
                responseResult("error");
                
            }
        }
    }
    
    /**
     * 确认恢复结果
     */
    public void confirmConfig()
    {
        // Stays false when the service is unavailable, so that case is logged and answered as a
        // failure.
        boolean state = false;
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        if(null != backupService)
        {
            state = backupService.comfirmRestoreSuccess();

        }
        
        if(state)
        {
            processOpeLog(true, SYSTEM_STATE_CONFIRM);
            responseResult("success");
        }
        else
        {
            processOpeLog(false, SYSTEM_STATE_CONFIRM);
            responseResult("error");
        }
        
    }
    
    /**
     * 界面显示错误信息
     * @param error
     */
    public void responseError(String error)
    {
        responseResult(error);
    }
    
    
    /**
     * 进入回滚配置页面
     */
    public String rollBackConfig()
    {
        return "success";
    }
    
    /**
     * 开始回滚配置
     */
    public void startRollBack()
    {
        ConfigBackupDBBean rollbackConfigDBBean = null;
        
        RestoreResult result = new RestoreResult();
        IATICConfigBackupService backupConfigService = BackupUtil.getATICConfigBackupService();
        if(null != backupConfigService)
        {
            try
            {
                // getRecoveryConfig supplies the configuration whose restore is rolled back; when
                // it returns null no reply is written at all.
                rollbackConfigDBBean = backupConfigService.getRecoveryConfig();

                if(null != rollbackConfigDBBean)
                {
                    try
                    {
                        result = BackupResotre.getInstance().rollbackConfig(rollbackConfigDBBean);
                        // A result code of 1 counts as success; the code only selects the log
                        // entry, and the page receives success whenever rollbackConfig returns
                        // without throwing.
                        if(result.getResult() == 1)
                        {
                            processOpeLog(true, rollbackConfigDBBean.getFileName(), 
                                    CONFIG_ROLLBACK);
                            
                            
                        }
                        else
                        {
                            processOpeLog(false, rollbackConfigDBBean.getFileName(), 
                                    CONFIG_ROLLBACK);
                        }
                        responseResult("success");
                        
                    }
                    catch(Exception e)
                    {
                        logger.error(e.getMessage(), e);
                        processOpeLog(false, rollbackConfigDBBean.getFileName(), 
                                CONFIG_ROLLBACK);
                        responseResult("error");
                        
                    }
                    catch (Throwable e)
                    {
                        // Throwable is caught as well, so errors too produce a failure log entry
                        // and an error reply.
                        logger.error(e.getMessage(), e);
                        processOpeLog(false, rollbackConfigDBBean.getFileName(), 
                                CONFIG_ROLLBACK);
                        responseResult("error");
                    }
                    
                }

            }
            catch (ConfigBackupException e)
            {
                // Only getRecoveryConfig can reach this handler, because the inner handlers take
                // everything rollbackConfig throws; no file name is known here, so the
                // two-argument log form is used.
                logger.error(e.getMessage(), e);     
                processOpeLog(false, CONFIG_ROLLBACK);
                responseResult("error");
            }
            
        }
        
        
    }
    
    public String getPasscode()
    {
        return passcode;
    }

    
    public void setPasscode(String passcode)
    {
        // recoverFile compares this against the current session id; list stores that id in
        // currentPassCode.
        this.passcode = passcode;
    }

    
    public String getCurrentPassCode()
    {
        return currentPassCode;
    }

    
    public void setCurrentPassCode(String currentPassCode)
    {
        this.currentPassCode = currentPassCode;
    }


    /**
     * 专家配置恢复
     * @return
     */
    public String recoverFile()
    {
        ActionContext ctx = ActionContext.getContext();
        String sessionId = null;
        if(null != ctx)
        {
            HttpServletRequest  request = (HttpServletRequest) ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            sessionId = request.getSession().getId();
            // A null passcode or one taken from another session fails the equals check and returns
            // the authority view; without an action context the check is skipped and success is
            // returned.
            if(!sessionId.equals(passcode))
            {
                logger.error("session id is not same with currentSession id, code in page is: " + passcode
                                                  + ", the truly session is: "+sessionId);
                return "authority";
            }
        }
        

        return "success";
    }

    /**
     * 开始专家配置恢复
     */
    public void startRecovery()
    {
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        logger.info("startRecovery:" + configId);
        ConfigBackupDBBean configBackupDBBean = null;
        BackupMoInfo backupMoInfo = new BackupMoInfo();
        if(null != backupDBService)
        {
            // configId picks the stored backup; with no DB service or no matching record nothing
            // is written to the response.
            configBackupDBBean = backupDBService.findConfig(configId);
        }
        
        if(null != configBackupDBBean)
        {
            try
            {
                // The MO figures come from the request fields, 0 when absent, not from the stored
                // backup record.
                backupMoInfo.setMaxMOId(checkdMaxMoId);
                backupMoInfo.setMoCount(checkdCountMoId);
                RestoreResult result = BackupResotre.getInstance().backupResotre(configBackupDBBean, backupMoInfo);
                // Result code 1 means success for logging only; the reply is success in both
                // branches, and only a thrown exception or error turns it into error.
                if(result.getResult() == 1)
                {
                    processOpeLog(true, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                }
                else
                {
                    processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                }
                responseResult("success");
            }
            catch(Exception e)
            {
                logger.error(e.getMessage(), e);
                processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                responseResult("error");
            }
            catch (Throwable e)
            {
                logger.error(e.getMessage(), e);
                processOpeLog(false, configBackupDBBean.getFileName(), CONFIG_RECOVERY);
                responseResult("error");
            }
        }
    }

    /**
     * 获取最近一次恢复结果
     */
    public void getLastResult()
    {
        logger.info("start getLastResult");
        // Reads the outcome BackupResotre keeps for the latest restore; null is sent as none,
        // otherwise the numeric code is sent as text, e.g. 1 becomes "1".
        RestoreResult result = BackupResotre.getInstance().getLastRestoreResult();
        logger.info("getLastResult:" + result);
        if(null != result)
        {
            logger.info("getLastResult:" + result.getResult());
            logger.info("getLastResult.result:" + result.getResult() + "");
            responseResult(result.getResult() + "");
        }
        else
        {
            responseResult("none");
        }
    }

    /**
     * 获取进度条信息
     */
    public void progressInfo()
    {          
        // getProgress and getResult(step) are dereferenced without checks, so both must return
        // non-null whenever this is polled.
        BackupProgress process = BackupResotre.getInstance().getProgress();
        
        StringBuffer result = new StringBuffer();
        result.append(process.getPercent());
        
        List<String> steps = process.getSteps();
        
        Map<String,Object> map = new HashMap<String,Object>();
        
        // The reply map holds the overall percentage under percent and one ProgressInfoBean per
        // step, keyed by the step name.
        map.put("percent", process.getPercent());
        
        for(int i = 0; i < steps.size(); i++)
        {
            String step = steps.get(i);
            StepResult stepResult = process.getResult(step);
            // Each bean carries the mapped status, the raw result string and the detail; e.g. a
            // step in RESULT_DOING with an empty detail becomes status 2, RESULT_DOING, detail 0.
            map.put(step , new ProgressInfoBean(dealStepResult(stepResult.getResult()) ,stepResult.getResult(),
                                dealStepDetail(stepResult.getStepDetail())));
            
        }
        
        responseResult(map);

    }

    
    /**
     * 将步骤的结果转换为状态，其中0表示未执行的步骤，1表示成功的步骤，
     * 2表示正在执行的步骤，3表示失败的步骤
     * @param stepResult
     * @return
     */
    private String dealStepResult(String stepResult)
    {
        // stepResult must be non-null because equals is called on it; any string other than the
        // five named values maps to 3.
        String status = "0";
        
        if(stepResult.equals("RESULT_WAIT_TO_DO"))
        {
            status = "0";
        }   
        else
        if(stepResult.equals("RESULT_DOING") || stepResult.equals("RESULT_DOING_RESTORE_ROLLBACK"))
        {
            status = "2";
        }
        else
        if(stepResult.equals("RESULT_SUCCEED") || stepResult.equals("RESULT_SUCCEED_RESTORE_ROLLBACK"))
        {
            status = "1";
        }
        else
        {
            status = "3";
        }
             
        return status;
    }
    
    /**
     * 当stepDetail为空时返回"0"，否则返回stepDetail
     * 
     * @param stepDetail
     * @return
     */
    private String dealStepDetail(String stepDetail)
    {
        String detail = "";
        // E.g. both null and "" become "0", while "disk full" is returned unchanged.
        if(null == stepDetail || stepDetail.equals(""))
        {
            detail ="0";
        }
        else
        {
            detail = stepDetail;
        }
        
        return detail;
    }
    
    /**
     * 查询当前页配置恢复信息
     * 
     * @param map 配置恢复信息集合
     */
    private void queryCommonReatime(Map<String, String> map)
    {
        IATICConfigBackupDBService backupConfigService = BackupUtil.getATICConfigBackupDBService();
        if(null != backupConfigService)
        {
            // Defaults apply only when sortType is absent, giving a descending sort on backupTime;
            // a request that sets sortType but not sortField passes a null sort name through.
            if(null == sortType)
            {
                sortType = "desc";
                sortField = "backupTime";
            }
            map.put("sortName", sortField);
            map.put("sortType", sortType);

            // start and pageSize are inherited paging fields; with no DB service backupList and
            // total keep their current values.
            Paging paging = backupConfigService.getBackupConfigList(map, start, pageSize);
            
            backupList = paging.getData();
            total = paging.getiCount();
        }
    }

    /**
     * 返回备份与导入界面
     * @return
     */
    public String backup()
    {
        
        return "success";
    }
    
    /**
     * 显示导入专家配置备份文件界面
     * @return
     */
    public String showImportFile()
    {
        
        logger.info("prepare to import config file info");
        return "success";
    }
    
    
    /**
     *  立即备份操作
     */
    public void backupOper()
    {
        logger.info("backupdesc:"+backupdesc);
        // The session must hold a currentUser; its user name is recorded as the admin of the new
        // backup.
        User currentUser =
                (User) ServletActionContext.getRequest().getSession().getAttribute(
                        "currentUser");
        
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        if(null != backupService)
        {
           ConfigBackupDBBean configBackupDBBean = new ConfigBackupDBBean();
           configBackupDBBean.setAdmin(currentUser.getsUserName());
           configBackupDBBean.setFileDesc(backupdesc);
            
           BackupResult backupResult;
            try
            {
                backupResult = backupService.backup(configBackupDBBean);
                
                // A result code of 3 is treated as failure and any other code as success, in which
                // case the returned ConfigBackup must carry the new file name for the log.
                if(backupResult.getReuslt().intValue() == 3)
                {
                    processOpeLog(false, CONFIG_BACKUP);
                    responseResult("error");
                }
                else
                {
                    processOpeLog(true, backupResult.getConfigBackup().getFileName(), CONFIG_BACKUP);
                    responseResult("success");
                }
                
            }
            catch (ConfigBackupException e)
            {
                logger.error(e.getMessage(), e);
                processOpeLog(false, CONFIG_BACKUP);
                // BackupUtil turns the exception into display text, which is sent in place of the
                // plain error string.
                responseResult(BackupUtil.getExceptionText(this, e));
            }
            
            
        }
        else
        {
            processOpeLog(false, CONFIG_BACKUP);
            responseResult("error");
        }
        
        
    }

    /**
     * 上传配置备份文件
     */
    public void uploadFile()
    {

        // Set before anything else, so it applies even to the early return below that writes no
        // reply.
        getResponse().setContentType("text/html");
        String installPath = "";
        BasicInfoForm basicInfoForm = BasicInfoUtil.getBasicInfo();
        if (basicInfoForm != null)
        {
            installPath = basicInfoForm.getInstallPath();
        }
        // With no basic info installPath stays empty, so the directory becomes the relative path
        // \Runtime\Tomcat6\backup; the backslashes are part of the string, and File.separator is
        // appended after it below.
        String importPath = installPath + "\\Runtime\\Tomcat6\\backup";
        // If the directory is missing and cannot be made, the method returns without any reply or
        // log entry.
        if(!createFile(importPath))
        {
            return;
        }     
        Long dateTime = System.currentTimeMillis();
        // The upload is copied under a name built from the current millisecond time, e.g. a clock
        // of 1234567890123 gives 1234567890123.db.
        String fileNameTmp = dateTime + ".db";
        importPath = importPath + File.separator + fileNameTmp;
        User currentUser =
                (User) ServletActionContext.getRequest().getSession().getAttribute(
                        "currentUser");
        
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        // With no backup service the upload is neither copied, logged nor answered.
        if(null != backupService)
        {
           ConfigBackupDBBean configBackupDBBean = new ConfigBackupDBBean();
           configBackupDBBean.setAdmin(currentUser.getsUserName());
           // backupBase tells uploadBackupFile where the copied file lies.
           configBackupDBBean.setBackupBase(importPath);
           configBackupDBBean.setFileDesc(uploadBackupdesc);
           try
           {
               // The copy must exist before uploadBackupFile runs; saveFile reports copy failures
               // as IllegalStateException, which is answered with error below.
               saveFile(backupFile, importPath);
               BackupResult backupResult = backupService.uploadBackupFile(configBackupDBBean);
               processOpeLog(true, backupResult.getConfigBackup().getFileName(), CONFIG_IMPORT);
               responseResult("success");
           }
           catch (ConfigBackupException e)
           {
               // Failures here are logged without a file name, because no returned configuration
               // exists yet.
               processOpeLog(false, CONFIG_IMPORT);
               responseResult(BackupUtil.getExceptionText(this, e));
           }
           catch (IllegalStateException e)
           {
               processOpeLog(false, CONFIG_IMPORT);
               responseResult("error");
           }
           finally
           {
               // The copy is deleted after every outcome, so uploadBackupFile has to be done with
               // the file by the time it returns; a failed delete is only logged.
               File fileTemp = new File(importPath);
               if(fileTemp.exists())
               {
                   if(false == fileTemp.delete())
                   {
                     
                       try
                       {
                           log.error("delete file failed.file : " + fileTemp.getCanonicalPath(), 0L);
                       }
                       catch (IOException e)
                       {
                           logger.error("getCanonicalPath() throws IOException" ,e);
                       }
                   }
               }
           }

        }
    }
 
    /**
     * 下载配置文件到本地磁盘
     */
    public void downloadFile()
    {
        // An invalid id or name throws LegoCheckedException out of this action before any service
        // lookup or reply.
        checkBeforeDownload(downLoadFileId, downLoadFileName);
        String downloadFileWholeName = "";
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        StringBuffer filePath = new StringBuffer("attachment;filename=");
        StringBuffer result = new StringBuffer("success,");
        String sessionID = getSession().getId();
 
        if(null != backupService && null != backupDBService )
        {
           // An unknown id is answered with the exception text for a fixed error code, and the
           // method returns.
           ConfigBackupDBBean bean =  backupDBService.findConfig(downLoadFileId);
           if(bean == null)
           {
              responseResult(BackupUtil.getExceptionText(this, new LegoCheckedException(571674L)));
              return;
           }
           try
           {
               // Only the last path element of backupBase goes into the header text, e.g. a base
               // of dir/lego_a1.db yields attachment;filename=lego_a1.db.
               File file = new File(bean.getBackupBase());
               filePath.append(file.getName());      
               
               // The admin field of the looked-up bean is overwritten with the session id before
               // the bean goes to downloadBackupFile.
               bean.setAdmin(sessionID);
               downloadFileWholeName = backupService.downloadBackupFile(bean);
               // Storing the prepared full name in the session is what lets exportFile serve it;
               // the reply reads success,<full name>,<downLoadFileName>,attachment;filename=<base
               // name>, and success is logged only later by exportFile.
               ServletActionContext.getRequest().getSession().setAttribute(EXPORT_FILE_ATTR, downloadFileWholeName);

               result.append(downloadFileWholeName).append(',').append(downLoadFileName)
                     .append(',').append(filePath.toString());
               responseResult(result.toString());
               
           }
           catch(ConfigBackupException e)
           {
              logger.error(e.getMessage(), e);
              // A failed preparation is logged as an export failure under the requested name.
              processOpeLog(false, downLoadFileName, CONFIG_EXPORT);
              responseResult(BackupUtil.getExceptionText(this, e));
           }
           
        }

    }
    
    /**
     * 下载前校验
     * @param downLoadFileId
     * @param downloadFileName
     */
    public void checkBeforeDownload(Integer downLoadFileId , String downloadFileName )
    {
        if(AticUtil.isNull(downloadFileName))
        {
            LOG.error("downloadFileName is null");
            throw new LegoCheckedException(570505L);
        }

        // Integer.toString of a negative id starts with a minus sign, so only ids from 0 up match;
        // the name must be lego_ followed by one or more letters, digits or underscores, so
        // lego_cfg01 passes and lego_cfg.db does not.
        String  downLoadFileIdRegex = "^\\d++$"; //id 是非负数
        String  downloadFileNameRegex = "^lego_\\w++$";//文件名必须为lego_xxx
        
        if (!(downLoadFileId.toString().matches(downLoadFileIdRegex) && downloadFileName
                                                                              .matches(downloadFileNameRegex)))
        {
            throw new LegoCheckedException(570505L);
        }
    }
    
    /**
     * 导出专家配置文件
     */
    public void exportFile()
    {
         Object exportable = ServletActionContext.getRequest().getSession().getAttribute(EXPORT_FILE_ATTR);
         // Export proceeds only when the session holds exactly the full name this request names;
         // otherwise a failure is logged and nothing is written.
         if (null == exportable || !exportable.equals(downLoadFileWholeName))
         {
             LOG.error("export file is not prepared in current session");
             processOpeLog(false, tempName, CONFIG_EXPORT);
             return;
         }
         // Removed before streaming, so each preparation allows one export; a repeated request
         // fails the check above.
         ServletActionContext.getRequest().getSession().removeAttribute(EXPORT_FILE_ATTR);

         getResponse().setContentType("application/x-download");
         // Uses the filePath field as the header value; nothing in this class assigns it apart
         // from its setter.
         getResponse().addHeader("Content-Disposition",filePath);
         BufferedInputStream bis = null;
         BufferedOutputStream bos = null;
         FileInputStream fileInput = null;
         try
         {
             fileInput = new FileInputStream(downLoadFileWholeName);
             bis = new BufferedInputStream(fileInput);
             bos = new BufferedOutputStream(getResponse().getOutputStream());
             int bytesRead = 0;
             // Copies in 1 MiB chunks; read returns -1 at end of file, which ends the loop.
             byte[] buff = new byte[1024 * 1024];
             while (-1 != ( bytesRead = bis.read(buff, 0, buff.length)))
             {
                 bos.write(buff, 0, bytesRead);
             }
             
             // Logged as success before closeStream runs, so bytes still held in bos reach the
             // response only after this entry is written.
             processOpeLog(true,tempName, CONFIG_EXPORT);
         }
         catch (IOException e)
         {
             logger.error("downloadFile", e);
             processOpeLog(false, tempName, CONFIG_EXPORT); 
         }
         finally
         {
             closeStream(bis,  bos,  fileInput);
             // The exported file is deleted whatever happened, so after a failed transfer
             // downloadFile must prepare it again.
             File fileTemp = new File(this.downLoadFileWholeName);
             if(fileTemp.exists())
             {
                 if(false == fileTemp.delete())
                 {
                     
                     try
                     {
                         log.error("delete file failed.file : " + fileTemp.getCanonicalPath(), 0L);
                     }
                     catch (IOException e)
                     {
                         logger.error("getCanonicalPath() throws IOException" ,e);
                     }
                 }
             }
         }  
    }
    
    private void closeStream(BufferedInputStream bis,BufferedOutputStream bos,
            FileInputStream fileInput)
    {
        // Each stream is closed on its own with errors only logged, so one failed close does not
        // stop the others; closing bos pushes its remaining buffer to the response.
        if (null != fileInput)
        {
            try
            {
                fileInput.close();
            }
            catch (IOException e)
            {
                logger.error("downloadFile", e);
            }
            fileInput = null;
        }

        if (bis != null)
        {
            try
            {
                bis.close();
            }
            catch (IOException e)
            {
                logger.error("downloadFile", e);
            }
            bis = null;
        }

        if (bos != null)
        {
            try
            {
                bos.close();
            }
            catch (IOException e)
            {
                logger.error("downloadFile", e);
            }
            bos = null;
        }
    }
    
    /**
     * 保存文件
     * 
     * @param fileName 源文件
     * @param saveFilePath 保存路径
     */
    private void saveFile(File fileName, String saveFilePath)
    {
        int bytesRead = 0;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileInputStream fileInput= null;
        FileOutputStream fileOutput = null;
        try
        {
            fileInput = new FileInputStream(fileName);
            fileOutput = new FileOutputStream(saveFilePath);
            bis = new BufferedInputStream(fileInput);
            bos = new BufferedOutputStream(fileOutput);

            // Copies in 1 MiB chunks with a flush after each write; because the finally block
            // closes fileOutput before bos, bos must hold no pending bytes by then or they could
            // not be written.
            byte[] buff = new byte[1024 * 1024];
            while (-1 != (bytesRead = bis.read(buff, 0, buff.length)))
            {
                bos.write(buff, 0, bytesRead);
                bos.flush();
            }

        }
        catch (IOException e)
        {
            logger.error("downloadFile", e);
            // Wrapped as IllegalStateException so uploadFile, which catches that type, can answer
            // error.
            throw new IllegalStateException(e);
        }
        finally
        {
            if (null != fileInput)
            {
                try
                {
                    fileInput.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                fileInput = null;
            }
            if (null != fileOutput)
            {
                try
                {
                    fileOutput.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                fileOutput = null;
            }
            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                bis = null;
            }

            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    logger.error("downloadFile", e);
                }
                bos = null;
            }
        }
    }

    /**
     * 目录不存在时创建目录
     * 
     * @param downloadPath 文件路径
     * @return 目录是否存在或创建成功
     */
    private boolean createFile(String downloadPath)
    {
        File file = new File(downloadPath);  
        boolean ret = true;
        if(!file.exists())
        {
            // mkdir makes only the last directory, so a missing parent makes this return false; an
            // existing path returns true even when it is a plain file.
            ret = file.mkdir()?true:false;
        }
      
        return ret;
    }
    
    /**
     * 批量删除配置备份文件
     */
    public void deleteFile()
    {
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        if(null != backupService)
        {
            List<Integer> configIdList = new ArrayList<Integer>();
            // The requested ids are copied into a fresh list before going to deleteBackupFiles.
            configIdList.addAll(configFileIdList);
            
            // batchOperationResult is an inherited field; bathResult later builds the reply from
            // it when any delete failed.
            this.batchOperationResult = backupService.deleteBackupFiles(configIdList);
            
            List<BatchOperation>  batchOpResult = batchOperationResult.getResult();
            for(BatchOperation result : batchOpResult)
            {
                String deleteResult = result.getOptDetail();
                // Each entry is logged under its own target name; an optDetail of success in any
                // letter case counts as success, anything else as failure, and optDetail must not
                // be null.
                if(deleteResult.equalsIgnoreCase("success"))
                {
                    processOpeLog(true, result.getTargetName(), CONFIG_DELETE);
                }
                else
                {
                    processOpeLog(false, result.getTargetName(), CONFIG_DELETE);
                }
                
            }
            // Zero failures answer success; e.g. three ids with one failed delete go to bathResult
            // instead.
            if(0 == batchOperationResult.getFailCount())
            {
                responseResult("success");
            }
            else
            {
                bathResult(batchOperationResult);
            }
            
        }
        else
        {
            processOpeLog(false, CONFIG_DELETE); 
            // With no backup service the reply is none rather than error.
            responseResult("none");
        }

    }
    
    /**
     * 检查专家配置恢复配置文件中的MO信息与当前配置文件配置MO信息是否一致
     */
    public void checkConfigMO()
    {
        IATICConfigBackupDBService backupDBService = BackupUtil.getATICConfigBackupDBService();
        IATICConfigBackupService backupService = BackupUtil.getATICConfigBackupService();
        
        BackupMoInfo  recoveryMoInfo = new BackupMoInfo();
        BackupMoInfo  currentMoInfo = new BackupMoInfo();
        
        ConfigBackupDBBean configBackupDBBean = null;
 
        StringBuffer result = new StringBuffer();
    
        if(null != backupDBService && null != backupService)
        {
            configBackupDBBean =  backupDBService.findConfig(configId);
            
            try
            {
                // currentMoInfo describes the running system, while recoveryMoInfo is filled from
                // the max MO id and MO count stored with the chosen backup.
                currentMoInfo = backupService.getCurrentMOInfo();
                if(null != configBackupDBBean && null != currentMoInfo)
                {
                    recoveryMoInfo.setMaxMOId(configBackupDBBean.getMaxMoId());
                    recoveryMoInfo.setMoCount(configBackupDBBean.getCountMoId());
                    
                    try
                    {
                        BackupConfig backupConfig = BackupConfigUtil.getCurrentBackupConfig();
                        
                        // The reply is <check result>,<MO check mode>,<current max MO id>,<current
                        // MO count>; e.g. a current max id of 120 and count of 35 end the string
                        // with ,120,35.
                        result.append(BackupCheckKit.checkMOForRestore(recoveryMoInfo,currentMoInfo))
                        .append(',').append(backupConfig.getMoCheckMode())
                        .append(',').append(currentMoInfo.getMaxMOId())
                        .append(',').append(currentMoInfo.getMoCount());
                        responseResult(result.toString());
                    }
                    catch(ConfigBackupException e)
                    {
                        logger.error(e.getMessage(), e);
                        responseResult("error");
                    }
                    
                }
                else
                {
                    // null answers both an unknown configId and missing current MO info; when
                    // either service is missing nothing is written.
                    responseResult("null");
                }

            }
            catch (ConfigBackupException e)
            {
                logger.error(e.getMessage(), e);
                responseResult("error");
            }
            
        }       
          
    }
    
    /**
     * 写入日志
     * @param sucess 是否成功
     * @param configName 配置名字
     * @param operation 操作名字
     */
    private void processOpeLog(Boolean sucess, String configName, String operation)
    {
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
       
        String terminalIp = "127.0.0.1";
        String operator = "";

        HttpServletRequest  request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        if(null != request)
        {
            terminalIp = request.getRemoteAddr();
            // A session without a currentUser attribute fails here, so logging assumes a logged-in
            // session.
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getsUserName();
        }
        
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.config.manage");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget("");
        // sucess is unboxed, so it must not be null; both the success and the failure detail keys
        // receive {operation, configName} as parameters.
        if(sucess)
        {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.system.config.operation.success");
            String[] para = {operation, configName};
            sysOptLogLego.setDetailPara(para);
            
        }
        else
        {
            sysOptLogLego.setResult(0);
            String[] para = {operation, configName};
            sysOptLogLego.setDetailPara(para);
            sysOptLogLego.setDetail("atic.system.config.operation.failed");
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        
        if(null != sysOptLogMgr)
        {
          // Without the log service the entry is built and then dropped.
          sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    
    /**
     * 写入日志
     * @param sucess 是否成功
     * @param operation 操作名字
     */
    private void processOpeLog(Boolean sucess, String operation)
    {
        // Works like the three-argument form except that the detail keys end in 1 and take only
        // the operation as parameter, for paths where no file name is known.
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest  request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator = "";
        if(null != request)
        {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getsUserName();
        }

        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.config.manage");
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget("");
        if(sucess)
        {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.system.config.operation.success1");
            String[] para = {operation};
            sysOptLogLego.setDetailPara(para);
            
        }
        else
        {
            sysOptLogLego.setResult(0);
            String[] para = {operation};
            sysOptLogLego.setDetailPara(para);
            sysOptLogLego.setDetail("atic.system.config.operation.failed1");
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        
        if(null != sysOptLogMgr)
        {
          sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    
    /**
     * 检查HA状态
     * 响应 0 表示HA服务没安装， 1表示安装HA服务并启动， 2表示安装HA服务没有启动
     */
    public void checkHAState()
    {
        // haInfo is dereferenced directly; install is checked first, so a service that is not
        // installed answers 0 whatever isStart reports.
        HaInfoForm haInfo = BasicInfoUtil.hasHaService();
        String result = "0";
        if (haInfo.isInstall()){
            if (haInfo.isStart()){
                result = "1";
            }
            else{
                result = "2";
            }
        }
        responseResult(result);
    }
    
}
