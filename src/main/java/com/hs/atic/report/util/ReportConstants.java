/*
 * Integer codes for report task schedule types (daily, weekly, monthly, yearly) and task states,
 * and weekday numbers running from Monday = 1 to Sunday = 7. Static initializers fill lookup
 * tables when the class loads: two maps from codes to message keys for display, and two lists of
 * report IDs that are not to be deleted. All four collections are plain HashMap or ArrayList
 * instances; only the field references are final, so their contents stay changeable at run time.
 */
package com.hs.atic.report.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: ReportConstants.java</p>
 */
public class ReportConstants {

	/** 全部 */
	public static final int REPORT_TASK_ALL = -1;

	/** 任务类型 每日调度 */
	public static final int REPORT_TASK_SCHEDULE_DAY = 1;

	/** 任务类型 每周调度 */
	public static final int REPORT_TASK_SCHEDULE_WEEK = 2;

	/** 任务类型 每月调度 */
	public static final int REPORT_TASK_SCHEDULE_MONTH = 3;

	/** 任务类型 每年调度 */
	public static final int REPORT_TASK_SCHEDULE_YEAR = 4;

	/** 任务状态 追加状态 */
	public static final int REPORT_TASK_STATE_APPAND = 0;

	/** 任务状态 运行状态 */
	public static final int REPORT_TASK_STATE_RUN = 1;

	/** 任务状态 超期结束 */
	public static final int REPORT_TASK_STATE_DEADLINE = 2;

	/** 星期日 */
	public static final int SUNDAY = 7;

	/** 星期一 */
	public static final int MONDAY = 1;

	/** 星期二 */
	public static final int TUESDAY = 2;

	/** 星期三 */
	public static final int WEDNESDAY = 3;

	/** 星期四 */
	public static final int THURSDAY = 4;

	/** 星期五 */
	public static final int FRIDAY = 5;

	/** 星期六 */
	public static final int SATURDAY = 6;

	/** 报表任务状态展示 */
	public static final Map<Integer, String> MAP_REPORT_STATUS = new HashMap<Integer, String>();
	static {
		// -1 lies outside the state codes 0 to 2 and the schedule codes 1 to 4, so both maps can
		// hold an "all" entry. Both maps give it the same message key.
		MAP_REPORT_STATUS.put(REPORT_TASK_ALL, "atic.analysis.common.all");// 全部
		MAP_REPORT_STATUS.put(REPORT_TASK_STATE_APPAND, "atic.report.task.appendState"); // 追加状态
		MAP_REPORT_STATUS.put(REPORT_TASK_STATE_RUN, "atic.report.task.runState"); // 运行状态
		MAP_REPORT_STATUS.put(REPORT_TASK_STATE_DEADLINE, "atic.report.task.overdueState"); // 超期结束状态

	}

	/** 报表调度策类型展示 */
	public static final Map<Integer, String> MAP_REPORT_SCHEDULE = new HashMap<Integer, String>();

	static {

		// The values are message keys, not display text. A code missing from the map makes
		// HashMap.get return null.
		MAP_REPORT_SCHEDULE.put(REPORT_TASK_ALL, "atic.analysis.common.all");

		// Schedule codes 1 to 4 follow the same numbering that ReportFileHoldManager passes to
		// deleteReportFile and processOpeLog. That class writes the literals rather than these
		// constants, so keep the two in step.
		MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_DAY, "atic.report.task.scheduleDay");

		MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_WEEK, "atic.report.task.scheduleWeek");

		MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_MONTH, "atic.report.task.scheduleMonth");

		MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_YEAR, "atic.report.task.scheduleYear");
	}

	/** 系统报表:不删除的reportId */
	public static final List<String> DELECT_SYSTEM_REPORTIDS = new ArrayList<String>();

	static {

		// The system list holds 7 IDs. Five of them (FluxCompareBPS, AttackDisCount, AttackCount,
		// AttackCountCompare, AttackEventTopN) also appear in the zone list.
		DELECT_SYSTEM_REPORTIDS.add("FluxCompareBPS"); // 攻击流量碰撞分析报表

		DELECT_SYSTEM_REPORTIDS.add("AttackDisCount"); // 攻击次数分布

		DELECT_SYSTEM_REPORTIDS.add("AttackCount"); // 攻击次数

		DELECT_SYSTEM_REPORTIDS.add("AttackCountCompare"); // 攻击次数趋势对比报表

		DELECT_SYSTEM_REPORTIDS.add("AttackIpCount"); // 攻击流量TopN攻击IP

		DELECT_SYSTEM_REPORTIDS.add("AttackEventTopN"); // 攻击事件TOPN排行
		
		DELECT_SYSTEM_REPORTIDS.add("ZoneAttackCountTopN"); // 攻击次数TOPN区域排行

	}

	/** NTA:不删除的reportId */
	public static final List<String> DELECT_ZONE_REPORTIDS = new ArrayList<String>();

	static {

		// The zone list holds 13 IDs and is separate from the system list. An ID added to one list
		// is not added to the other.
		DELECT_ZONE_REPORTIDS.add("FluxCompareBPS"); // 进出口流量分析

		DELECT_ZONE_REPORTIDS.add("AppFlowDis"); // 应用协议流量

		DELECT_ZONE_REPORTIDS.add("AttackDisCount"); // 攻击次数分布

		DELECT_ZONE_REPORTIDS.add("AttackCount"); // 攻击次数

		DELECT_ZONE_REPORTIDS.add("AttackCountCompare"); // 攻击次数趋势对比报表

		DELECT_ZONE_REPORTIDS.add("AttackEventTopN"); // 攻击事件TOPN排行

		DELECT_ZONE_REPORTIDS.add("IpAttackCountTopN"); // 受攻击的IP次数排行

		DELECT_ZONE_REPORTIDS.add("DnsRequestTopN"); // 域名解析请求排行

		DELECT_ZONE_REPORTIDS.add("SrcIpRequestTopN"); // 源NTCIP请求排行

		DELECT_ZONE_REPORTIDS.add("HttpSrcTopN"); // HTTP请求源IP排行

		DELECT_ZONE_REPORTIDS.add("HttpURlTopN"); // 请求URL排行

		DELECT_ZONE_REPORTIDS.add("SipSrcTopN"); // SIP请求排行

		DELECT_ZONE_REPORTIDS.add("SipCallerTopN"); // SIP主叫排行

	}

	/** 区域邮箱选中标识 */
	public static final int ZONE_EMAIL_CHECKED = 1;

	/** 其他邮箱选中标识 */
	public static final int OTHER_EMAIL_CHECKED = 1;

}
