/*
 * Backs the system and zone report screens of a Struts action: it fills the form's selection
 * lists, turns the posted device, zone, time range and report choices into iReport sessions, and
 * either streams them as a download or exports them into a zip that is mailed. Device ids are
 * strings: "0" selects all devices, "-1" and "-2" the two aggregate groups labelled by the clean
 * and detect resource keys, and other values are device ids with underscore-joined suffixes. An
 * export runs processReportType, then processSingleReport once or processAllDeviceReport twice,
 * then ExportReport. The static reportExportStatus map lets a later ajaxReportExportStatus call
 * read the outcome by requested session id. A second group of methods shows, validates, saves and
 * deletes the company name and logo used in reports, writing an operation log for each outcome.
 */
package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.RadioGroupVO;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.ZoneListForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.report.util.ReportConstants;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import com.hs.atic.util.AticConstants;

/**
 * Each public String method returns a result name ("list", "jsonResult", "system", "zone"); the
 * void methods write their answer straight to the servlet response instead.
 */
public class SystemReportAction extends BaseAction {

	private static final long serialVersionUID = 7498278516139199774L;

	/**
	 * Named logger bound to the report log id from AticConstants; every method in this action logs
	 * through it.
	 */
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_systemReport", AticConstants.ATIC_REPORT_SYSTEM_LOG_ID);

	/**
	 * Compared case-insensitively with "system"; any other value is handled as the zone report
	 * throughout, except in checkSelectAllDevice, which needs the exact word "zone".
	 */
	private String synthesisReportType;

	private String deviceId;

	/**
	 * Combined device id for the system report; "0" makes checkSelectAllDevice choose the two-pass
	 * all-device export, and processAllDeviceReport overwrites it with "-1" and then "-2".
	 */
	private String systemDeviceId;

	/**
	 * Zone-report counterpart of systemDeviceId; generalSystemReport4SelectInte may first replace
	 * it from deviceListForm.
	 */
	private String zoneDeviceId;

	/**
	 * Raw id passed to AnalysisUtil.processDeviceInfo by checkCollectorStatus; the resulting
	 * numeric id decides between a single device and a device group.
	 */
	private String checkStatusDeviceId;

	private String systemDeviceName;

	private String zoneDeviceName;

	private String defaultDeviceName;

	private String deviceType;

	/**
	 * Optional zone filter; when null, getDeviceListByZoneId returns an empty list "[]".
	 */
	private Long zoneId;

	private String zoneName;

	private String startTime;

	private String endTime;

	private String formType;

	/**
	 * Comma-separated report ids whose entries line up by index with topNValues;
	 * processAllDeviceReport rewrites both strings with a trailing comma.
	 */
	private String reportIds;

	// TopN列表
	private String topNValues;

	// 全局设备选择
	private String queryDeviceId;

	// 用户报表类型 atic;ips
	private String reportType;

	// 用户报表类型
	private String useReportType;

	/**
	 * Radio options keyed 0 and 1 for isSchedule, rebuilt on each showSystemReport call.
	 */
	private List<RadioGroupVO> scheduleTypeList;

	/**
	 * "0" means the explicit startTime/endTime range is used; any other value makes
	 * processSingleReport derive the range from the schedule selection. It must not be null when a
	 * report is built, because processSingleReport calls equals on it.
	 */
	private String isSchedule;

	private List<TaskScheduleForm> taskScheduleList;

	/**
	 * Its schedule value (1 day, 2 week, 3 month, 4 year) takes precedence over the plain schedule
	 * field in processScheduleType.
	 */
	private TaskScheduleForm taskScheduleForm;
	
	private DeviceListForm deviceListForm;

	/**
	 * Expected as a date string to which " 00:00:00" is appended before AticUtil.convertTimeString
	 * parses it; used by the day and week schedules.
	 */
	private String scheduleTime;

	/**
	 * Month choice for the month schedule; its select value is placed between the year and "-01"
	 * in the parsed start string.
	 */
	private SelectForm selectMonth;

	private List<SelectForm> selectYearList;

	/**
	 * Year choice for the month and year schedules; defaults to the current year.
	 */
	private SelectForm selectYear;

	/**
	 * Radio options keyed 1, 2 and 3, matching the formTypeInteger mapping in processReportType.
	 */
	private List<RadioGroupVO> reportFileTypeList;

	/**
	 * 导出格式 1 pdf 2 html 3 EXCEL
	 */
	private int formTypeInteger;

	private File companyLogo;

	private String companyName;

	/**
	 * Either a web path under /iReport/iReportBiz/jasperTemplete/ or the marker "noPic";
	 * reportConfig and deleteReportConfig both test for that marker.
	 */
	private String companyLogoPic;

	/**
	 * Fallback schedule kind, used only when taskScheduleForm is null.
	 */
	private int schedule;

	private String selectYearValue;

	private String selectMonthValue;

	// 邮件主题
	private String emailTheme;

	/**
	 * Shared by every instance and request, keyed by the requested session id; the synchronized
	 * wrapper lets concurrent exports and polls update it. Entries go away only when
	 * ajaxReportExportStatus reads and removes them.
	 */
	private static Map<String, String> reportExportStatus = Collections
			.synchronizedMap(new HashMap<String, String>());

	// ---------------------------------------------------------------智安态势综合报告 begin

	public String showSynthesisReport() {
		// No model state is prepared; the list view is simply selected.
		return "list";
	}

	// ---------------------------------------------------------------智安态势综合报告 end

	// ---------------------------------------------------------------系统报告 begin

	public String showSystemReport() {
		// Prepares the system report form. isTask is always "0" here, while isIps follows the
		// global AnalysisConstants.reportType that setReportType may have changed on an earlier
		// request.
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		request.setAttribute("isTask", "0");
		if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
			this.defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
			request.setAttribute("isIps", "1");
		} else {
			this.defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
			request.setAttribute("isIps", "0");
		}

		// 任务属性初始化赋值
		initTaskScheduleList();
		// The schedule list is filled only when absent, whereas initReportTypeList resets
		// isSchedule to "0" and formTypeInteger to 1 on every call.
		initReportTypeList();

		// 初始化年列表
		initSelectYearList();

