/*
 * Shows and edits the settings for forwarding logs to a syslog server. The show and edit actions
 * fetch the stored SyslogServerEntity, and the edit action also builds the data for the
 * minimum-alarm-level dropdown. The save action maps nine comma-separated checkbox values onto the
 * bound entity, saves it, and writes a system operation-log entry whatever the outcome, then
 * answers "success" or "OFFLINE".
 */
package com.hs.atic.system;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.Date;
import com.hs.atic.util.AticConstants;

/**
 * 
 * Syslog Server 设置.
 */
public class SyslogServerAction extends BaseAction {

    /** 序列ID */
    private static final long serialVersionUID = -8223252142376295903L;

    /** SyslogServer checkbox固定数值，不允许改变 */
    private static int SYSLOG_SERVER_CHECKBOX_SUM = 9;

    /** 前台勾选框参数，以逗号分隔 */
    private String checkboxParams;

    /** Syslog Server 最小告警级别的下拉框 */
    private String alarmMinLevelData;

    /** SyslogServerEntity对象 */
    private SyslogServerEntity syslogServerEntity;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    /**
     * 获取勾选框参数.
     * 
     * @return String
     */
    public String getCheckboxParams() {
        return checkboxParams;
    }

    /**
     * 设置勾选框参数.
     * 
     * @param checkboxParams 勾选框参数
     */
    public void setCheckboxParams(String checkboxParams) {
        this.checkboxParams = checkboxParams;
    }

    /**
     * 获取最小告警级别下拉框数据.
     * 
     * @return String
     */
    public String getAlarmMinLevelData() {
        return alarmMinLevelData;
    }

    /**
     * 设置最小告警级别下拉框数据.
     * 
     * @param alarmMinLevelData 下拉框数据
     */
    public void setAlarmMinLevelData(String alarmMinLevelData) {
        this.alarmMinLevelData = alarmMinLevelData;
    }

    /**
     * 获取SyslogServerEntity对象.
     * 
     * @return SyslogServerEntity
     */
    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }

    /**
     * 设置SyslogServerEntity对象.
     * 
     * @param syslogServerEntity SyslogServerEntity对象
     */
    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }

    /**
     * 
     * 显示Syslog Server配置.
     * 
     * @return String
     */
    public String showSyslogServer() {
        ISyslogServerService syslogServerService = BisUtil.getSyslogServerService();
        if (null != syslogServerService) {
            // When the service is unavailable, syslogServerEntity stays null for the page.
            syslogServerEntity = syslogServerService.getSyslogServer();
        }
        return "success";
    }

    /**
     * 
     * 进入Syslog Server编辑页面.
     *
     * @return String
     */
    public String editSyslogServer() {
        // The dropdown data is built before the entity is loaded, so the edit page gets it even
        // when the service is unavailable.
        alarmMinLevelData = getAlarmMinLevelCombData();

        ISyslogServerService syslogServerService = BisUtil.getSyslogServerService();
        if (null != syslogServerService) {
            syslogServerEntity = syslogServerService.getSyslogServer();
        }
        return "success";
    }

    /**
     * 
     * 保存Syslog Server配置并记录操作日志.
     * 
     */
    public void setSyslogServer() {
        // A missing or empty parameter string ends the action without saving, logging an operation
        // or sending a response.
        if (null == checkboxParams || "".equals(checkboxParams)) {
            logger.error("checkboxParams is null");
            return; 
        }
        
        // For example, "1,0,1,1,0,0,0,0,1" gives nine parts. Trailing empty parts are dropped by
        // split, so "1,0,,,,,,," yields two parts and is rejected.
        String[] checkboxCheckeds = checkboxParams.split(",");
        if (checkboxCheckeds.length != SYSLOG_SERVER_CHECKBOX_SUM) {
            logger.error("checkboxCheckeds's length is wrong. checkboxCheckeds is :" + checkboxCheckeds.length);
            return; 
        }
        
        // Expects syslogServerEntity to be non-null here. Each part is parsed with
        // Integer.valueOf, so a non-numeric part throws NumberFormatException before anything is
        // saved.
        syslogServerEntity.setAticOptlog(Integer.valueOf(checkboxCheckeds[0]));
        syslogServerEntity.setDeviceSyslog(Integer.valueOf(checkboxCheckeds[1]));
        syslogServerEntity.setThirdSyslog(Integer.valueOf(checkboxCheckeds[2]));
        syslogServerEntity.setFlowSyslog(Integer.valueOf(checkboxCheckeds[3]));
        syslogServerEntity.setAlarmSyslog(Integer.valueOf(checkboxCheckeds[4]));
        syslogServerEntity.setAlarmAbnormityLog(Integer.valueOf(checkboxCheckeds[5]));
        syslogServerEntity.setAlarmAttackLog(Integer.valueOf(checkboxCheckeds[6]));
        syslogServerEntity.setAlarmRefreshLog(Integer.valueOf(checkboxCheckeds[7]));
        syslogServerEntity.setAlarmDetailLog(Integer.valueOf(checkboxCheckeds[8]));

        ISyslogServerService syslogServerService = BisUtil.getSyslogServerService();

        boolean isSave = false;
        try {
            if (null != syslogServerService) {
                // A missing service or an exception from the save leaves isSave false.
                isSave = syslogServerService.modifySyslogServer(syslogServerEntity);
            }
        } catch (Exception e) {
            logger.error("syslogServerEntity saved failed", e);
        } finally {
            // The operation log is written in finally, so success, a false result and a caught
            // exception are all recorded. The operator name and terminal IP come from the session
            // user.
            SysOptLog oOptLog = new SysOptLog();
            Date date = new Date();
            oOptLog.setDate(date);
            oOptLog.setLevel(3);
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.log.func.modifysyslogsrv");
            User currentUser = (User) getRequest().getSession().getAttribute("currentUser");
            String usrName = currentUser.getsUserName();
            oOptLog.setOperator(usrName);
            oOptLog.setTerminalIp(currentUser.getsIpAdr());
            
            if (isSave) {
                // Result 1 marks success. A failure gets result 0 plus a failure detail key.
                oOptLog.setResult(1);
            } else {
                oOptLog.setResult(0);
                oOptLog.setDetail("lego.lab.log.func.modifysyslogsrv.failed");
            }

            ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().lookup("system/sysLogService");
            sysOpLog.writeOptLog(oOptLog);
        }
        if (!isSave) {
            logger.error("syslogServerEntity saved failed");
            // "OFFLINE" is the client's signal for any unsuccessful save, including an unavailable
            // service.
            responseResult("OFFLINE");
        } else {
            responseResult("success");
        }
    }

    /**
     * 初始化最小告警级别的下拉框信息.
     * 
     * @return String
     */
    public String getAlarmMinLevelCombData() {

        // Builds a JavaScript-style array of [value, label] pairs, from value 4 (critical) down to
        // 1 (warning), with labels resolved through getText for the current locale, e.g.
        // [['4','…'],['3','…'],['2','…'],['1','…']].
        StringBuffer combData = new StringBuffer();

        // 最小告警级别的下拉框
        combData.append("[").append("['").append(4).append("','")
                .append(getText("lego.fault.severity.critical")).append("'],");
        combData.append("['").append(3).append("','")
                .append(getText("lego.fault.severity.major")).append("'],");
        combData.append("['").append(2).append("','")
                .append(getText("lego.fault.severity.minor")).append("'],");
        combData.append("['").append(1).append("','")
                .append(getText("lego.fault.severity.warning")).append("']]");

        return combData.toString();
    }
}
