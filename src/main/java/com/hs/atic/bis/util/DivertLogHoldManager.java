/*
 * Purges divert tactics delivery log records older than the configured tactics log retention and
 * records the result as a system operation log entry. deleteDivertLogData takes the retention,
 * converts it into a keep time and subtracts it from the current epoch second to get a cutoff. It
 * then has the divert tactics log service delete all records before that cutoff. Both the normal
 * path and each catch branch finish in processOpeLog, which records the cutoff and deleted count
 * on success or an error key on failure.
 */
package com.hs.atic.bis.util;

import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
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
 * 导流策略下发日志保留时长定时器管理类
 */
public class DivertLogHoldManager {

    private static final CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_divert", AticConstants.ATIC_DIVERT_LOG_ID);

    /**
     * 删除?天前的导流策略下发日志的业务系统对象
     */
    private IDivertTacticsLogService divertTacticsLogService;

    /**
     * 删除?天前的导流日志
     *
     */
    public void deleteDivertLogData() {
        Long dataKeepTime;
        Long endTime;
        try {
            logger.info("start deleteDivertLogData");
            // Fetched afresh on each scheduled run; the field holding it is read only by this
            // method.
            divertTacticsLogService = BisUtil.getDivertTacticsLogService();
            // 查询系统配置的日志保留时长
            Integer divertlogHoldTime = SystemUtil.getLogHoldTime().getTacticsLogTime();
            // The keep time is subtracted from a whole-second timestamp, so a current time of
            // 2,000,000 with a keep time of 172,800 deletes records older than 1,827,200.
            dataKeepTime = SystemUtil.getDataKeepTime(1, divertlogHoldTime);
            // 获得系统当前时间截
            Long currentTime = System.currentTimeMillis() / 1000L;
            // 根据系统当前时间截和数据保存时长，计算出截止时间
            endTime = currentTime - dataKeepTime;
            // 调用业务接口清理截止时间之前的日志
            int totalNum = divertTacticsLogService.deleteLog(endTime);
            String logTime = AticUtil.convertTimeLong(endTime);
            logger.info("deleteDivertLogData totalNum" + totalNum + ", the time before " + logTime);
            // 处理操作日志
            processOpeLog(totalNum, true, logTime, "");
        } catch (LegoCheckedException lego) {
            logger.error("deleteDivertLogData error", lego);
            // 处理操作日志
            processOpeLog(0, false, "", "lego.err." + lego.getErrorCode());
        } catch (Exception e) {
            logger.error("deleteDivertLogData error", e);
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
        sysOptLogLego.setOperation("atic.bis.divert.tactics.log.timeDel");
        // 操作用户
        sysOptLogLego.setOperator("system");
        if (sucess) {
            // 成功
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("atic.bis.divert.tactics.log.timeDel.success");
            // Detail parameters are ordered as the formatted cutoff first and the deleted count
            // second.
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
        // When no operation log service is found, the entry is built but never written, and no
        // error is raised.
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }

}
