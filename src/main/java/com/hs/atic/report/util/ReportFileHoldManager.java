/*
 * Removes stored report files whose finish time is older than the retention period set for each
 * schedule type, and writes one operation-log entry per type. deleteReportFileData reads the
 * retention settings and takes the current time in epoch seconds. For daily, weekly, monthly and
 * yearly reports in turn, it derives a cutoff, calls deleteReportFile and passes the count and
 * cutoff text to processOpeLog. Each type runs in its own try block, so an exception in one still
 * lets the later types run. If the settings are missing, four failure entries are written and
 * nothing is deleted.
 */
package com.hs.atic.report.util;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.system.util.SystemUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.impl.ResultReportServiceImpl;

import java.util.Date;
import com.hs.atic.util.AticConstants;

public class ReportFileHoldManager {

    /**
     * Messages go to the report-task log ID, separate from the operation log written by
     * processOpeLog.
     */
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_reportTask", AticConstants.ATIC_REPORT_TASK_LOG_ID);

    /**
     * transient only affects Java serialization. A deserialized instance would hold null here.
     */
    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    /**
     * 删除过期报表文件数据
     */
    public void deleteReportFileData() {
        logger.info("start deleteReportFileData");
        // A null settings form produces one failure entry for each schedule code 1 to 4 before
        // returning, so every report type still shows a result in the log.
        LogHoldTimeForm logHoldTimeForm = SystemUtil.getLogHoldTime();
        if (null == logHoldTimeForm) {
            logger.error("logHoldTimeForm is null");
            processOpeLog(0, false, 1, "");
            processOpeLog(0, false, 2, "");
            processOpeLog(0, false, 3, "");
            processOpeLog(0, false, 4, "");
            return;
        }
        // current time
        Long currentTime = System.currentTimeMillis() / 1000;

        // The keep time is subtracted from currentTime, which is in seconds, so it must be in
        // seconds too. For example, currentTime 1,000,000 and keep time 604,800 give a cutoff of
        // 395,200. deleteReportFile gets 0L, that cutoff and schedule 1, and its return value is
        // the count that gets logged.
        try {
            Integer dayReportTime = logHoldTimeForm.getDayReportTime();
            Long dayReportKeepTime = SystemUtil.getDataKeepTime(1, dayReportTime);
            int dayReportNum = resultReportService.deleteReportFile(0L, currentTime - dayReportKeepTime, 1);
            
            // The same cutoff value goes into both the log message and the parameters of the
            // success entry.
            String dayTime = AticUtil.convertTimeLong(currentTime - dayReportKeepTime);
            logger.info("delete dayReportNum :" + dayReportNum + " the finish time before " + dayTime);
            processOpeLog(dayReportNum, true, 1, dayTime);
        } catch (Exception e) {
            logger.error("deleteReportFileData dayReport error", e);
            processOpeLog(0, false, 1, "");
        }
        // Weekly reports: the same steps with schedule code 2.
        try {
            Integer weekReportTime = logHoldTimeForm.getWeekReportTime();
            Long weekReportKeepTime = SystemUtil.getDataKeepTime(2, weekReportTime);
            int weekReportNum = resultReportService.deleteReportFile(0L, currentTime - weekReportKeepTime, 2);
            
            String weekTime = AticUtil.convertTimeLong(currentTime - weekReportKeepTime);
            logger.info("delete weekReportNum :" + weekReportNum + " the finish time before " + weekTime);
            processOpeLog(weekReportNum, true, 2, weekTime);
        } catch (Exception e) {
            logger.error("deleteReportFileData weekReport error", e);
            processOpeLog(0, false, 2, "");
        }
        // Monthly reports: the same steps with schedule code 3.
        try {
            Integer monthReportTime = logHoldTimeForm.getMonthReportTime();
            Long monthReportKeepTime = SystemUtil.getDataKeepTime(3, monthReportTime);
            int monthReportNum = resultReportService.deleteReportFile(0L, currentTime - monthReportKeepTime, 3);
            
            String monthTime = AticUtil.convertTimeLong(currentTime - monthReportKeepTime);
            logger.info("delete monthReportNum :" + monthReportNum + " the finish time before " + monthTime);
            processOpeLog(monthReportNum, true, 3, monthTime);
        } catch (Exception e) {
            logger.error("deleteReportFileData monthReport error", e);
            processOpeLog(0, false, 3, "");
        }

        // Yearly reports: deleteReportFile and processOpeLog both receive schedule code 4.
        try {
            Integer yearReportTime = logHoldTimeForm.getYearReportTime();
            Long yearReportKeepTime = SystemUtil.getDataKeepTime(3, yearReportTime);
            int yearReportNum = resultReportService.deleteReportFile(0L, currentTime - yearReportKeepTime, 4);
            
            String yearTime = AticUtil.convertTimeLong(currentTime - yearReportKeepTime);
            logger.info("delete yearReportNum :" + yearReportNum + " the finish time before " + yearTime);
            processOpeLog(yearReportNum, true, 4, yearTime);
        } catch (Exception e) {
            logger.error("deleteReportFileData yearReport error", e);
            processOpeLog(0, false, 4, "");
        }

    }

    /**
     * 操作日志记录
     * 
     * @param num
     *            删除条数
     * @param sucess
     *            true 成功,false 失败
     * @param schedule
     *            报表调度类型
     * @param time
     *            删除截止时间
     */
    private void processOpeLog(int num, Boolean sucess, int schedule, String time) {
        /**
         * 时间删除quartz
         * 操作日志记录格式为“{生成时间}{报表类型}删除成功{删除个数}” 
         * 操作结果：规则执行成功 操作结果详情：[删除记录数]：{删除文件个数} 
         * 或者 操作结果：规则执行失败
         */
        String scheduleStr = "";
        // Any schedule value other than 1, 2 or 3 falls through to the yearly key, including
        // values outside 1 to 4.
        switch(schedule){
        case 1:
            scheduleStr = "report.operation.sysLog.timeDel.dayReport";
            break;
        case 2:
            scheduleStr = "report.operation.sysLog.timeDel.weekReport";
            break;
        case 3:
            scheduleStr = "report.operation.sysLog.timeDel.monthReport";
            break;
        default:
            scheduleStr = "report.operation.sysLog.timeDel.yearReport";
        }
        
        // 系统日志参数
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();

        // The entry's date is when the log is written, not the deletion cutoff.
        sysOptLogLego.setDate(new Date());
        // 日志级别
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("report.operation.sysLog.timeDel.oper");
        // Entries are attributed to the fixed operator "system", and the terminal IP below is
        // always loopback.
        sysOptLogLego.setOperator("system");

        // Result 1 marks success. The success detail takes three parameters in this order: cutoff
        // text, schedule message key, deleted count. Failure entries carry no parameters, so num
        // and time are ignored on that path.
        if (sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("report.operation.sysLog.timeDel.success");
            String para[] = { time, scheduleStr, String.valueOf(num) };
            sysOptLogLego.setDetailPara(para);
        } else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail("report.operation.sysLog.timeDel.failure");
        }

        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        // If getSysOptLog returns null, the entry is built but never written, and no error is
        // raised.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

}
