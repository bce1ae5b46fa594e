/*
 * Looks up platform services through the shared ServiceContext and derives data retention
 * settings. getRemoteNotifyServerService returns the remote notify service or throws.
 * getLogHoldTime reads the stored hold-time record, or falls back to built-in defaults.
 * getDataKeepTime converts a hold type and a count into seconds, using the DATA_HOLD_* codes from
 * AticConstants.
 */
package com.hs.atic.system.util;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.sdk.system.service.ILogHoldTimeService;
import com.hs.atic.util.AticConstants;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统工具类.
 *
 */
public final class SystemUtil {

    /**
     * 日志.
     */
    private static final CodeLog LOGGER = FELogFactory
            .getInstance("vsm_atic_ui_analysis_default", AticConstants.ATIC_REPORT_DEFAULT_LOG_ID);



    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SystemUtil() {

    }

    /**
     * 获取远程告警服务.
     *
     * @return IRemoteNotifyServerService 远程告警服务
     */
    public static IRemoteNotifyServerService getRemoteNotifyServerService() {
        ServiceContext sc = ServiceContext.getInstance();
        if (sc != null) {
            IRemoteNotifyServerService remoteNotifyServerService = (IRemoteNotifyServerService) sc
                    .lookup("fault/remoteNotifyServerService");
            if (remoteNotifyServerService != null) {
                return remoteNotifyServerService;
            }
            // The missing-service path and the missing-context path throw the same error code, so
            // this method never returns null.
            throw new LegoCheckedException(570506L);
        }
        throw new LegoCheckedException(570506L);
    }


    /**
     * 获取数据保留时间.
     *
     * @return logHoldTime
     */
    public static LogHoldTimeForm getLogHoldTime() {


        try {
            ServiceContext sc = ServiceContext.getInstance();
            // If getInstance returns null here, the lookup throws a NullPointerException, and the
            // catch below turns it into a null result.
            ILogHoldTimeService service = (ILogHoldTimeService) sc
                    .lookup("logHoldTimeApp/logHoldTimeService");
            // 获取数据保留天数 初始化数据
            List<LogHoldTimeForm> list = new ArrayList<LogHoldTimeForm>();

            if (null != service) {
                // 获取日志数据保留天数
                list = service.findLogHoldTime();
            }

            LogHoldTimeForm logHoldTime = null;

            // A missing service, or a null or empty list, leads to the fixed defaults below. When
            // several records are stored, only the first is used.
            if (null != list && !list.isEmpty()) {
                logHoldTime = list.get(0);
            } else {
                logHoldTime = new LogHoldTimeForm();

                logHoldTime.setHoldTime(1);
                logHoldTime.setTacticsLogTime(90);
                logHoldTime.setHoldOriginal(90);
                logHoldTime.setHoldHour(12);
                logHoldTime.setHoldDay(1);
                logHoldTime.setDayReportTime(60);
                logHoldTime.setWeekReportTime(6);
                logHoldTime.setMonthReportTime(1);
                logHoldTime.setYearReportTime(5);
                logHoldTime.setDivertDelayTime(300);
                logHoldTime.setDevSyslogTime(90);
                logHoldTime.setPageSizeNum(10);
            }

            return logHoldTime;
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers must be ready for a null return.
            LOGGER.error("getLogHoldTime function error", e);
        }

        return null;
    }

    /**
     * 根据数据保留时间类型获取保留时间.
     *
     * @param holdType 保留时间类型
     * @param holdTime 保留时间
     *
     * @return dataKeepTime
     */
    public static Long getDataKeepTime(int holdType, int holdTime) {

        long dataKeepTime = 0L;
        switch (holdType) {
            // Case labels need compile-time constants, which the int DATA_HOLD_* fields are. The
            // multiplier is a long literal, so holdTime is widened before multiplying and does not
            // overflow int. Example: month type with holdTime 3 gives 3 × 2678400 = 8035200
            // seconds.
            case AticConstants.DATA_HOLD_DAY:
                // 日
                dataKeepTime = 86400L * holdTime;
                break;
            case AticConstants.DATA_HOLD_MONTH:
                // 月（按31天计）
                dataKeepTime = 2678400L * holdTime;
                break;
            case AticConstants.DATA_HOLD_YEAR:
                // 年（按366天计）
                dataKeepTime = 31622400L * holdTime;
                break;
            // Any unknown type, such as 0, is treated as days. A zero or negative holdTime gives a
            // zero or negative result.
            default:
                // 默认为日
                dataKeepTime = 86400L * holdTime;
        }


        return dataKeepTime;
    }


}
