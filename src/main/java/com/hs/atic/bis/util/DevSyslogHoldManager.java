/*
 * Deletes device exception log records older than the configured retention and records the outcome
 * as a system operation log entry. deleteDevSyslogData reads the device syslog retention from the
 * system settings and turns it into a keep time. It subtracts that from the current epoch second
 * to get a cutoff, then asks the device syslog service to delete everything before the cutoff.
 * Every run, whether it succeeds or throws, ends in processOpeLog. That method writes either a
 * success record with the cutoff and the deleted count, or a failure record with an error key.
 */
package com.hs.atic.bis.util;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.system.util.SystemUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;

import java.util.Date;
import com.hs.atic.util.AticConstants;

/**
 * 设备异常日志保留时长定时器管理类
 */
public class DevSyslogHoldManager {
    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_syslog", AticConstants.ATIC_SYSLOG_LOG_ID);

    /**
     * 删除?天前的设备异常日志的业务系统对象
     */
    private IDevSyslogService devSyslogService;

    /**
     * 删除?天前的设备异常日志
     *
     */
    public void deleteDevSyslogData() {
        Long dataKeepTime;
        Long endTime;
        try {
            logger.info("start deleteDevsyslog");
            // The service is looked up again on every run and stored in the field, which nothing
            // else in this class reads.
            devSyslogService = BisUtil.getDevSyslogService();
            // 查询系统配置的日志保留时长
            Integer devSyslogHoldTime = SystemUtil.getLogHoldTime().getDevSyslogTime();

            // The returned keep time is subtracted from the current time in whole seconds: for a
            // now of 1,000,000 and a keep time of 86,400, every record before 913,600 is removed.
            dataKeepTime = SystemUtil.getDataKeepTime(1, devSyslogHoldTime);
            // 获得系统当前时间截
            Long currentTime = System.currentTimeMillis() / 1000L;
            // 根据系统当前时间截和数据保存时长，计算出截止时间
            endTime = currentTime - dataKeepTime;
            // 调用业务接口清理截止时间之前的日志
            int totalNum = devSyslogService.delectLog(endTime);
            String logTime = AticUtil.convertTimeLong(endTime);
            logger.info("deleteDevsyslog totalNum" + totalNum + ", the time before " + logTime);
            // 处理操作日志
            processOpeLog(totalNum, true, logTime, "");
        } catch (LegoCheckedException lego) {
            logger.error("deleteDevsyslog error", lego);
            // 处理操作日志
            processOpeLog(0, false, "", "lego.err." + lego.getErrorCode());
        } catch (Exception e) {
            logger.error("deleteDevsyslog error", e);
            // 处理操作日志
            processOpeLog(0, false, "", "lego.err.570507");
        }
    }

    /**
     * 记录操作日志
     */
    private void processOpeLog(int num, Boolean sucess, String time, String errorInfo) {
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        // 操作时间
        sysOptLogLego.setDate(new Date());
        // 日志级别
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        // 模块name
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        // 操作方式
        sysOptLogLego.setOperation("atic.system.devsyslog.timeDel");
        // 操作用户
        sysOptLogLego.setOperator("system");
        if (sucess) {
            // 成功
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.system.devsyslog.timeDel.success");
            String[] para = { time, String.valueOf(num) };
            sysOptLogLego.setDetailPara(para);
        } else {
            // 失败
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        // 用户端ip
        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        // Without an operation log service the record is built and then dropped silently; an
        // exception thrown in here from a catch branch is not caught again.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

}