		return "list";
	}

	/**
	 * Builds the two isSchedule radios and the three export-format radios. The keys are what the
	 * form posts back, so they must stay in step with processReportType and processSingleReport.
	 */
	private void initReportTypeList() {
		// 任务类型
		scheduleTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO radio1 = new RadioGroupVO();
		radio1.setKey(0);
		radio1.setLabel(this.getText("atic.analysis.common.noShowcompare"));
		RadioGroupVO radio2 = new RadioGroupVO();
		radio2.setKey(1);
		radio2.setLabel(this.getText("atic.analysis.common.showcompare"));

		this.scheduleTypeList.add(radio1);
		this.scheduleTypeList.add(radio2);
		// Defaults the form to an explicit time range instead of a scheduled period.
		isSchedule = String.valueOf(0);

		// 报表文件格式
		reportFileTypeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO pdf = new RadioGroupVO();
		pdf.setKey(1);
		pdf.setLabel("PDF");

		RadioGroupVO html = new RadioGroupVO();
		html.setKey(2);
		html.setLabel("HTML");

		RadioGroupVO excel = new RadioGroupVO();
		excel.setKey(3);
		excel.setLabel("EXCEL");

		reportFileTypeList.add(pdf);
		reportFileTypeList.add(html);
		reportFileTypeList.add(excel);
		// Makes PDF the preselected format; processReportType maps 1 to "pdf".
		this.formTypeInteger = 1;
	}

	/**
	 * Offers the current year and the four before it in descending order; with a current year of Y
	 * the list is Y, Y-1, ..., Y-4. Defaults are set only for null fields, so values posted back
	 * by the form are kept.
	 */
	private void initSelectYearList() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		if (null == selectYearList) {
			selectYearList = new ArrayList<SelectForm>();
			for (int i = 0; i < 5; i++) {
				SelectForm temp = new SelectForm();
				temp.setSelectName((year - i) + "");
				temp.setSelectValue((year - i) + "");
				selectYearList.add(temp);
			}
		}
		if (null == selectYear) {
			selectYear = new SelectForm();
			selectYear.setSelectName(year + "");
			selectYear.setSelectValue(year + "");
		}
		if (null == selectMonth) {
			selectMonth = new SelectForm();
			selectMonth.setSelectName("1");
			// January is the default month; the values are plain numbers, not zero-padded.
			selectMonth.setSelectValue("1");
		}
	}

	/**
	 * Creates the four schedule kinds whose numbers 1 to 4 are the branches of
	 * processScheduleType, and defaults the selection to the day schedule.
	 */
	private void initTaskScheduleList() {
		if (null == taskScheduleList) {
			taskScheduleList = new ArrayList<TaskScheduleForm>();
			TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
			scheduleForm1.setName(this.getText("report.type.schedule.day"));
			scheduleForm1.setSchedule(1);
			taskScheduleList.add(scheduleForm1);

			TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
			scheduleForm2.setName(this.getText("report.type.schedule.week"));
			scheduleForm2.setSchedule(2);
			taskScheduleList.add(scheduleForm2);

			TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
			scheduleForm3.setName(this.getText("report.type.schedule.month"));
			scheduleForm3.setSchedule(3);
			taskScheduleList.add(scheduleForm3);

			TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
			scheduleForm4.setName(this.getText("report.type.schedule.year"));
			scheduleForm4.setSchedule(4);
			taskScheduleList.add(scheduleForm4);
		}
		if (null == taskScheduleForm) {
			taskScheduleForm = new TaskScheduleForm();
			taskScheduleForm.setName(this.getText("report.type.schedule.day"));
			taskScheduleForm.setSchedule(1);
		}
	}

	/**
	 * 报告导出前校验设备状态，只有非下线才可以导出
	 */
	public void checkCollectorStatus() {
		// processDeviceInfo turns the posted id into a numeric device id on the form; a positive
		// result means one concrete device, zero or negative means a device group.
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		AnalysisUtil.processDeviceInfo(datastatConditionForm, checkStatusDeviceId);

		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		List<AticDevice> neList = new ArrayList<>();
		// A single device is looked up by its moid; a null result is added as well and then
		// rejected in the loop below.
		if (datastatConditionForm.getDeviceId() > 0L) {
			AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
			neList.add(firewall);
		} else {
			// The second argument 1L is passed unchanged in both group calls; the form's device id
			// decides which group is returned.
			neList.addAll(AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L));
			// "0" (all devices) also checks the clean devices; the list above holds the detect ones.
			if (0L == datastatConditionForm.getDeviceId()) {
				datastatConditionForm.setDeviceId(-1L);
				neList.addAll(AnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L));
			}
		}
		// Check order: a missing device or device IP aborts with an error, a device without a
		// known collector is only logged and skipped, and an offline collector aborts. The first
		// failure ends the whole check.
		for (AticDevice firewall : neList) {
			if (null == firewall || null == firewall.getIpAddress()) {
				logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
				throw new LegoCheckedException(570502L);
			} else {
				Long collectorId = BisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
				// getCollectorInfo is called again for the status and the log text, so each check
				// makes up to three lookups on the collector service.
				if (null == collectorId || null == collectorService.getCollectorInfo(collectorId)) {
					logger.error("no collector exist,devId = " + firewall.getMoId());
					continue;
				} else {
					// 2 表示采集器离线
					if (2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()) {
						logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
								+ collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
						throw new LegoCheckedException(570504L);
					}
				}
			}
		}
		ActionContext ctx = ActionContext.getContext();
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		// "success" is written only after every device passes; any failure leaves as a
		// LegoCheckedException and nothing is written.
		response.setContentType("application/xml;charset=UTF-8");
		try {
			response.getWriter().write("success");
		} catch (IOException e) {
			logger.error("checkCollectorStatus  response.getWriter().write error", e);
		}
	}

	/**
	 * Builds and streams the selected report. The session's status entry is first reset to "",
	 * then set to "finished" or "exportError" so a polling ajaxReportExportStatus can report the
	 * result.
	 */
	public String generalSystemReport4SelectInte() {
		logger.info("Begin SystemReportAction generalSystemReport4SelectInte function");
		String pageName = "";
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		// The status key is the session id the browser sent, so the poll must come from the same
		// browser session.
		String requestSessionId = request.getRequestedSessionId();
		setReportExportStatus(requestSessionId, "");
		try {
			// Must run before the export because it derives the formType string from
			// formTypeInteger.
			processReportType();
			String reportFileName = "";
			String reportId4Inte = "";
			String reportId4InteSecondReport = "";
			
			// The report type decides the download name, the main template id and the template
			// used for the second part of an all-device export.
			if (synthesisReportType.equalsIgnoreCase("system")) {
				pageName = "system";
				reportFileName = this.getText("atic.report.task.systemReport");
				reportId4Inte = "systemReport";
				reportId4InteSecondReport = "systemReportNoFirstPage";
			} else {
				pageName = "zone";
				reportFileName = this.getText("atic.report.task.zoneReport");
				reportId4Inte = "zoneReport";
				reportId4InteSecondReport = "zoneReportNoFirstPage";
				// The zone form posts its device choice through deviceListForm; when present it
				// replaces the zoneDeviceId and zoneDeviceName fields.
				if (null != deviceListForm) {
					this.zoneDeviceId = deviceListForm.getZoneDeviceId();
					this.zoneDeviceName = deviceListForm.getZoneDeviceName();
				}
			}
			List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
			if(!checkSelectAllDevice()){
				processSingleReport(reportSessionList,reportId4Inte,false);
			}else{
				// For the all-device zone export, the first part uses a separate
				// zoneReportNoSupplement template; the system report keeps its normal id.
				if("zoneReport".equals(reportId4Inte)) {
					reportId4Inte = "zoneReportNoSupplement";
				}
				processAllDeviceReport(reportSessionList, reportId4Inte, reportId4InteSecondReport);
			}

			HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
			ExportReport exportReport = new ExportReport(reportSessionList, request, response);
			Boolean exportStatus = null;
			exportStatus = exportReport.export(formType, reportFileName);
			// A non-null result first marks "finished", and a false result then replaces that with
			// "exportError", so only a true result leaves "finished".
			if (null != exportStatus) {
				setReportExportStatus(requestSessionId, "finished");
			}
			if (!exportStatus.booleanValue()) {
				setReportExportStatus(requestSessionId, "exportError");
				logger.error("exportReport error!");
				return pageName;
			}
		} catch (LegoCheckedException legoException) {
			setReportExportStatus(requestSessionId, "exportError");
			logger.error("generalSystemReport4SelectInte LegoCheckedException", legoException);
			// Checked Lego errors are rethrown for the framework to report, while any other
			// exception is only logged and ends with the normal page name.
			throw legoException;
		} catch (Exception e) {
			setReportExportStatus(requestSessionId, "exportError");
			logger.error("unknow error!" + e);
			return pageName;
		}
		logger.info("end SystemReportAction generalSystemReport4SelectInte function");

		return pageName;
	}
	/**
	 * 全部设备时分两次生成报告：先清洗设备，再流量分析设备
	 * @param reportSessionList
	 * @param reportId4Inte
	 * @param reportId4InteSecondReport
	 */
	private void processAllDeviceReport(List<ReportSession> reportSessionList,String reportId4Inte,String reportId4InteSecondReport) {
		// 先获取清洗设备的
		systemDeviceId = "-1";
		systemDeviceName = this.getText("atic.analysis.common.netdevice.clean.nobracket");
		zoneDeviceId = "-1";
		zoneDeviceName = this.getText("atic.analysis.common.netdevice.clean.nobracket");
		// The first session is built before the filtering below, so it covers every requested
		// report id.
		processSingleReport(reportSessionList, reportId4Inte, true);

		// 再获取流量分析设备的
		systemDeviceId = "-2";
		systemDeviceName = this.getText("atic.analysis.common.netdevice.detect.nobracket");
		zoneDeviceId = "-2";
		zoneDeviceName = this.getText("atic.analysis.common.netdevice.detect.nobracket");
		
		// 第二份报告只保留列表中的报告及其TopN值
		String[] reportIdsStr = reportIds.split(",");
		String[] topnsStr = topNValues.split(",");
		List<String> checkReportIds = new ArrayList<String>();
		if (synthesisReportType.equalsIgnoreCase("system")) {
			checkReportIds = ReportConstants.DELECT_SYSTEM_REPORTIDS;
		} else {
			checkReportIds = ReportConstants.DELECT_ZONE_REPORTIDS;
		}
		reportIds = "";
		topNValues = "";
		for (int i = 0; i < reportIdsStr.length; i++) {
			if (checkReportIds.contains(reportIdsStr[i])) {
				reportIds = reportIds + reportIdsStr[i] + ",";
				topNValues = topNValues + topnsStr[i] + ",";
			}
		}
		processSingleReport(reportSessionList, reportId4InteSecondReport, true);
	}

	/**
	 * Builds one report session from the current fields and adds it to the list only if
	 * preparation succeeds. A null session or a failed prepare leaves the list unchanged, so the
	 * export may receive fewer sessions than requested.
	 */
	private void processSingleReport(List<ReportSession> reportSessionList, String reportId4Inte,
			boolean isSelectAllDevice) {
		Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
		ReportCondModel queryCond = new ReportCondModel();
		// Passes on whether this session belongs to the all-device export.
		queryCond.setSelectAllDevice(isSelectAllDevice);
		if (synthesisReportType.equalsIgnoreCase("system")) {
			queryCond.setDeviceId(systemDeviceId);
			queryCond.setDeviceName(systemDeviceName);
			// The device type is derived from the combined id, so "-1", "-2" and concrete ids all
			// go through ReportConditionUtil.
			String deviceType = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
			queryCond.setDeviceType(deviceType);
		} else {
			queryCond.setDeviceId(zoneDeviceId);
			queryCond.setDeviceName(zoneDeviceName);
			String deviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
			queryCond.setDeviceType(deviceType);
		}

		queryCond.setZoneId(zoneId);
		queryCond.setZoneName(zoneName);
		queryCond.setIsSchedule(isSchedule);

		// Only the exact string "0" uses the posted start and end times; any other value takes the
		// range from processScheduleType, which also writes the start and end into queryCond.
		if (isSchedule.equals("0")) {
			queryCond.setStartTime(startTime);
			queryCond.setEndTime(endTime);
		} else {
			String scheduleType = processScheduleType(queryCond);
			queryCond.setScheduleType(scheduleType);
		}
		queryCond.setTopNValues(topNValues);
		queryCond.setReportIds(reportIds);

		// The condition map is built from the whole query, including the comma-separated report
		// ids and TopN values.
		Map<String, JsonValueObj> conditionMap = ReportConditionUtil.prepareReportList4SelectInte(queryCond);
		ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(reportId4Inte, null,
				locale);
		if (null == reportSession) {
			return;
		}

		// 准备失败的报告不加入列表
		if (reportSession.prepare(conditionMap, true)) {
			// prepareJasper is called only after a successful prepare, and only then is the
			// session kept for export.
			reportSession.prepareJasper();
			reportSessionList.add(reportSession);
		}
	}

	/**
	 * 单选还是全部设备
	 * 
	 * @return
	 */
	private boolean checkSelectAllDevice() {
		// Only "0" selects the two-pass export; "-1", "-2" and concrete ids produce one session. A
		// report type other than "system" or "zone" always yields false.
		if (synthesisReportType.equalsIgnoreCase("system") && "0".equals(systemDeviceId)) {
			return true;
		} else if (synthesisReportType.equalsIgnoreCase("zone") &&  "0".equals(zoneDeviceId)) {
			return true;
		}
		return false;
	}

	/**
	 * 初始化导出格式
	 */
	private void processReportType() {
		// 2 gives html and 3 gives excel; 1 and every other value give pdf, so an unset field (0)
		// still exports PDF.
		if (2 == this.formTypeInteger) {
			formType = "html";
		} else if (3 == this.formTypeInteger) {
			formType = "excel";
		} else {
			formType = "pdf";
		}
	}

	/**
	 * 处理定时任务的时间
	 * 
	 * @param queryCond
	 * @return
	 */
	private String processScheduleType(ReportCondModel queryCond) {
		// The schedule selected in taskScheduleForm wins over the plain field. The method fills
		// the start and end times of queryCond and returns "day", "week", "month", "year", or ""
		// for an unknown kind, in which case queryCond gets no times here.
		int schedule = this.schedule;
		if (null != taskScheduleForm) {
			schedule = taskScheduleForm.getSchedule();
		}
		String scheduleType = "";
		// 按天
		if (1 == schedule) {
			Calendar calendar = Calendar.getInstance();
			// The parsed seconds are multiplied by 1000 because setTimeInMillis expects
			// milliseconds; the day range itself is built from the text, covering 00:00:00 to
			// 23:59:59 of scheduleTime.
			calendar.setTimeInMillis(AticUtil.convertTimeString(scheduleTime + " 00:00:00") * 1000L);
			queryCond.setStartTime(scheduleTime + " 00:00:00");
			queryCond.setEndTime(scheduleTime + " 23:59:59");
			scheduleType = "day";
		}

		// 按周
		else if (2 == schedule) {
			Calendar calendar = Calendar.getInstance();

			calendar.setTimeInMillis(AticUtil.convertTimeString(scheduleTime + " 00:00:00") * 1000L);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// 如果是星期日就减一天，不然获取的是下一周的周一
			int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
			if (1 == dayWeek) {
				calendar.add(Calendar.DAY_OF_MONTH, -1);
			}
			// 设置一个星期的第一天
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			// 回退到本周周一
			calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - day);
			String imptimeBegin = sdf.format(calendar.getTime());
			// 前进到本周周日
			calendar.add(Calendar.DAY_OF_MONTH, +6);
			String imptimeEnd = sdf.format(calendar.getTime());
			queryCond.setStartTime(imptimeBegin + " 00:00:00");
			queryCond.setEndTime(imptimeEnd + " 23:59:59");
			scheduleType = "week";
		}

		// 按月
		else if (3 == schedule) {
			// Builds a first-of-month string from the selected year and month; both selections
			// must be present, and initSelectYearList supplies defaults when the form is shown.
			String timeStrTemp = selectYear.getSelectValue() + "-" + selectMonth.getSelectValue() + "-01" + " 00:00:00";
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(AticUtil.convertTimeString(timeStrTemp + " 00:00:00") * 1000L);
			String startStr = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
			startStr = sdf.format(calendar.getTime());// 返回字符串格式
			String endStr = "";
			calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
			// Adding one month and going back one day gives the last day of the selected month,
			// for example day 29 when month 2 falls in a leap year.
			calendar.add(Calendar.MONTH, 1);// 加一个月
			calendar.add(Calendar.DATE, -1);// 把日期回调一天
			endStr = sdf.format(calendar.getTime());
			queryCond.setStartTime(startStr + " 00:00:00");
			queryCond.setEndTime(endStr + " 23:59:59");
			scheduleType = "month";
		}

		// 按年
		else if (4 == schedule) {
			// The year range is built directly as text, from January 1 00:00:00 to December 31
			// 23:59:59 of the selected year.
			String startTimeStr = selectYear.getSelectValue() + "-01-01" + " 00:00:00";
			String endTimeStr = selectYear.getSelectValue() + "-12-31" + " 23:59:59";
			queryCond.setStartTime(startTimeStr);
			queryCond.setEndTime(endTimeStr);
			scheduleType = "year";
		}
		return scheduleType;
	}

	/**
	 * Poll endpoint. A status is written and removed only when AticUtil.isNull does not treat it
	 * as null, so each final outcome is reported once; otherwise the response stays empty.
	 */
	public void ajaxReportExportStatus() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		String requestSessionId = request.getRequestedSessionId();
		if (!AticUtil.isNull(getReportExportStatus(requestSessionId))) {
			responseResult(getReportExportStatus(requestSessionId));
			removeReportExportStatus(requestSessionId);
		}
	}

	/**
	 * Writes a plain string reply with no-cache headers; the writer is closed in finally, and a
	 * write failure is only logged.
	 */
	protected void responseResult(String string) {
		PrintWriter writer = null;
		try {
			// 禁止缓存
			ServletActionContext.getResponse().setCharacterEncoding("UTF-8");
			ServletActionContext.getResponse().setHeader("Pragma", "No-cache");
			ServletActionContext.getResponse().setHeader("Cache-Control", "no-cache");
			ServletActionContext.getResponse().setDateHeader("Expires", 0L);
			writer = ServletActionContext.getResponse().getWriter();
			writer.write(string);
			writer.flush();
		} catch (Exception e) {
			logger.error("write response:" + string, e);
			return;
		} finally {
			if (null != writer) {
				writer.close();
			}
		}
	}

	/**
	 * 检测单个设备
	 * @param devId
	 * @return
	 */
	private boolean checkSingleDev(String devId) {
		// The three aggregate ids are not concrete devices, so they get no model or type suffix in
		// getDeviceList.
		if("-1".equals(devId) || "-2".equals(devId) || "0".equals(devId)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the device choices as JSON, with an "all" entry (id "0") always placed first.
	 * Concrete ids gain a model suffix, plus a type suffix when they have no underscore: "5"
	 * becomes "5_type_model", while "5_0" becomes "5_0_model".
	 */
	public String getDeviceList() {
		DataSourceStub dataSourceStub = new DataSourceStub();
		List<Pair<String, String>> listDevice = dataSourceStub.getDeviceList();
		List<DeviceListForm> deviceList = new ArrayList<DeviceListForm>();
		// A null source list yields an empty result without the "all" entry.
		if (null == listDevice) {
			this.getOperateResult().setData(deviceList);
			return "jsonResult";
		}

		Pair<String, String> pairClean = new Pair<String, String>();
		pairClean.setKey(String.valueOf(0));
		pairClean.setValue(this.getText("ips.analysis.common.netdevice.all"));
		// Inserting at index 0 changes the list returned by DataSourceStub.
		listDevice.add(0, pairClean);

		for (Pair<String, String> device : listDevice) {
			String devId = device.getKey();
			if(checkSingleDev(devId)) {
				String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
				if(devId.contains("_")) {
					devId = devId + '_' + devModel;
				}else{
					String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
					devId = devId + '_' + devType + '_' + devModel;
				}
			}
			// These checks run after the suffixing, which never touches the aggregate ids, so
			// "-1", "-2" and "0" keep their labels from the resource keys.
			if ("-1".equals(devId)) {
				device.setValue(this.getText("atic.analysis.common.netdevice.clean.nobracket"));
			}
			if("-2".equals(devId)) {
				device.setValue(this.getText("atic.analysis.common.netdevice.detect.nobracket"));
			}
			if ("0".equals(devId)) {
				device.setValue(this.getText("ips.analysis.common.netdevice.all"));
			}
			DeviceListForm deviceForm = new DeviceListForm();
			// The same id and name go into the system or the zone fields of the form, depending on
			// which report asked.
			if(synthesisReportType.equalsIgnoreCase("system")) {
				deviceForm.setSystemDeviceId(devId);
				deviceForm.setSystemDeviceName(device.getValue());
			}else {
				deviceForm.setZoneDeviceId(devId);
				deviceForm.setZoneDeviceName(device.getValue());
			}
			deviceList.add(deviceForm);
		}
		this.getOperateResult().setData(deviceList);
		return "jsonResult";
	}

	/**
	 * 通过区域获取设备列表
	 * 
	 */
	public void getDeviceListByZoneId() {
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		// 当前session
		User currentUser = (User) request.getSession().getAttribute("currentUser");
		// 是否为管理员用户
		Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;

		// 流量清洗和流量分析service接口
		IAticDeviceService firewallService = BisUtil.getIFirewallService();
		List<AticDevice> fwList = new ArrayList<AticDevice>();
		if (null != zoneId) {
			// The zone service returns the device ids the user may see in the zone; ids with no
			// matching device are dropped.
			IZoneMgrNorthSerice ZoneMgrNorthSerice = BisUtil.getZoneMgrNorthSerice();
			List<Long> lstDevId = ZoneMgrNorthSerice.getDevByZone4Secutity(zoneId, isAdmin,
					Long.valueOf(currentUser.getiUserID()));
			for (Long devId : lstDevId) {
				AticDevice firewall = firewallService.getDeviceByMoid(devId);
				if (null != firewall) {
					fwList.add(firewall);
				}
			}
		}
		StringBuffer lds = new StringBuffer();
		lds.append('[');
		if (fwList.isEmpty()) {
			lds.append(']');
		} else {
			// 用于存储流量清洗防火墙moid、流量分析防火墙moid，浑合（moid_0/moid_1）
			StringBuffer lds4DevList = new StringBuffer();
			boolean hasCleanDev = false;
			boolean hasDetectDev = false;
			for (int i = 0; i < fwList.size(); i++) {
				AticDevice firewall = fwList.get(i);
				String fireName = firewall.getName();
				String moId = String.valueOf(firewall.getMoId());
				// 0 adds a _0 entry, 1 adds a _1 entry, and 2 adds both entries for the same
				// device. Any other value adds one entry with the bare moid and sets neither flag.
				int deviceType = AnalysisUtil.getDeviceDdos(firewall);
				if (0 == deviceType) {
					fireName = fireName + this.getText("atic.analysis.common.clean");
					moId = moId + "_0";
					hasCleanDev = true;
				} else if (1 == deviceType) {
					fireName = fireName + this.getText("atic.analysis.common.detect");
					moId = moId + "_1";
					hasDetectDev = true;
				} else if (2 == deviceType) {
					String fireNameClean = fireName + this.getText("atic.analysis.common.clean");
					String moIdClean = moId + "_0";
					// For a type-2 device the _0 entry is appended here and the _1 entry by the
					// shared append below, so moid 7 yields '7_0' followed by '7_1'.
					lds4DevList.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");
					fireName = fireName + this.getText("atic.analysis.common.detect");
					moId = moId + "_1";
					hasCleanDev = true;
					hasDetectDev = true;
				}
				lds4DevList.append("['").append(moId).append("','").append(fireName).append("'],");
			}
			// Removes the trailing comma left by the last device and closes the outer bracket;
			// this is reached only when the list is non-empty.
			lds4DevList.deleteCharAt(lds4DevList.length() - 1);
			lds4DevList.append(']');
			// The aggregate entries all end with commas and are appended before the device
			// entries, so the result reads like [['-1','…'],['7_0','…']].
			processIdsJsonStr(lds, hasCleanDev, hasDetectDev);
			lds.append(lds4DevList);
		}
		responseResult(lds.toString());
	}

	private void processIdsJsonStr(StringBuffer lds, boolean hasCleanDev, boolean hasDetectDev) {
		// "0" (all) is offered only when both kinds exist; with a single kind only that kind's
		// group id is listed, and with neither nothing is added.
		if (hasCleanDev && hasDetectDev) {
			lds.append(
					"['0','" + this.getText("ips.analysis.common.netdevice.all") + "'],");
			lds.append("['-1','" + this.getText("atic.analysis.common.netdevice.clean.nobracket")
					+ "'],");
			lds.append("['-2','" + this.getText("atic.analysis.common.netdevice.detect.nobracket")
					+ "'],");
		} else if (hasCleanDev && !hasDetectDev) {
			lds.append("['-1','" + this.getText("atic.analysis.common.netdevice.clean.nobracket")
					+ "'],");
		} else if (!hasCleanDev && hasDetectDev) {
			lds.append("['-2','" + this.getText("atic.analysis.common.netdevice.detect.nobracket")
					+ "'],");
		}
	}

	/**
	 * 通过设备获取区域列表
	 * 
	 */
	public String getZoneList() {
		List<ZoneListForm> listZone = new ArrayList<ZoneListForm>();
		List<ZoneInfoForm> lstZone = null;
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		// 当前session
		User currentUser = (User) request.getSession().getAttribute("currentUser");
		// 是否为管理员用户
		Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;

		if(deviceId.contains("_")){
			String [] dev = deviceId.split("_");
			deviceId = dev[0];
		}
		
		// "-1" asks for zones by device type 0, and "-2" for zones by device type 1. Every other
		// number, including "0", is taken as a device id. A non-numeric id throws
		// NumberFormatException.
		if(Long.parseLong(deviceId) == -1L) {
			lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getiUserID(), isAdmin, 0);
		}else if(Long.parseLong(deviceId) == -2L) {
			lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getiUserID(), isAdmin, 1);
		}else {
			lstZone = BisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentUser.getiUserID(), isAdmin, Long.parseLong(deviceId));
		}
		
		// A null or empty service result gives an empty JSON list.
		if (null == lstZone || lstZone.isEmpty()) {
			this.getOperateResult().setData(listZone);
			return "jsonResult";
		}

		for (ZoneInfoForm zoneForm : lstZone) {
			ZoneListForm tempForm = new ZoneListForm();
			tempForm.setZoneId(zoneForm.getZoneId().toString());
			tempForm.setZoneName(zoneForm.getZoneDesc());
			listZone.add(tempForm);
		}
		this.getOperateResult().setData(listZone);
		return "jsonResult";
	}

	/**
	 * 设置用户报表界面显示
	 * 
	 * @param reportType
	 */
	public void setReportType(String reportType) {
		this.reportType = reportType;
		this.setUseReportType(reportType);
		if ("ips".equalsIgnoreCase(reportType)) {
			if (!"ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
				AnalysisConstants.reportType = "ips";
			}
		} else {
			if (!"atic".equalsIgnoreCase(AnalysisConstants.reportType)) {
				AnalysisConstants.reportType = "atic";
			}
		}
	}

	// ---------------------------------------------------------------系统报告 end

	// ---------------------------------------------------------------报告配置 begin
	/**
	 * 显示报告配置
	 * 
	 * @return
	 */
	public String showReportConfig() {
		// Loads the saved name and logo file name. Without a logo, companyLogoPic becomes "noPic",
		// which reportConfig and deleteReportConfig test later.
		Map<String, String> parameter = AnalysisUtil.getDataStatService().getReportConfig();
		companyName = parameter.get("companyName");
		if (!AticUtil.isNull(parameter.get("companyLogo"))) {
			companyLogoPic = "/iReport/iReportBiz/jasperTemplete/" + parameter.get("companyLogo");
		} else {
			companyLogoPic = "noPic";
		}
		return "list";
	}

	/**
	 * Writes one operation-log record at info level. On success the detail key gets companyName as
	 * its parameter; on failure the detail is the given error text. Nothing is written when no log
	 * service is available.
	 */
	private void processOpeLog(Boolean sucess, String operation, String detail, String errorInfo) {
		ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();
		SysOptLog sysOptLogLego = new SysOptLog();
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		sysOptLogLego.setDate(new Date());
		sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
		sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
		sysOptLogLego.setOperation(operation);
		sysOptLogLego.setTarget(companyName);
		if (sucess) {
			sysOptLogLego.setResult(1);
			sysOptLogLego.setDetail(detail);
			String[] para = { companyName };
			sysOptLogLego.setDetailPara(para);
		} else {
			sysOptLogLego.setResult(0);
			sysOptLogLego.setDetail(errorInfo);
		}
		// The loopback address is used only when no request is bound; with a request, the session
		// must hold a currentUser for the operator name.
		String terminalIp = "127.0.0.1";
		if (null != request) {
			terminalIp = request.getRemoteAddr();
			User currentUser = (User) request.getSession().getAttribute("currentUser");
			sysOptLogLego.setOperator(currentUser.getsUserName());
		}
		sysOptLogLego.setTerminalIp(terminalIp);

		if (null != sysOptLogMgr) {
			sysOptLogMgr.writeOptLog(sysOptLogLego);
		}
	}

	/**
	 * Validates and stores the company name and an optional uploaded logo. Each rejection logs a
	 * failed operation and throws; a failure to create the folder or copy the file returns
	 * silently without saving.
	 */
	public void reportConfig() {
		logger.info("enter reportConfig ");
		processPara();
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		response.setContentType("text/html");
		// The logo is written into the template folder of the deployed web application, the same
		// folder that showReportConfig builds its picture path from.
		String importPath = request.getSession().getServletContext().getRealPath("") + File.separator + "iReport"
				+ File.separator + "iReportBiz" + File.separator + "jasperTemplete";

		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put("companyName", companyName.trim());
		// Every upload is saved under this one name, so a new logo replaces the previous file.
		String fileNameTmp = "logo_atic_carrier.JPG";
		if (null != companyLogo) {
			// 检查logo图片的大小
			int logoPicSize = (int) (companyLogo.length() / 1024 + 1);

			if (logoPicSize > 2048) {
				// 记录操作日志
				processOpeLog(false, "atic.report.task.ReportConfig", "", this.getText("lego.err." + 571918));

				throw new LegoCheckedException(571918L);
			}

			// 校验logo图片的长宽比
			try {
				// ImageIO.read returns null when no installed reader recognises the file, which
				// this method rejects.
				BufferedImage image = ImageIO.read(companyLogo);
				if (null == image) {
					throw new LegoCheckedException(571920L);
				}

				int logoPicWidth = image.getWidth();
				int logoPicHeight = image.getHeight();
				// The longer side may be at most five times the shorter: 500x100 passes and
				// 600x100 is rejected. Square images skip both checks.
				if (logoPicWidth > logoPicHeight) {
					if (logoPicWidth > 5 * logoPicHeight) {
						throw new LegoCheckedException(571919L);
					}
				} else if (logoPicHeight > logoPicWidth) {
					if (logoPicHeight > 5 * logoPicWidth) {
						throw new LegoCheckedException(571919L);
					}
				}

			} catch (LegoCheckedException e) {
				// 记录操作日志
				processOpeLog(false, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail",
						this.getText("lego.err." + e.getErrorCode()));

				// Rethrown with the same code after the failed operation is logged; other read
				// errors become code 570507.
				throw new LegoCheckedException(e.getErrorCode());

			} catch (Exception e) {
				logger.error("reportConfig ImageIO.read", e);

				// 记录操作日志
				processOpeLog(false, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail",
						this.getText("lego.err." + 570507));

				throw new LegoCheckedException(570507L);
			}

			// createFile makes only the last folder level, so the parent folders must already
			// exist.
			if (!createFile(importPath)) {
				return;
			}
			String filePath = importPath + File.separator + fileNameTmp;
			if (!saveFile(companyLogo, filePath)) {
				return;
			}
			parameter.put("companyLogo", fileNameTmp);
		} else {
			// When no new file is uploaded but the form still shows a logo, the stored reference
			// is kept; otherwise the saved configuration has no logo entry.
			if (!AticUtil.isNull(companyLogoPic) && !"noPic".equalsIgnoreCase(companyLogoPic)) {
				parameter.put("companyLogo", fileNameTmp);
			}
		}
		// Saved only after every check and copy has passed, so a rejected upload leaves the
		// previous configuration in place.
		AnalysisUtil.getDataStatService().saveReportConfig(parameter);

		// 记录操作日志
		if (null != companyLogo) {
			processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail", "");
		} else {
			processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportConfigDetail", "");
		}
	}

	private void processPara() {
		// companyName must not be null. The trimmed name must be non-empty as judged by
		// AticUtil.isNull and at most 64 characters.
		String companeNameTemp = companyName.trim();
		if (AticUtil.isNull(companeNameTemp) || companeNameTemp.length() > 64) {
			throw new LegoCheckedException(570505L);
		}
		// 对公司名称的限制
		String nameRegex = "^(?!null$)[^\\<\\>\\\\|\\&%](?!null)*([^\\<\\>\\\\|\\&%]*[^\\<\\>\\\\|\\&%])?$";
		if (!companeNameTemp.matches(nameRegex)) {
			throw new LegoCheckedException(570505L);
		}
	}

	/**
	 * Removes the stored configuration. The log detail depends on the companyLogoPic value sent
	 * with the request, not on what was stored.
	 */
	public void deleteReportConfig() {
		logger.info("enter deleteReportConfig ");
		AnalysisUtil.getDataStatService().deleteReportConfig();

		if (!AticUtil.isNull(companyLogoPic) && !"noPic".equalsIgnoreCase(companyLogoPic)) {
			// 记录操作日志
			processOpeLog(true, "atic.report.task.DeleteReportConfig",
					"atic.report.task.DeleteReportLogoConfigDetail", "");
		} else {
			// 记录操作日志
			processOpeLog(true, "atic.report.task.DeleteReportConfig", "atic.report.task.DeleteReportConfigDetail", "");
		}
	}

	/**
	 * Returns true when the folder already exists, otherwise the result of mkdir.
	 */
	private boolean createFile(String downloadPath) {
		File file = new File(downloadPath);
		if (!file.exists()) {
			return file.mkdir();
		}
		return true;
	}

	/**
	 * Copies the upload in chunks of up to 1 MiB and returns true only when the whole copy
	 * finishes. Errors while closing are logged and do not change the result.
	 */
	public boolean saveFile(File fileName, String saveFilePath) {
		Boolean isSaveOk = false;
		FileInputStream fileInput = null;
		FileOutputStream fileOutput = null;
		try {
			fileInput = new FileInputStream(fileName);
			fileOutput = new FileOutputStream(saveFilePath); // 存放在路径下
			byte[] buff = new byte[1024 * 1024];
			int bytesRead;
			while (-1 != (bytesRead = fileInput.read(buff, 0, buff.length))) {
				fileOutput.write(buff, 0, bytesRead);
			}
			isSaveOk = true;
		} catch (IOException e) {
			logger.error("downloadFile", e);
		} finally {
			if (null != fileInput) {
				try {
					fileInput.close();
				} catch (IOException e) {
					logger.error("downloadFile", e);
				}
				fileInput = null;
			}
			if (null != fileOutput) {
				try {
					fileOutput.close();
				} catch (IOException e) {
					logger.error("downloadFile", e);
				}
				fileOutput = null;
			}
		}
		return isSaveOk;
	}
	// ---------------------------------------------------------------报告配置 end

	// ----------------------------------------------------------------发送邮件 begin

	public String sendEmail4ReportFileInit() {
		// Uses the reportType field, not synthesisReportType: "system" gives the system report
		// name and any other value the zone name.
		String reportFileName = "";
		if (reportType.equalsIgnoreCase("system")) {
			reportFileName = this.getText("atic.report.task.systemReport");
		} else {
			reportFileName = this.getText("atic.report.task.zoneReport");
		}
		// The default mail subject is the report name with a timestamp, as built by
		// getChangeFileName.
		emailTheme = getChangeFileName(reportFileName);
		return "list";
	}

	/**
	 * Follows the same template selection as generalSystemReport4SelectInte but does not read
	 * deviceListForm, and it does not touch the export-status map. The outcome is written as text:
	 * "success", an export or mail message, or a localized error.
	 */
	public void sendEmail4ReportFile() {
		logger.info("Begin SystemReportAction sendEmail4ReportFile function");
		ActionContext ctx = ActionContext.getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.get(ServletActionContext.HTTP_REQUEST);
		HttpServletResponse response = (HttpServletResponse) ctx.get(ServletActionContext.HTTP_RESPONSE);
		try {
			processReportType();

			String reportFileName = "";
			String reportId4Inte = "";
			String reportId4InteSecondReport = "";
			if (synthesisReportType.equalsIgnoreCase("system")) {
				reportFileName = this.getText("atic.report.task.systemReport");
				reportId4Inte = "systemReport";
				reportId4InteSecondReport = "systemReportNoFirstPage";
			} else {
				reportFileName = this.getText("atic.report.task.zoneReport");
				reportId4Inte = "zoneReport";
				reportId4InteSecondReport = "zoneReportNoFirstPage";
			}

			List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
			if(!checkSelectAllDevice()){
				processSingleReport(reportSessionList, reportId4Inte, false);
			}else{
				if("zoneReport".equals(reportId4Inte)) {
					reportId4Inte = "zoneReportNoSupplement";
				}
				processAllDeviceReport(reportSessionList, reportId4Inte, reportId4InteSecondReport);
			}
			ExportReport exportReport = new ExportReport(reportSessionList, request, response);

			String returnStr = processSendEmail(exportReport, reportFileName, request);
			logger.info("reportFile sendEmail resultInfo:" + returnStr);
			response.getWriter().write(returnStr);
		} catch (LegoCheckedException legoException) {
			logger.error("sendEmail4ReportFile LegoCheckedException", legoException);
			try {
				// A checked error is answered with its localized text under the lego.err. prefix
				// and its code; any other exception uses code 570507.
				response.getWriter().write(this.getText("lego.err." + legoException.getErrorCode()));
			} catch (IOException e1) {
				logger.error("sendEmail4ReportFile LegoCheckedException", e1);
			}
		} catch (Exception e) {
			logger.error("export and send Email failed!", e);
			try {
				response.getWriter().write(this.getText("lego.err." + 570507));
			} catch (IOException e1) {
				logger.error("IOException", e1);
			}
		}
		logger.info("end SystemReportAction sendEmail4ReportFile function");
	}

	/**
	 * Exports each format listed in formType into a temporary folder, zips it and hands the zip to
	 * the mail service. It returns "success", the first export error, the mail service's message,
	 * or "no reportType select" when formType is empty.
	 */
	private String processSendEmail(ExportReport exportReport, String reportFileName, HttpServletRequest request) {
		String totalAddressees[];
		String mainAddressees = request.getParameter("mainAddressees");
		String ccAddressee = request.getParameter("ccAddressee");

		// Without a CC value the mail has only the main recipients parameter.
		if (!AticUtil.isNull(ccAddressee)) {
			totalAddressees = new String[] { mainAddressees, ccAddressee };
		} else {
			totalAddressees = new String[] { mainAddressees };
		}

		String theme = request.getParameter("emailTheme");
		String content = request.getParameter("content");
		String exportTypes = formType;
		if (!AticUtil.isNull(exportTypes)) {
			String exportTypeArray[] = exportTypes.split(",");

			String fileName = getChangeFileName(reportFileName);
			// Math.random gives each call its own folder under the iReport temp path, so
			// concurrent mails do not share files.
			String randomPath = IReportUtil.getIReportTempImagePath() + File.separator + Math.random() + File.separator;

			String realPath = randomPath + File.separator + fileName + File.separator;
			File realPathFile = new File(realPath);
			if (!realPathFile.exists()) {
				realPathFile.mkdirs();
			}

			String result = null;
			int num = exportTypeArray.length;
			// Exporting stops at the first format whose timeExport returns a non-null message, and
			// that message is returned.
			for (int index = 0; index < num; index++) {
				result = exportReport.timeExport(exportTypeArray[index], realPath,
						fileName + getSuffixName(exportTypeArray[index]));
				if (null != result) {
					logger.error("export failed , the failed message is:" + result);
					return result;
				}

			}
			// 压缩文件夹
			IReportMgrUtil.exportToZipFile(randomPath, fileName);
			String sendReturnMessage = ProductFaceUtil.getInstance().notifySendEmail(totalAddressees, theme, content,
					randomPath + File.separator + fileName + ".zip");
			// A null, empty or "success" reply (any case) is reported as "success"; any other text
			// is passed back.
			if (AticUtil.isNull(sendReturnMessage) || sendReturnMessage.equalsIgnoreCase("success")) {
				return "success";
			} else {
				return sendReturnMessage;
			}
		} else {
			return "no reportType select";
		}
	}

	/**
	 * Appends a timestamp such as (20xx0101-09-30-00) pattern yyyyMMdd-HH-mm-ss, replaces each of
	 * / : * ? " < > | with "-", then lets IReportMgrUtil replace blanks.
	 */
	private String getChangeFileName(String reportFileName) {
		String fileName = reportFileName;
		String tmpTime = new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date());
		fileName = fileName + "(" + tmpTime + ")";
		fileName = fileName.replaceAll("[/\\:*?\"<>|]", "-");
		fileName = IReportMgrUtil.replaceAllBlank(fileName);

		return fileName;
	}

	/**
	 * HTML is mapped to ".zip"; unknown types get no suffix.
	 */
	private String getSuffixName(String fileType) {
		String suffixName = "";
		if ("pdf".equalsIgnoreCase(fileType)) {
			suffixName = ".pdf";
		} else if ("excel".equalsIgnoreCase(fileType)) {
			suffixName = ".xls";
		} else if ("html".equalsIgnoreCase(fileType)) {
			suffixName = ".zip";
		} else if ("csv".equalsIgnoreCase(fileType)) {
			suffixName = ".csv";
		} else if ("rtf".equalsIgnoreCase(fileType)) {
			suffixName = ".rtf";
		} else {
			suffixName = "";
		}

		return suffixName;
	}

	// ----------------------------------------------------------------发送邮件 end

	// --------------------------------------------------------------------------基本操作 begin

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getTopNValues() {
		return topNValues;
	}

	public void setTopNValues(String topNValues) {
		this.topNValues = topNValues;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getReportIds() {
		return reportIds;
	}

	public void setReportIds(String reportIds) {
		this.reportIds = reportIds;
	}

	public String getSynthesisReportType() {
		return synthesisReportType;
	}

	public void setSynthesisReportType(String synthesisReportType) {
		this.synthesisReportType = synthesisReportType;
	}

	public String getSystemDeviceName() {
		return systemDeviceName;
	}

	public void setSystemDeviceName(String systemDeviceName) {
		this.systemDeviceName = systemDeviceName;
	}

	public String getZoneDeviceName() {
		return zoneDeviceName;
	}

	public void setZoneDeviceName(String zoneDeviceName) {
		this.zoneDeviceName = zoneDeviceName;
	}

	public void setSystemDeviceId(String systemDeviceId) {
		this.systemDeviceId = systemDeviceId;
	}

	public void setZoneDeviceId(String zoneDeviceId) {
		this.zoneDeviceId = zoneDeviceId;
	}

	public String getDefaultDeviceName() {
		return defaultDeviceName;
	}

	public void setDefaultDeviceName(String defaultDeviceName) {
		this.defaultDeviceName = defaultDeviceName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getCheckStatusDeviceId() {
		return checkStatusDeviceId;
	}

	public void setCheckStatusDeviceId(String checkStatusDeviceId) {
		this.checkStatusDeviceId = checkStatusDeviceId;
	}

	public String getSystemDeviceId() {
		return systemDeviceId;
	}

	public String getZoneDeviceId() {
		return zoneDeviceId;
	}

	public String getQueryDeviceId() {
		return queryDeviceId;
	}

	public void setQueryDeviceId(String queryDeviceId) {
		this.queryDeviceId = queryDeviceId;
	}

	public String getReportType() {
		return reportType;
	}

	public String getUseReportType() {
		return useReportType;
	}

	public void setUseReportType(String useReportType) {
		this.useReportType = useReportType;
	}

	public List<RadioGroupVO> getScheduleTypeList() {
		return scheduleTypeList;
	}

	public void setScheduleTypeList(List<RadioGroupVO> scheduleTypeList) {
		this.scheduleTypeList = scheduleTypeList;
	}

	public List<TaskScheduleForm> getTaskScheduleList() {
		return taskScheduleList;
	}

	public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
		this.taskScheduleList = taskScheduleList;
	}

	public TaskScheduleForm getTaskScheduleForm() {
		return taskScheduleForm;
	}

	public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm) {
		this.taskScheduleForm = taskScheduleForm;
	}

	public String getIsSchedule() {
		return isSchedule;
	}

	public void setIsSchedule(String isSchedule) {
		this.isSchedule = isSchedule;
	}

	public String getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public SelectForm getSelectMonth() {
		return selectMonth;
	}

	public void setSelectMonth(SelectForm selectMonth) {
		this.selectMonth = selectMonth;
	}

	public List<SelectForm> getSelectYearList() {
		return selectYearList;
	}

	public void setSelectYearList(List<SelectForm> selectYearList) {
		this.selectYearList = selectYearList;
	}

	public SelectForm getSelectYear() {
		return selectYear;
	}

	public void setSelectYear(SelectForm selectYear) {
		this.selectYear = selectYear;
	}

	public List<RadioGroupVO> getReportFileTypeList() {
		return reportFileTypeList;
	}

	public void setReportFileTypeList(List<RadioGroupVO> reportFileTypeList) {
		this.reportFileTypeList = reportFileTypeList;
	}

	public int getFormTypeInteger() {
		return formTypeInteger;
	}

	public void setFormTypeInteger(int formTypeInteger) {
		this.formTypeInteger = formTypeInteger;
	}

	public File getCompanyLogo() {
		return companyLogo;
	}

	public void setCompanyLogo(File companyLogo) {
		this.companyLogo = companyLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyLogoPic() {
		return companyLogoPic;
	}

	public void setCompanyLogoPic(String companyLogoPic) {
		this.companyLogoPic = companyLogoPic;
	}

	/**
	 * Returns null when the session has no entry.
	 */
	public static String getReportExportStatus(String httpSessionId) {
		return reportExportStatus.get(httpSessionId);
	}

	/**
	 * Returns the removed status, or null if there was none.
	 */
	public static String removeReportExportStatus(String httpSessionId) {
		return reportExportStatus.remove(httpSessionId);
	}

	/**
	 * Overwrites any earlier status for the same session id.
	 */
	public static void setReportExportStatus(String httpSessionId, String reportExportStatus) {
		SystemReportAction.reportExportStatus.put(httpSessionId, reportExportStatus);
	}

	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}

	public String getSelectYearValue() {
		return selectYearValue;
	}

	public void setSelectYearValue(String selectYearValue) {
		this.selectYearValue = selectYearValue;
	}

	public String getSelectMonthValue() {
		return selectMonthValue;
	}

	public void setSelectMonthValue(String selectMonthValue) {
		this.selectMonthValue = selectMonthValue;
	}

	public String getEmailTheme() {
		return emailTheme;
	}

	public void setEmailTheme(String emailTheme) {
		this.emailTheme = emailTheme;
	}

	public DeviceListForm getDeviceListForm() {
		return deviceListForm;
	}

	public void setDeviceListForm(DeviceListForm deviceListForm) {
		this.deviceListForm = deviceListForm;
	}

	// --------------------------------------------------------------------------基本操作 end

}
