/*
 * Loads the log retention settings for display and saves edited ones. The display action fills
 * logHoldTime from SystemUtil. The save action takes a logHoldTime bound from the request, writes
 * an operation-log entry with its ten values, stores it through the looked-up retention service,
 * and separately pushes its page-size value to the fault bundle's page-size config service. The
 * save result goes back to the client as the text "true" or "false".
 */
package com.hs.atic.system;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.sdk.system.service.ILogHoldTimeService;
import com.hs.atic.system.util.SystemUtil;
import com.hs.lego.cbb.fault.sdk.service.PageSizeConfigService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

/**
 * 
 * 日志保留参数设置.
 */
public class LogHoldTimeAction extends BaseAction {
    /** 序列id */
    private static final long serialVersionUID = 4959943250704244457L;

    /** 日志保留参数 */
    private LogHoldTimeForm logHoldTime;

    /** 保存服务返回的结果 */
    private Boolean isNeedSave = false;

    /**
     * 
     * 进入防攻击页面.
     * 
     * @return 结果
     */
    public String antiDdosData() {
        // Fills the form the page renders with the currently stored retention values.
        logHoldTime = SystemUtil.getLogHoldTime();
        return "success";
    }

    /**
     * 
     * 保存日志保留参数.
     * 
     */
    public void saveLogHoldTime() {
        // With no bound form, nothing is logged or saved, and the response carries the current
        // isNeedSave, which starts as false.
        if (null != logHoldTime) {
            // The ten strings fill the message's placeholders in this order, and String.valueOf
            // turns a null getter result into "null". The entry is written before the save, so it
            // does not depend on the save's outcome.
            getOperateLog().normal("report.operation.sysLog.modifyData.oper", "lego.dic.module.logHoldTimeApp",
                    "",
                    false, "report.operation.sysLog.modifyData.success",
                    new String[]{String.valueOf(logHoldTime.getHoldOriginal()),
                            String.valueOf(logHoldTime.getHoldHour()),
                            String.valueOf(logHoldTime.getHoldDay()),
                            String.valueOf(logHoldTime.getDevSyslogTime()),
                            String.valueOf(logHoldTime.getDayReportTime()),
                            String.valueOf(logHoldTime.getWeekReportTime()),
                            String.valueOf(logHoldTime.getMonthReportTime()),
                            String.valueOf(logHoldTime.getYearReportTime()),
                            String.valueOf(logHoldTime.getDivertDelayTime()),
                            String.valueOf(logHoldTime.getPageSizeNum()),
                            });

            ServiceContext sc = ServiceContext.getInstance();
            ILogHoldTimeService service = (ILogHoldTimeService) sc.lookup("logHoldTimeApp/logHoldTimeService");
            isNeedSave = service.saveLogHoldTime(logHoldTime);
            
            // The page size is saved even when the retention service returned false.
            PageSizeConfigService pageSizeConfigService = (PageSizeConfigService) getBundleService("fault", "pageSizeConfigService");
            pageSizeConfigService.saveSysValue(String.valueOf(logHoldTime.getPageSizeNum()));
        }
        responseResult(String.valueOf(isNeedSave));
    }

    // getter & setter start
    public LogHoldTimeForm getLogHoldTime() {
        return logHoldTime;
    }

    public void setLogHoldTime(LogHoldTimeForm logHoldTime) {
        this.logHoldTime = logHoldTime;
    }

    public Boolean getIsNeedSave() {
        return isNeedSave;
    }

    public void setIsNeedSave(Boolean isNeedSave) {
        this.isNeedSave = isNeedSave;
    }
    // getter & setter end
}
