/*
 * Serves the scheduled-report pages as a Struts2 action: it lists tasks and their run results, and
 * creates, edits, deletes and toggles timed report tasks. Request parameters arrive through the
 * setters into fields, and each public action method reads those fields. The add and edit methods
 * write the operation log first, so it is compared against the stored state. They then build
 * index-aligned lists of report ids and query-condition maps, save or update the TimeTask, and
 * call addReportTaskTemplateAndCondition to create the system/zone templates, task links and email
 * rows. The edit-init methods read the stored task back into the same fields for the page. Several
 * helpers overwrite request fields mid-flow, so the order of calls matters.
 */
package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.AnalysisUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.ReportFileType;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.TaskLogForm;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.TaskStateForm;
import com.hs.atic.report.model.TaskWeekForm;
import com.hs.atic.report.model.TimeTaskForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.report.util.ReportConstants;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.task.IRTimeTaskMgr;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import com.hs.atic.util.AticConstants;

/**
 * Holds per-request form state in plain fields. The service objects are built directly in field
 * initialisers, and each public method is one action result ("list" or "success"), or writes to
 * the response or throws LegoCheckedException.
 */
public class ReportTaskAction extends BaseAction {

    private static final long serialVersionUID = -474216707739491939L;
    private CodeLog logger = FELogFactory.getInstance("vsm_atic_ui_reportTask",
            AticConstants.ATIC_REPORT_TASK_LOG_ID);
    /**
     * Optional task-name filter for queryReportTask. It is trimmed and checked with
     * AticUtil.isValidReportTaskName before use, and a blank value applies no name filter.
     */
    private String queryReportTaskName;
    /**
     * Optional report-name filter for queryReportResult, validated the same way as
     * queryReportTaskName.
     */
    private String queryContent;
    /**
     * Query object rebuilt on every queryReportResult call and sent to resultReportService as the
     * filter.
     */
    private TaskLogVO taskLogVO = null;
    /**
     * Page of result rows replaced wholesale by queryReportResult; it keeps its empty initial list
     * when the query fails before assignment.
     */
    private List<TaskLogVO> tempResults = new ArrayList<TaskLogVO>();
    /**
     * Run-log rows appended by showTaskResult, one TaskLogForm per TaskLogVO returned for taskId.
     */
    private List<TaskLogForm> taskLog = new ArrayList<TaskLogForm>();
    /**
     * Task rows appended by queryReportTask; the method adds to this list and never clears it.
     */
    private List<TimeTaskForm> tempTasks = new ArrayList<TimeTaskForm>();
    /**
     * Schedule options built lazily by initTaskScheduleList with values 1 to 4; null means not yet
     * built.
     */
    private List<TaskScheduleForm> taskScheduleList;
    /**
     * Used two ways: as the schedule filter bound from the list page (-1 means no filter) and as
     * the selected schedule that setSelectValue fills on the edit pages.
     */
    private TaskScheduleForm taskScheduleForm;
    /**
     * Device options for the zone report, built once by initTaskDevList; a non-null list is never
     * rebuilt, so the first zoneId used decides its content.
     */
    private List<DeviceListForm> zoneDeviceList;
    /**
     * Selected zone device shown on the edit page, set only by processReportTypeName for zone
     * templates.
     */
    private DeviceListForm deviceListForm;
    /**
     * Localised schedule label computed in the finally block of queryReportTask.
     */
    private String taskSchedule;
    /**
     * State filter bound from the list page; a state of -1 means all states.
     */
    private TaskStateForm taskStateForm;
    /**
     * Also read by batchChangeTaskState as the state text a task must currently have for its state
     * to be changed, and by processOpeLog, where "0" swaps the from/to labels.
     */
    private String taskState;
    /**
     * Weekday options built by initTaskWeekList, Sunday first with week value 7, then Monday to
     * Saturday as 1 to 6.
     */
    private List<TaskWeekForm> taskWeekList;
    /**
     * Export formats built by initExportFileTypeList; null until an init method runs.
     */
    private List<ReportFileType> reportFileTypeList; 
    /**
     * Selected weekday; setSelectValue and processWeekFormName write it, so it must be non-null
     * before they run.
     */
    private TaskWeekForm taskWeekForm;
    private String startTime;
    private String endTime;
    /**
     * Task validity start as a date-time string; AticUtil.convertTimeString turns it into the
     * seconds value stored on the TimeTask.
     */
    private String taskStartTime;
    /**
     * Task validity end in the same string form as taskStartTime.
     */
    private String taskEndTime;
    private String synthesisReportType;
    /**
     * Combined device id for the system report: "0" all devices, "-1" all clean, "-2" all detect,
     * or a device moId with suffix "_0" or "_1" as built by initTaskDevList.
     */
    private String systemDeviceId;
    /**
     * Combined device id for the zone report, in the same format as systemDeviceId.
     */
    private String zoneDeviceId;
    private String systemDeviceName;
    private String zoneDeviceName;
    /**
     * Comma-separated report ids for the system report; position i pairs with position i of
     * systemTopNValues.
     */
    private String systemReportIds;
    /**
     * Comma-separated report ids for the zone report, aligned by position with zoneTopNValues.
     */
    private String zoneReportIds;
    /**
     * Comma-separated TopN values, one per entry of systemReportIds.
     */
    private String systemTopNValues;
    /**
     * Comma-separated TopN values, one per entry of zoneReportIds.
     */
    private String zoneTopNValues;
    private String deviceType;
    /**
     * Zone of the zone report. The Inte and SelectInte paths build a zone condition only when it
     * is non-null and greater than 0.
     */
    private Long zoneId;
    private String zoneName;
    /**
     * Result type stored on the task, one of the values offered by initExportFileTypeList.
     */
    private String reportForm;
    /**
     * Task being edited, deleted or inspected; null tells addOperaLogForAddAndEditTask that the
     * request is an add.
     */
    private Integer taskId;
    /**
     * Comma-separated task ids for batch delete and batch state change; entries are trimmed before
     * Integer.parseInt.
     */
    private String batchTaskId;
    /**
     * Comma-separated task names aligned by index with batchTaskId, used only for messages and log
     * targets.
     */
    private String batchTaskName;
    private String taskName;
    private String taskDesc;
    /**
     * Run-time spec whose layout depends on schedule: "hour:minute" for day, "week,hour:minute"
     * for week, "day,hour:minute" for month, "month,day,hour:minute" for year, as parsed by
     * setSelectValue.
     */
    private String runTime;
    /**
     * Picker values for the edit page, overwritten by setSelectValue from runTime.
     */
    private SelectForm selectMinute = new SelectForm();
    private SelectForm selectHour = new SelectForm();
    private SelectForm selectDay = new SelectForm();
    private SelectForm selectMonth = new SelectForm();
    /**
     * Edit-page string of the form [{'reportId':'x','topN':'n'},...] for the system template,
     * built by the edit-init methods.
     */
    private String systemReportIdTopNs;
    /**
     * Same string as systemReportIdTopNs, for the zone template.
     */
    private String zoneReportIdTopNs;
    /**
     * Schedule kind: 1 day, 2 week, 3 month, 4 year, matching the labels in initTaskScheduleList
     * and the scheduleType mapping.
     */
    private Integer schedule;
    /**
     * Task loaded by the edit-init methods; they throw 571701L when it is null.
     */
    private transient TimeTask timeTaskVO = null;
    /**
     * Service instances are created per action object and marked transient so that serialising the
     * action skips them.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    private transient ReportTemplateService reportTemplateService = new ReportTemplateServiceImpl();
    private transient ResultReportService resultReportService = new ResultReportServiceImpl();
    private String defaultDeviceName;
    /**
     * Pre-rendered combo data for the schedule filter, filled by initCombData.
     */
    private String taskScheduleData;
    /**
     * Pre-rendered combo data for the state filter, filled by initCombData.
     */
    private String reportStatusData;
    private transient IReportEmailInfoService reportEmailInfoService = AnalysisUtil.getReportEmailInfoService();
    /**
     * Recipient text stored on the system report's email row by addSystemCondition.
     */
    private String systemEmailInfo;
    /**
     * Extra recipients for the zone report, stored only when checkOtherEmail is 1.
     */
    private String otherEmailInfo;
    /**
     * 1 means the zone report's email row gets the zoneId; any other value stores zone 0.
     */
    private int checkZoneEmail;
    /**
     * 1 means otherEmailInfo is stored on the zone email row; any other value stores an empty
     * string.
     */
    private int checkOtherEmail;
    /**
     * Report family bound from the request; its setter also rewrites the static
     * AnalysisConstants.reportType.
     */
    private String reportType;
    /**
     * Enables the zone condition in getQueryCondition4Inte; Boolean.TRUE.equals treats null as
     * disabled.
     */
    private Boolean zoneReportEnable;
    /**
     * Enables the system condition in getQueryCondition4Inte, with null treated as disabled.
     */
    private Boolean systemReportEnable;
    /**
     * Written by getQueryCondition4SelectInte and read by the process*ReportIdAndQuery helpers;
     * the other condition builders use local variables of the same name instead.
     */
    private String dateStartTime;
    /**
     * End of the report window, set together with dateStartTime.
     */
    private String dateEndTime;  
    /**
     * Schedule word ("day", "week", "month", "year" or "") set by getQueryCondition4SelectInte for
     * the SelectInte helpers.
     */
    private String scheduleType;
    
    /**
     * Stored as the template description; readers treat a template whose desc is not "system" as a
     * zone template in getReportIdAndTopN, and one whose desc is not "zone" as system in
     * processReportTypeName.
     */
    private static final String SYSTEM_REPORT = "system";
    private static final String ZONE_REPORT = "zone";

    /**
     * Builds the weekday options only once and picks Sunday as the default selection only when the
     * request did not bind one. Later calls leave both fields untouched.
     */
    private void initTaskWeekList() {
        if (null == taskWeekList) {
            taskWeekList = new ArrayList<TaskWeekForm>();
            // Sunday comes first in the list but carries week value 7, the same value
            // processWeekFormName falls back to by default.
            TaskWeekForm WeekForm7 = new TaskWeekForm();
            WeekForm7.setName(this.getText("atic.report.task.sunday"));
            WeekForm7.setWeek(7);
            taskWeekList.add(WeekForm7);

            TaskWeekForm WeekForm1 = new TaskWeekForm();
            WeekForm1.setName(this.getText("atic.report.task.monday"));
            WeekForm1.setWeek(1);
            taskWeekList.add(WeekForm1);

            TaskWeekForm WeekForm2 = new TaskWeekForm();
            WeekForm2.setName(this.getText("atic.report.task.tuesday"));
            WeekForm2.setWeek(2);
            taskWeekList.add(WeekForm2);

            TaskWeekForm WeekForm3 = new TaskWeekForm();
            WeekForm3.setName(this.getText("atic.report.task.wednesday"));
            WeekForm3.setWeek(3);
            taskWeekList.add(WeekForm3);

            TaskWeekForm WeekForm4 = new TaskWeekForm();
            WeekForm4.setName(this.getText("atic.report.task.thursday"));
            WeekForm4.setWeek(4);
            taskWeekList.add(WeekForm4);

            TaskWeekForm WeekForm5 = new TaskWeekForm();
            WeekForm5.setName(this.getText("atic.report.task.friday"));
            WeekForm5.setWeek(5);
            taskWeekList.add(WeekForm5);

            TaskWeekForm WeekForm6 = new TaskWeekForm();
            WeekForm6.setName(this.getText("atic.report.task.saturday"));
            WeekForm6.setWeek(6);
            taskWeekList.add(WeekForm6);
        }
        if (null == taskWeekForm) {
            taskWeekForm = new TaskWeekForm();
            taskWeekForm.setName(this.getText("atic.report.task.sunday"));
            taskWeekForm.setWeek(7);
        }
    }

    /**
     * Lists the current user's tasks one page at a time. It builds a filter TimeTask from the
     * session user, the fixed auth id and the optional name, state and schedule filters, then maps
     * each returned TimeTask into a TimeTaskForm with string dates. Validation failures throw, and
     * any other error is only logged, so the page still gets "list".
     */
    public String queryReportTask() {
        try {
            TimeTask timeTask = new TimeTask();
            // A missing session user causes a NullPointerException here, which the generic catch
            // logs, leaving tempTasks empty.
            User currentUser = (User) getSession().getAttribute("currentUser");
            timeTask.setUserName(currentUser.getsUserName());
            timeTask.setAuthId("VSM_ATIC");
            // A blank name applies no filter. An invalid name throws 570703L, which the first
            // catch passes on, so only this error leaves the method.
            if (null != queryReportTaskName
                    && !queryReportTaskName.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryReportTaskName
                        .trim());
                if (!isReportTaskNamePass) {
                    logger.error("queryReportTask failed, because queryReportTaskName is invalid, queryReportTaskName:"
                            + queryReportTaskName);
                    throw new LegoCheckedException(570703L);
                }

                timeTask.setTaskName(queryReportTaskName.trim());
            }
            // -1 is the "all" choice from the filter combos, so the field stays unset and the
            // service does not filter on it.
            if (null != taskStateForm && -1 != taskStateForm.getState()) {
                timeTask.setState(taskStateForm.getState());
            }

            if (null != taskScheduleForm && -1 != taskScheduleForm.getSchedule()) {
                timeTask.setSchedule(taskScheduleForm.getSchedule());
            }

            // getStart and getPageSize come from BaseAction paging, and setTotal feeds the pager
            // with the full match count.
            PageInfo pageInfo = timeTaskService.queryTask(new ParamPage(getStart(), getPageSize()),
                    timeTask);
            this.setTotal(pageInfo.getTotal());
            java.util.List<TimeTask> taskLists = pageInfo.getResults();
            TimeTaskForm timeTaskForm;
            for (int i = 0; i < taskLists.size(); i++) {
                timeTaskForm = new TimeTaskForm();
                timeTaskForm.setTaskId(taskLists.get(i).getTaskId());
                timeTaskForm.setTaskName(taskLists.get(i).getTaskName());
                timeTaskForm.setTaskDesc(taskLists.get(i).getTaskDesc());
                timeTaskForm.setSchedule(taskLists.get(i).getSchedule());
                // convertTimeLong yields the same string form that taskStartTime holds and
                // convertTimeString parses back, so the list and edit pages show identical dates.
                timeTaskForm.setStartDate(AticUtil.convertTimeLong(taskLists.get(i).getStartDate()));
                timeTaskForm.setEndDate(AticUtil.convertTimeLong(taskLists.get(i).getEndDate()));
                timeTaskForm.setState(taskLists.get(i).getState());
                timeTaskForm.setResultType(taskLists.get(i).getResultType());
                tempTasks.add(timeTaskForm);
            }
            // Combo data is filled only after a successful query; on failure the combos receive no
            // data.
            initCombData();
        } catch (LegoCheckedException legoException) {
            throw legoException;
        } catch (Exception e) {
            logger.error("unknow error in queryReportTask function: " + e);
        } finally {
            // Runs even when validation threw. The labels follow the bound filter values, and when
            // either filter form is missing both labels become "all".
            if (null != taskScheduleForm && null != taskStateForm) {
                taskSchedule = this.getText(ReportConstants.MAP_REPORT_SCHEDULE.get(taskScheduleForm
                        .getSchedule()));
                taskState = this.getText(ReportConstants.MAP_REPORT_STATUS.get(taskStateForm.getState()));
            } else {
                taskSchedule = this.getText("atic.analysis.common.all");
                taskState = this.getText("atic.analysis.common.all");
            }
        }
        return "list";
    }

    /**
     * Lists report results for the current user one page at a time, optionally filtered by report
     * name. Invalid names throw 570703L; other errors are logged and "success" is still returned,
     * keeping the last assigned tempResults.
     */
    public String queryReportResult() {
        logger.info("Begin ReportTaskAction queryReportResult function");
        try {
            taskLogVO = new TaskLogVO();
            // Only a non-blank filter is validated and applied; a blank one returns every result
            // visible to the user.
            if (null != queryContent && !queryContent.trim().equals("")) {
                boolean isReportTaskNamePass = AticUtil.isValidReportTaskName(queryContent.trim());
                if (!isReportTaskNamePass) {
                    logger.error("queryReportResult failed, because queryContent is invalid, queryContent:"
                            + queryContent);
                    throw new LegoCheckedException(570703L);
                }
                taskLogVO.setReportName(queryContent.trim());
            }
            User currentUser = (User) getSession().getAttribute("currentUser");
            taskLogVO.setUserName(currentUser.getsUserName());
            taskLogVO.setAuthId("VSM_ATIC");
            PageInfo pageInfo = resultReportService.queryTask(new ParamPage(getStart(),
                    getPageSize()), taskLogVO);
            this.setTotal(pageInfo.getTotal());
            tempResults = pageInfo.getResults();
            logger.info("End ReportTaskAction queryReportResult function");
        } catch (LegoCheckedException legoException) {
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction queryReportResult query is fail: " + e);
        }
        return "success";
    }

    /**
     * Builds the four schedule options once and defaults the selection to daily when none is
     * bound. Values 1 to 4 must stay in step with getTaskScheduleForOperaLog, setSelectValue and
     * the scheduleType mapping.
     */
    private void initTaskScheduleList() {
        if (null == taskScheduleList) {
            taskScheduleList = new ArrayList<TaskScheduleForm>();
            TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
            scheduleForm1.setName(this.getText("atic.report.task.scheduleDay"));
            scheduleForm1.setSchedule(1);
            taskScheduleList.add(scheduleForm1);

            TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
            scheduleForm2.setName(this.getText("atic.report.task.scheduleWeek"));
            scheduleForm2.setSchedule(2);
            taskScheduleList.add(scheduleForm2);

            TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
            scheduleForm3.setName(this.getText("atic.report.task.scheduleMonth"));
            scheduleForm3.setSchedule(3);
            taskScheduleList.add(scheduleForm3);

            TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
            scheduleForm4.setName(getText("atic.report.task.scheduleYear"));
            scheduleForm4.setSchedule(4);
            taskScheduleList.add(scheduleForm4);
        }
        if (null == taskScheduleForm) {
            taskScheduleForm = new TaskScheduleForm();
            taskScheduleForm.setName(this.getText("atic.report.task.scheduleDay"));
            taskScheduleForm.setSchedule(1);
        }
    }    
    /**
     * @param zoneId 设备所在区域id
     */
    private void initTaskDevList(final Long zoneId) {            
        if (null == zoneDeviceList) {
            zoneDeviceList = new ArrayList<DeviceListForm>();
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            // The user's admin flag is stored as text; only a case-insensitive "true" counts as
            // admin for the zone lookup.
            Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true") ? true : false;

            IAticDeviceService iFirewallService = BisUtil.getIFirewallService();
            List<AticDevice> fwList = new ArrayList<AticDevice>();
            if (null != zoneId) {
                IZoneMgrNorthSerice mService = BisUtil.getZoneMgrNorthSerice();
                // Returns device ids of the zone visible to this user; ids whose device lookup
                // gives null are skipped below.
                List<Long> lstDevId = mService.getDevByZone4Secutity(zoneId, isAdmin,
                        Long.valueOf(currentUser.getiUserID()));
                for (Long devId : lstDevId) {
                    AticDevice firewall = (AticDevice) iFirewallService.getDeviceByMoid(devId);
                    if (null != firewall) {
                        fwList.add(firewall);
                    }
                }
            }
            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            DeviceListForm deviceListForm = null;
            for (int i = 0; i < fwList.size(); i++) {
                deviceListForm = new DeviceListForm();
                AticDevice firewall = fwList.get(i);
                if (null != firewall) {
                    String fireName = firewall.getName();
                    String moId = String.valueOf(firewall.getMoId());
                    // Any value other than 0, 1 or 2 adds the device with its plain name and moId
                    // and no suffix, and sets neither flag.
                    int deviceType = AnalysisUtil.getDeviceDdos(firewall);
                    // 0: clean device, 1: detect device, 2: both
                    if (0 == deviceType) {
                        fireName = fireName + this.getText("atic.analysis.common.clean");
                        // The suffix encodes the role in the combined id, e.g. moId 1001 as a
                        // clean device becomes "1001_0"; processDeviceName keeps names for ids
                        // that contain "_".
                        moId = moId + "_0";
                        hasCleanDev = true;
                    } else if (1 == deviceType) {
                        fireName = fireName + this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasDetectDev = true;
                    } else if (2 == deviceType) {
                        // A device with both roles gets two options, the clean one ("_0") added
                        // first and the detect one ("_1") added after it by the common code below.
                        DeviceListForm deviceListFormTemp = new DeviceListForm();
                        String fireNameClean = fireName + this.getText("atic.analysis.common.clean");
                        String moIdClean = moId + "_" + 0;
                        deviceListFormTemp.setZoneDeviceId(moIdClean);
                        deviceListFormTemp.setZoneDeviceName(fireNameClean);
                        zoneDeviceList.add(deviceListFormTemp);
                        fireName = fireName + this.getText("atic.analysis.common.detect");
                        moId = moId + "_1";
                        hasCleanDev = true;
                        hasDetectDev = true;
                    } 
                    // This local deviceListForm shadows the field of the same name, so the
                    // selected-device field is not touched here.
                    deviceListForm.setZoneDeviceId(moId);
                    deviceListForm.setZoneDeviceName(fireName);
                    zoneDeviceList.add(deviceListForm);
                }
            }
            processDevList4DevType(hasCleanDev, hasDetectDev);
        }
    }

    /**
     * <分类型设备的设备列表处理>
     * @param hasCleanDev 清洗设备是否存在
     * @param hasDetectDev 检测设备是否存在
     */
    private void processDevList4DevType(boolean hasCleanDev, boolean hasDetectDev) {
        DeviceListForm deviceListFormAll = new DeviceListForm();
        deviceListFormAll.setZoneDeviceId("0");
        deviceListFormAll.setZoneDeviceName(getText("ips.analysis.common.netdevice.all"));
        DeviceListForm deviceListFormClean = new DeviceListForm();
        deviceListFormClean.setZoneDeviceId("-1");
        deviceListFormClean.setZoneDeviceName(getText("atic.analysis.common.netdevice.clean.nobracket"));
        DeviceListForm deviceListFormDetect = new DeviceListForm();
        deviceListFormDetect.setZoneDeviceId("-2");
        deviceListFormDetect.setZoneDeviceName(getText("atic.analysis.common.netdevice.detect.nobracket"));
        if (hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormAll);
            zoneDeviceList.add(1, deviceListFormClean);
            zoneDeviceList.add(2, deviceListFormDetect);
        } else if (hasCleanDev && !hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormClean);
        } else if (!hasCleanDev && hasDetectDev) {
            zoneDeviceList.add(0, deviceListFormDetect);
        }
    }

    /**
     * Prepares the option lists for a blank add form, flags the request as a task page through the
     * isTask attribute, and defaults the device label to "all".
     */
    public String addReportTaskInit() {
        initTaskWeekList();
        initTaskScheduleList();
        initExportFileTypeList();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        request.setAttribute("isTask", "1");
        defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
        return "success";
    }
    
    /**
     * Builds the three export formats once; the lower-case value is what reportForm carries back
     * and what is stored as the task's result type.
     */
    private void initExportFileTypeList() {
        if (null == reportFileTypeList) {
            reportFileTypeList = new ArrayList<ReportFileType>();
            ReportFileType fileTypePdf = new ReportFileType();
            fileTypePdf.setExportTypeName("PDF");
            fileTypePdf.setExportTypeValue("pdf");
            reportFileTypeList.add(fileTypePdf);
            
            ReportFileType fileTypeHtml = new ReportFileType();
            fileTypeHtml.setExportTypeName("HTML");
            fileTypeHtml.setExportTypeValue("html");
            reportFileTypeList.add(fileTypeHtml);
            
            ReportFileType fileTypeExcel = new ReportFileType();
            fileTypeExcel.setExportTypeName("EXCEL");
            fileTypeExcel.setExportTypeValue("excel");
            reportFileTypeList.add(fileTypeExcel);
        }
    }

    /**
     * Reads the stored conditions of taskId and, for each template, appends each report id and its
     * TOPN value to the system or zone lists. Each id list stays index-aligned with its TopN list,
     * which checkReportEdit relies on. A template whose lookup returns null is skipped; a
     * SQLException is logged and the lists keep what was added so far.
     */
    private void getReportIdAndTopN(List<TaskCondition> taskConditionList, List<String> zoneReportIdList, List<String> sysReportIdList, List<String> zoneReportTopNList, List<String> sysReportTopNList) {
        try {
            taskConditionList = timeTaskService.getTaskCondition(taskId);
            for (TaskCondition temp : taskConditionList) {            
                ReportTemplate reportTemplate = reportTemplateService.getTemplateById(temp.getTemplateId().toString());
                if (null == reportTemplate) {
                    continue;
                }
                List<TemplateCondition> templates = reportTemplateService.getConditionByTemId(temp.getTemplateId().toString());
                for (TemplateCondition templateCondition : templates) {
                    // The template description written by addReportTaskTemplateAndCondition
                    // decides the side; any value other than "system" is treated as zone.
                    if (reportTemplate.getDesc().equals(SYSTEM_REPORT)) {
                        sysReportIdList.add(templateCondition.getReportId());
                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        // get(0) always has an element because getJsonValueItemList returns one
                        // blank item when TOPN is missing, and processTopNValue turns an empty
                        // value into "0".
                        String topNValue = getJsonValueItemList(keyMap, "TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        sysReportTopNList.add(topNValue);
                    } else {
                        zoneReportIdList.add(templateCondition.getReportId());
                        Map<String, JsonValueObj> keyMap = JSONUtil.transformKeyValueObjMap(templateCondition.getReportCondition());
                        String topNValue = getJsonValueItemList(keyMap, "TOPN").get(0).getValue();
                        topNValue = processTopNValue(topNValue);
                        zoneReportTopNList.add(topNValue);
                    }
                }
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction getReportIdAndTopN is fail: " + e);
        }
    }
    
    /**
     * Normalises a missing TopN to "0" so that stored values compare as strings against the
     * submitted topN text in checkReportEdit.
     */
    private String processTopNValue(String topNValue) {
        if (AticUtil.isNull(topNValue)) {
            topNValue = "0";
        }
        return topNValue;
    }

    /**
     * Reports whether the submitted system or zone report list differs from the stored one. Stored
     * ids are mapped to their TopN; a different count means edited, and otherwise every submitted
     * id must be present with an equal TopN. Order is ignored: stored a:10,b:5 against submitted
     * "b,a" with "5,10" is unchanged, while "a,b" with "10,20" is edited.
     */
    private boolean checkReportEdit(List<String> reportIdList,  List<String> reportTopNList, boolean systemReport) {
        boolean checkReportEdit = false;
        String[] reportIds;
        String[] reportTopns;
        // The systemReport flag picks which pair of submitted comma lists to compare; callers pass
        // the stored lists for the same side.
        if (systemReport) {
            reportIds = systemReportIds.split(",");
            reportTopns = systemTopNValues.split(",");
        } else {
            reportIds = zoneReportIds.split(",");
            reportTopns = zoneTopNValues.split(",");
        }
        Map<String, String> zoneReportIdMap = new HashMap<String, String>();
        // Duplicate stored ids collapse into one map entry and keep the later TopN.
        for (int j = 0; j < reportIdList.size(); j++) {
            zoneReportIdMap.put(reportIdList.get(j), reportTopNList.get(j));
        }
        // String.split on an empty string returns one empty element, so an empty submission counts
        // as one id in this comparison.
        if (reportIds.length != reportIdList.size()) {
            return true;
        } else {
            for (int i = 0; i < reportIds.length; i++ ) {
                if (!zoneReportIdMap.containsKey(reportIds[i])) {
                    checkReportEdit = true;
                    break;
                }
                String tempTopN = zoneReportIdMap.get(reportIds[i]);
                if (!reportTopns[i].equals(tempTopN)) {
                    checkReportEdit = true;
                    break;
                }
            }
        }
        return checkReportEdit;
    }


    /**
     * Maps schedule to the message key shown in the operation log. Values 2, 3 and 4 get their own
     * keys and everything else falls back to daily. The local variable shadows the taskSchedule
     * field.
     */
    private String getTaskScheduleForOperaLog() {
        String taskSchedule = "atic.report.task.scheduleDay";
        if (2 == schedule.intValue()) {
            taskSchedule = "atic.report.task.scheduleWeek";
        } else if (3 == schedule.intValue()) {
            taskSchedule = "atic.report.task.scheduleMonth";
        } else if (4 == schedule.intValue()) {
            taskSchedule = "atic.report.task.scheduleYear";
        } else {
            taskSchedule = "atic.report.task.scheduleDay";
        }
        return taskSchedule;
    }
    
    /**
     * Writes the add or edit operation-log entry from the submitted fields. Callers run it before
     * any save or delete, so for edits it still reads the old task and old template conditions to
     * decide what changed. When the stored task is missing, no edit entry is written.
     */
    private void addOperaLogForAddAndEditTask() {
        String taskScheduleForLog = getTaskScheduleForOperaLog();
        boolean checkAll = false;
        // checkAll marks an add that covers both system and zone reports, which selects the
        // two-report summary key.
        if (!AticUtil.isNull(systemReportIds) && !AticUtil.isNull(zoneReportIds)) {
            checkAll = true;
        } 
        if (null == taskId) {
            addOperaLogForAddTask(checkAll, taskScheduleForLog);
        } else {
            TimeTask timeTaskCheck = timeTaskService.getTimeTask(taskId);
            if (null != timeTaskCheck) {
                List<String> paraDetailList = new ArrayList<String>();
                checkTaskInfoEdit(paraDetailList, timeTaskCheck, taskScheduleForLog);
                List<String> zoneReportIdList = new ArrayList<String>();
                List<String> sysReportIdList = new ArrayList<String>();
                List<String> zoneReportTopNList = new ArrayList<String>();
                List<String> sysReportTopNList = new ArrayList<String>();
                List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
                getReportIdAndTopN(taskConditionList, zoneReportIdList, sysReportIdList, zoneReportTopNList, sysReportTopNList);
                boolean checkZoneReportEdit = false;
                boolean checkSysReportEdit = false;
                // Each side is compared only when that side was submitted; an omitted side is
                // reported as unchanged.
                if (!AticUtil.isNull(zoneReportIds)) {
                    checkZoneReportEdit = checkReportEdit(zoneReportIdList,  zoneReportTopNList, false);
                }
                if (!AticUtil.isNull(systemReportIds)) {
                    checkSysReportEdit = checkReportEdit(sysReportIdList,  sysReportTopNList, true);
                }
                addOperaLogForEditTask(checkSysReportEdit, checkZoneReportEdit, paraDetailList);
            }
        }
    }

    /**
     * Appends a key/value pair to paraDetailList for each changed basic field: name, schedule and
     * duration. Each change adds two entries, so the list size of 0, 2, 4 or 6 tells
     * addOperaLogForEditTask how many fields changed.
     */
    private void checkTaskInfoEdit(List<String> paraDetailList,
            TimeTask timeTaskCheck, String taskScheduleForLog) {
        if (!taskName.equals(timeTaskCheck.getTaskName())) {                
            paraDetailList.add("atic.reportTask.editPart.name");
            paraDetailList.add(taskName);
        }
        // Integer.equals compares the boxed values, so the same schedule number counts as
        // unchanged.
        if (!schedule.equals(timeTaskCheck.getSchedule())) {
            paraDetailList.add("atic.reportTask.editPart.schedule");
            paraDetailList.add(taskScheduleForLog);
        }
        // Stored seconds are turned into strings in the same form as the submitted times, so the
        // comparison is string to string.
        String checkStartTime = AticUtil.convertTimeLong(timeTaskCheck.getStartDate());
        String checkEndTime = AticUtil.convertTimeLong(timeTaskCheck.getEndDate());
        if (!taskStartTime.equals(checkStartTime) || !taskEndTime.equals(checkEndTime)) {
            paraDetailList.add("atic.reportTask.editPart.duration");
            paraDetailList.add(taskStartTime + " - " + taskEndTime);
        }
    }

    /**
     * Writes the add entry with name, schedule key and duration. The report part is both kinds
     * when checkAll is set, otherwise zone when zone ids were given and system in every other
     * case, including when neither was given.
     */
    private void addOperaLogForAddTask(boolean checkAll,
            String taskScheduleForLog) {
        if (checkAll) {
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, 
                    "atic.report.task.systemReport", "atic.report.task.zoneReport"};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.addTaskSummary.sysAndZone", paraDetail);
        } else {
            String reportTypeStr = "atic.report.task.systemReport";
            if (!AticUtil.isNull(zoneReportIds)) {
                reportTypeStr = "atic.report.task.zoneReport";
            }
            String[] paraDetail = {taskName, taskScheduleForLog, taskStartTime + " - " + taskEndTime, reportTypeStr};
            getOperateLog().normal("atic.report.task.addTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.addTaskSummary", paraDetail);
        }
    }

    /**
     * Dispatches on how many basic fields changed (list size 2, 4 or 6 means one, two or three
     * fields) to a writer whose message keys match that many parameters. Any other size goes to
     * addOperaLogForReportEdit.
     */
    private void addOperaLogForEditTask(boolean checkSysReportEdit,
            boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (2 == paraDetailList.size()) {
            addOperaLogForTwoParameterEdit(checkSysReportEdit,
                    checkZoneReportEdit, paraDetailList);
        } else if (4 == paraDetailList.size()) {
            addOperaLogForFourParameterEdit(checkSysReportEdit,
                    checkZoneReportEdit, paraDetailList);
        } else if (6 == paraDetailList.size()) {
            addOperaLogForSixParameterEdit(checkSysReportEdit,
                    checkZoneReportEdit, paraDetailList);
        } else {
            addOperaLogForReportEdit(checkSysReportEdit,
                    checkZoneReportEdit, paraDetailList);
        }
    }

    /**
     * Covers the case with no basic-field change. It logs only when a report list changed, so an
     * edit that changes nothing writes no entry.
     */
    private void addOperaLogForReportEdit(boolean checkSysReportEdit,
            boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysAndZone",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * Three basic fields changed; appends the changed report kinds and picks the ".three" key
     * variant. With no report change it uses the plain ".three" summary.
     */
    private void addOperaLogForSixParameterEdit(boolean checkSysReportEdit,
            boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.three",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.three",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.three",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.three",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }

    /**
     * One basic field changed; same pattern with the ".one" key variants.
     */
    private void addOperaLogForTwoParameterEdit(boolean checkSysReportEdit,
            boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.one",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.one",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.one",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.one",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }
    
    /**
     * Two basic fields changed; same pattern with the ".two" key variants.
     */
    private void addOperaLogForFourParameterEdit(boolean checkSysReportEdit,
            boolean checkZoneReportEdit, List<String> paraDetailList) {
        if (checkSysReportEdit && checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysAndZone.two",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkSysReportEdit) {
            paraDetailList.add("atic.report.task.systemReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.two",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else if (checkZoneReportEdit) {
            paraDetailList.add("atic.report.task.zoneReport");
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.sysOrZone.two",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        } else {
            getOperateLog().normal("atic.report.task.editTask", "lego.dic.module.AticAnalysis",
                    taskName, false, "atic.reportTask.editTaskSummary.two",
                    paraDetailList.toArray(new String[paraDetailList.size()]));
        }
    }
    
    /**
     * Returns the value items stored under queryKey. When the key is missing or has no items, it
     * returns a one-element list holding an empty JsonValueItem, so callers can read get(0)
     * without a size check.
     */
    private List<JsonValueItem> getJsonValueItemList(Map<?, ?> queryCond, String queryKey) {
        JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
        } else {
            list = new ArrayList<JsonValueItem>();
            list.add(new JsonValueItem());
        }

        return list;
    }

    /**
     * 定时报表任务配置.
     */
    public void addReportTask() {
        Boolean isAddSuccess = true;
        logger.info("Begin ReportTaskAction addReportTask function");
        addOperaLogForAddAndEditTask();
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        try {            
            // ReportConditionUtil.prepareReportList fills the id list and the condition list index
            // by index; addReportTaskTemplateAndCondition pairs them by position.
            getReportAndConditionList(systemReportIdList,
                    systemReportQueryCondList, zoneReportIdList,
                    zoneReportQueryCondList);

            TimeTask timeTask = new TimeTask();
            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);
            timeTask.setState(1);
            timeTask.setTaskDesc(taskDesc);
            // The current user's locale string is stored on the task itself.
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            // The owner comes from ProductFaceUtil here, while the query methods filter by the
            // session user.
            timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
            timeTask.setAuthId("VSM_ATIC");
            Integer taskID = timeTaskService.addTimeTask(timeTask);
            timeTask.setTaskId(taskID);
            // An id below 1 counts as failure. The exception is caught by the generic catch below,
            // which turns it into isAddSuccess false and the same 570702L.
            if (taskID < 1) {
                throw new LegoCheckedException(570702L);
            }

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            // The map keys must match the names addReportTaskTemplateAndCondition reads, or it
            // sees null lists and creates nothing.
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskID, emailInfoList);
            isAddSuccess = isSuccess;
            // The email rows collected so far are saved whatever isSuccess is, before the
            // scheduler decision.
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            // The state was set to 1 a few lines above, so registration here depends only on
            // isSuccess.
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction addReportTask function");
        } catch (Exception e) {
            logger.error("ReportTaskAction addReportTask is fail: " + e);
            isAddSuccess = false;
        }
        if (!isAddSuccess) {
            throw new LegoCheckedException(570702L);
        }
    }

    /**
     * Builds at most one condition per enabled side, with the fixed report ids "systemReport" and
     * "zoneReport". The window starts today at 00:00:00 and ends today at 23:59:59 for daily
     * tasks; for other schedules the end moves forward by AnalysisConstants.SEVEN_DAY_BY_SECOND
     * seconds.
     */
    private void getQueryCondition4Inte(List<String> systemReportIdList,
            List<Map<String, JsonValueObj>> systemReportQueryCondList,
            List<String> zoneReportIdList,
            List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        ReportCondModel systemQueryCond = new ReportCondModel();
        ReportCondModel zoneQueryCond = new ReportCondModel();
        // Current time in seconds, the unit convertTime2DayString takes here and
        // SEVEN_DAY_BY_SECOND is added to.
        long curTime = System.currentTimeMillis() / 1000L;
        String dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        String dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if (1 != schedule) {
            dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }
        // A schedule outside 1 to 4 leaves scheduleType empty.
        String scheduleType = "";
        if (1 == schedule) {
            scheduleType = "day";
        } else if (2 == schedule) {
            scheduleType = "week";
        } else if (3 == schedule) {
            scheduleType = "month";
        } else if (4 == schedule) {
            scheduleType = "year";
        }
        String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
        // Each condition map carries the user's locale under "localLanguageType" alongside the
        // entries from ReportConditionUtil.
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        if (Boolean.TRUE.equals(systemReportEnable)) {
            // System reports carry zone 0 and an empty zone name.
            systemQueryCond.setZoneId(0L);
            systemQueryCond.setZoneName("");
            systemQueryCond.setStartTime(dateStartTime);
            systemQueryCond.setEndTime(dateEndTime);
            systemQueryCond.setDeviceId(systemDeviceId);           
            systemQueryCond.setDeviceName(systemDeviceName);
            String deviceType = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
            systemQueryCond.setDeviceType(deviceType);
            systemQueryCond.setScheduleType(scheduleType);
            Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil.prepareReportList4Inte(systemQueryCond);
            sysConditionMap.put("localLanguageType", localeObj);
            systemReportQueryCondList.add(sysConditionMap);
            systemReportIdList.add("systemReport");
        }
        // The zone side needs both the enable flag and a positive zoneId; otherwise only the
        // system condition, if any, is produced.
        if (Boolean.TRUE.equals(zoneReportEnable) && null != zoneId && zoneId > 0) {
            zoneQueryCond.setZoneName(zoneName);
            zoneQueryCond.setZoneId(zoneId);
            zoneQueryCond.setStartTime(dateStartTime);
            zoneQueryCond.setEndTime(dateEndTime);
            zoneQueryCond.setDeviceId(zoneDeviceId);
            zoneQueryCond.setDeviceName(zoneDeviceName);
            String zoneDeviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
            zoneQueryCond.setDeviceType(zoneDeviceType);
            zoneQueryCond.setScheduleType(scheduleType);
            Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil.prepareReportList4Inte(zoneQueryCond);
            zoneConditionMap.put("localLanguageType", localeObj);
            zoneReportQueryCondList.add(zoneConditionMap);
            zoneReportIdList.add("zoneReport");
        }
  
    }

    /**
     * SelectInte variant of the condition builder. It writes the window and scheduleType into
     * fields, because processSystemReport and processZoneReport read them from there, so it must
     * run before both. The system side is built before the zone side.
     */
    private void getQueryCondition4SelectInte(List<String> systemReportIdList,
            List<Map<String, JsonValueObj>> systemReportQueryCondList,
            List<String> zoneReportIdList,
            List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        long curTime = System.currentTimeMillis() / 1000L;
        dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if (1 != schedule) {
            dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }
        scheduleType = "";
        if (1 == schedule) {
            scheduleType = "day";
        } else if (2 == schedule) {
            scheduleType = "week";
        } else if (3 == schedule) {
            scheduleType = "month";
        } else if (4 == schedule) {
            scheduleType = "year";
        }
        processSystemReport(systemReportQueryCondList, systemReportIdList);       
        
        processZoneReport(zoneReportQueryCondList, zoneReportIdList);    
    }

    /**
     * Builds the zone conditions when zone report ids were submitted and zoneId is positive. A
     * concrete device gives one "zoneReport" condition. The all-devices choice "0" gives two: a
     * clean ("-1") condition with every report, then a detect ("-2") condition with only the ids
     * listed in ReportConstants.DELECT_ZONE_REPORTIDS. On return the zone fields hold the detect
     * values.
     */
    private void processZoneReport(
            List<Map<String, JsonValueObj>> zoneReportQueryCondList,
            List<String> zoneReportIdList) {
        if (AticUtil.isNull(zoneReportIds)) {
            return;
        } 
        if (null != zoneId && zoneId > 0) {
            // On read-back, a template holding exactly two conditions is treated as "all devices"
            // by processTaskCondition4SelectInte.
            if ("0".equals(zoneDeviceId)) {
                zoneDeviceId = "-1";
                zoneDeviceName = getText("atic.analysis.common.netdevice.clean.nobracket");
                // The clean condition must be built before the fields are overwritten below, since
                // the helper reads them at call time.
                processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReportNoSupplement", true);
                zoneDeviceId = "-2";
                zoneDeviceName = getText("atic.analysis.common.netdevice.detect.nobracket");
                String[] reportIdsStr = zoneReportIds.split(",");
                String[] topnsStr = zoneTopNValues.split(",");
                List<String> checkReportIds = new ArrayList<String>();
                checkReportIds = ReportConstants.DELECT_ZONE_REPORTIDS;
                zoneReportIds = "";
                zoneTopNValues =  "";
                // Keeps only ids in the detect list, with their TopN at the same position. For
                // example, ids "r1,r2,r3" with TopN "10,5,20" and only r2 listed give "r2," and
                // "5,". split later drops the trailing empty string, so this splits back to a
                // single entry.
                for (int i = 0; i < reportIdsStr.length; i++) {                                            
                    if (checkReportIds.contains(reportIdsStr[i])) {
                        zoneReportIds = zoneReportIds + reportIdsStr[i] + ",";
                        zoneTopNValues = zoneTopNValues + topnsStr[i] + ",";
                    }
                }
                processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReportNoFirstPage", true);
            } else {
                processZoneReportIdAndQuery(zoneReportQueryCondList, zoneReportIdList, "zoneReport", false);                
            }
        }
    }

    /**
     * System counterpart of processZoneReport. A concrete device gives one "systemReport"
     * condition. The all-devices choice gives a clean "systemReport" condition with every id, then
     * a detect "systemReportNoFirstPage" condition limited to
     * ReportConstants.DELECT_SYSTEM_REPORTIDS, with the same field overwriting.
     */
    private void processSystemReport(
            List<Map<String, JsonValueObj>> systemReportQueryCondList,
            List<String> systemReportIdList) {
        if (!AticUtil.isNull(systemReportIds)) {
            if ("0".equals(systemDeviceId)) {
                systemDeviceId = "-1";
                systemDeviceName = getText("atic.analysis.common.netdevice.clean.nobracket");
                processSystemReportIdAndQuery(systemReportQueryCondList, systemReportIdList, "systemReport", true);
                systemDeviceId = "-2";
                systemDeviceName = getText("atic.analysis.common.netdevice.detect.nobracket");
                String[] reportIdsStr = systemReportIds.split(",");
                String[] topnsStr = systemTopNValues.split(",");
                List<String> checkReportIds = new ArrayList<String>();
                checkReportIds = ReportConstants.DELECT_SYSTEM_REPORTIDS;
                systemReportIds = "";
                systemTopNValues = "";
                for (int i = 0; i < reportIdsStr.length; i++) {                                            
                    if (checkReportIds.contains(reportIdsStr[i])) {
                        systemReportIds = systemReportIds + reportIdsStr[i] + ",";
                        systemTopNValues = systemTopNValues + topnsStr[i] + ",";
                    }
                }
                processSystemReportIdAndQuery(systemReportQueryCondList, systemReportIdList, "systemReportNoFirstPage", true);
            } else {
                processSystemReportIdAndQuery(systemReportQueryCondList, systemReportIdList, "systemReport", false);
            }               
        }
    }

    /**
     * Snapshots the current zone fields (window, device, TopN and report ids) into one condition
     * map, tags it with the locale, and appends it and reportId at the same index of the two
     * output lists.
     */
    private void processZoneReportIdAndQuery(
            List<Map<String, JsonValueObj>> zoneReportQueryCondList,
            List<String> zoneReportIdList, String reportId, boolean isSelectAllDevice) {
        String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        ReportCondModel zoneQueryCond = new ReportCondModel();       
        zoneQueryCond.setZoneName(zoneName);
        zoneQueryCond.setZoneId(zoneId);
        zoneQueryCond.setStartTime(dateStartTime);
        zoneQueryCond.setEndTime(dateEndTime);
        zoneQueryCond.setDeviceId(zoneDeviceId);
        zoneQueryCond.setDeviceName(zoneDeviceName);
        String zoneDeviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
        zoneQueryCond.setDeviceType(zoneDeviceType);
        zoneQueryCond.setScheduleType(scheduleType);
        zoneQueryCond.setTopNValues(zoneTopNValues);
        zoneQueryCond.setReportIds(zoneReportIds);
        zoneQueryCond.setSelectAllDevice(isSelectAllDevice);
        Map<String, JsonValueObj> zoneConditionMap = ReportConditionUtil.prepareReportList4SelectInte(zoneQueryCond);
        zoneConditionMap.put("localLanguageType", localeObj);
        zoneReportQueryCondList.add(zoneConditionMap);
        zoneReportIdList.add(reportId);
    }

    /**
     * System counterpart of processZoneReportIdAndQuery: zone 0, empty zone name, and the current
     * system fields.
     */
    private void processSystemReportIdAndQuery(
            List<Map<String, JsonValueObj>> systemReportQueryCondList,
            List<String> systemReportIdList, String reportId, boolean isSelectAllDevice) {
        String localLanguageType = LocaleUtil.INSTANCE.getCurrentUserLocale().toString();
        JsonValueObj localeObj = new JsonValueObj("", localLanguageType, localLanguageType);
        ReportCondModel systemQueryCond = new ReportCondModel();
        systemQueryCond.setZoneId(0L);
        systemQueryCond.setZoneName("");
        systemQueryCond.setStartTime(dateStartTime);
        systemQueryCond.setEndTime(dateEndTime);
        systemQueryCond.setDeviceId(systemDeviceId);           
        systemQueryCond.setDeviceName(systemDeviceName);
        String deviceType = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
        systemQueryCond.setDeviceType(deviceType);
        systemQueryCond.setScheduleType(scheduleType);
        systemQueryCond.setTopNValues(systemTopNValues);
        systemQueryCond.setReportIds(systemReportIds);
        systemQueryCond.setSelectAllDevice(isSelectAllDevice);
        Map<String, JsonValueObj> sysConditionMap = ReportConditionUtil.prepareReportList4SelectInte(systemQueryCond);
        sysConditionMap.put("localLanguageType", localeObj);
        systemReportQueryCondList.add(sysConditionMap);
        systemReportIdList.add(reportId);
    }
    
    /**
     * <AddReportTask4Inte>
     * @exception/throws LegoCheckedException when the task cannot be added
     */
    public void addReportTask4Inte() {
        Boolean isAddSuccess = true;
        logger.info("Begin ReportTaskAction addReportTask function");
        addOperaLogForAddAndEditTask();
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        try {            
            getQueryCondition4Inte(systemReportIdList,
                    systemReportQueryCondList, zoneReportIdList,
                    zoneReportQueryCondList);
            TimeTask timeTask = new TimeTask();
            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);
            timeTask.setState(1);
            timeTask.setTaskDesc(taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
            timeTask.setAuthId("VSM_ATIC");
            Integer taskID = timeTaskService.addTimeTask(timeTask);
            timeTask.setTaskId(taskID);
            if (taskID < 1) {
                throw new LegoCheckedException(570702L);
            }

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskID, emailInfoList);
            isAddSuccess = isSuccess;
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction addReportTask function");
        } catch (Exception e) {
            logger.error("ReportTaskAction addReportTask is fail: " + e);
            isAddSuccess = false;
        }
        if (!isAddSuccess) {
            throw new LegoCheckedException(570702L);
        }
    }    
    
    /**
     * <Add Report Task For Select Interface>
     */
    public void addReportTask4SelectInte() {
        Boolean isAddSuccess = true;
        logger.info("Begin ReportTaskAction addReportTask4SelectInte function");
        processPara();
        addOperaLogForAddAndEditTask();
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        try {            
            getQueryCondition4SelectInte(systemReportIdList,
                    systemReportQueryCondList, zoneReportIdList,
                    zoneReportQueryCondList);
            TimeTask timeTask = new TimeTask();
            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);
            timeTask.setState(1);
            timeTask.setTaskDesc(taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            timeTask.setUserName(ProductFaceUtil.getInstance().getUserName());
            timeTask.setAuthId("VSM_ATIC");
            Integer taskID = timeTaskService.addTimeTask(timeTask);
            timeTask.setTaskId(taskID);
            if (taskID < 1) {
                throw new LegoCheckedException(570702L);
            }

            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskID, emailInfoList);
            isAddSuccess = isSuccess;
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction addReportTask4SelectInte function");
        } catch (Exception e) {
            logger.error("ReportTaskAction addReportTask4SelectInte is fail: " + e);
            isAddSuccess = false;
        }
        if (!isAddSuccess) {
            throw new LegoCheckedException(570702L);
        }
    }

    /**
     * Validates the trimmed name and description and throws 570505L on the first rule broken. The
     * name must be non-empty, at most 32 characters and match taskNameRegex. The description is
     * optional, at most 255 characters and must match descRegex. Only trimmed copies are checked;
     * taskName and taskDesc themselves are left as submitted.
     */
    private void processPara() {
        String taskNameTemp = taskName.trim();
        if (AticUtil.isNull(taskNameTemp) || (32 < taskNameTemp.length())) {
            throw new LegoCheckedException(570505L);
        }
        // A name may not equal "null" and may not contain any of < > , " \ | ' & ; / * : ? % or a
        // space, at any position.
        String taskNameRegex = "^(?!null$)[^\\<\\>\\,\"\\\\|\\'\\ \\&\\;\\/\\*\\:\\?%]([^\\<\\>\\,\"\\\\|\\'\\ \\&\\;\\/\\*\\:\\?%]*[^\\<\\>\\,\"\\\\|\\'\\ \\&\\;\\/\\*\\:\\?%])?$";
        if (!taskNameTemp.matches(taskNameRegex)) {
            throw new LegoCheckedException(570505L);
        }
        String taskDescTemp = null == taskDesc ? "" : taskDesc.trim();
        if (!AticUtil.isNull(taskDescTemp) && 255 <  taskDescTemp.length()) {
            throw new LegoCheckedException(570505L);
        }
        // When present, the description must not equal "null" and must avoid < > \ | & %; spaces
        // are allowed.
        String descRegex = "^(?!null$)[^\\<\\>\\\\|\\&%](?!null)*([^\\<\\>\\\\|\\&%]*[^\\<\\>\\\\|\\&%])?$";
        if (!AticUtil.isNull(taskDescTemp) && !taskDescTemp.matches(descRegex)) {
            throw new LegoCheckedException(570505L);
        }
    }
    
    /**
     * For each side with a non-empty id list, adds one template named after the task (zone names
     * also append zoneName) with desc "system" or "zone". It adds one TemplateCondition per report
     * id, serialising the condition map at the same index to JSON, and then links the template to
     * the task through addSystemCondition or addZoneCondition. A non-positive template id is only
     * logged and does not change the result. Any exception returns false.
     */
    private boolean addReportTaskTemplateAndCondition(Map<String, List<String>> idMap, Map<String, List<Map<String, JsonValueObj>>> condMap, Integer taskId, List<ReportEmailInfoForm> emailInfoList) {
        logger.info("start ReportTaskAction addReportTaskTemplateAndCondition function");
        boolean isSuccess = true;
        try {
            List<String> systemReportIdList = idMap.get("systemReportIdList");
            List<String> zoneReportIdList = idMap.get("zoneReportIdList");
            List<Map<String, JsonValueObj>> systemReportQueryCondList = condMap.get("systemReportQueryCondList");
            List<Map<String, JsonValueObj>> zoneReportQueryCondList = condMap.get("zoneReportQueryCondList");
            if (null != systemReportIdList && !systemReportIdList.isEmpty()) {
                ReportTemplate reportTemplate = new ReportTemplate();
                List<TemplateCondition> templateConditions = new ArrayList<TemplateCondition>();
                reportTemplate.setName(taskName + "_" + this.getText("atic.report.task.systemReport4TaskName"));
                reportTemplate.setDesc(SYSTEM_REPORT);
                Integer templateId = 0;
                templateId = reportTemplateService.addTemplate(reportTemplate);
                if (templateId > 0) {
                    // Ids and condition maps are paired by index, so both lists must have the same
                    // length or get(i) throws and the whole call returns false.
                    for (int i = 0; i < systemReportIdList.size(); i++) {
                        TemplateCondition templateCondition = new TemplateCondition();
                        templateCondition.setReportId(systemReportIdList.get(i));
                        templateCondition
                                .setReportCondition(JSONUtil.mapToJson(systemReportQueryCondList
                                        .get(i)));
                        templateCondition.setTemplateId(templateId);
                        templateConditions.add(templateCondition);
                        reportTemplateService.addReportCondition(templateCondition);
                    }
                    // The current flag is passed in and returned unchanged on success, so a
                    // failure stays false through the zone step.
                    isSuccess = addSystemCondition(taskId, emailInfoList,
                            isSuccess, templateId);
                } else {
                    logger.info("template" + reportTemplate.getName() + " exit");
                }
            }

            if (null != zoneReportIdList && !zoneReportIdList.isEmpty()) {
                ReportTemplate reportTemplate = new ReportTemplate();
                List<TemplateCondition> templateConditions = new ArrayList<TemplateCondition>();
                reportTemplate.setName(taskName + "_" + this.getText("atic.report.task.zoneReport4TaskName") + "_" + zoneName);
                reportTemplate.setDesc(ZONE_REPORT);
                Integer templateId = 0;
                templateId = reportTemplateService.addTemplate(reportTemplate);
                if (templateId > 0) {
                    for (int i = 0; i < zoneReportIdList.size(); i++) {
                        TemplateCondition templateCondition = new TemplateCondition();
                        templateCondition.setReportId(zoneReportIdList.get(i));
                        templateCondition
                                .setReportCondition(JSONUtil.mapToJson(zoneReportQueryCondList
                                        .get(i)));
                        templateCondition.setTemplateId(templateId);
                        templateConditions.add(templateCondition);
                        reportTemplateService.addReportCondition(templateCondition);
                    }
                    isSuccess = addZoneCondition(taskId, emailInfoList,
                            isSuccess, templateId);
                } else {
                    logger.info("template" + reportTemplate.getName() + " exit");
                }
            }
            logger.info("End ReportTaskAction addReportTaskTemplateAndCondition function");
        } catch (Exception e) {
            isSuccess = false;
            logger.error("ReportTaskAction addReportTaskTemplateAndCondition is fail: " + e);
        }
        return isSuccess;
    }
    
    /**
     * Links the zone template to the task and, when the returned condition id is usable, queues an
     * email row. A blank id or the text "error" marks failure. A non-numeric id makes
     * Integer.valueOf throw, and the caller's catch turns that into false.
     */
    private boolean addZoneCondition(Integer taskId,
            List<ReportEmailInfoForm> emailInfoList, boolean isSuccess,
            Integer templateId) {
        TaskCondition condition = new TaskCondition();
        condition.setTemplateId(templateId);
        condition.setTaskId(taskId);
        List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
        taskConditionList.add(condition);
        String conditionId = timeTaskService.addTaskCondition(taskConditionList);
        if (!AticUtil.isNull(conditionId) && !"error".equals(conditionId)) {
            ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
            reportEmailInfoForm.setTaskId(taskId);
            reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
            reportEmailInfoForm.setAuthId("VSM_ATIC");
            // The zone id is stored only when the zone email box was ticked; otherwise 0 goes into
            // the row.
            if (checkZoneEmail == 1) {
                reportEmailInfoForm.setZoneId(zoneId);
            } else {
                reportEmailInfoForm.setZoneId(0L);
            }
            if (checkOtherEmail == 1) {
                reportEmailInfoForm.setEmailInfo(otherEmailInfo);
            } else {
                reportEmailInfoForm.setEmailInfo("");
            }
            emailInfoList.add(reportEmailInfoForm);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * System counterpart of addZoneCondition. The email row always has zone 0 and systemEmailInfo
     * as recipients.
     */
    private boolean addSystemCondition(Integer taskId,
            List<ReportEmailInfoForm> emailInfoList, boolean isSuccess,
            Integer templateId) {
        TaskCondition condition = new TaskCondition();
        condition.setTemplateId(templateId);
        condition.setTaskId(taskId);
        List<TaskCondition> taskConditionList = new ArrayList<TaskCondition>();
        taskConditionList.add(condition);
        String conditionId = timeTaskService.addTaskCondition(taskConditionList);
        if (!AticUtil.isNull(conditionId) && !"error".equals(conditionId)) {
            ReportEmailInfoForm reportEmailInfoForm = new ReportEmailInfoForm();
            reportEmailInfoForm.setTaskId(taskId);
            reportEmailInfoForm.setConditionId(Integer.valueOf(conditionId));
            reportEmailInfoForm.setAuthId("VSM_ATIC");
            reportEmailInfoForm.setZoneId(0L);
            reportEmailInfoForm.setEmailInfo(systemEmailInfo);
            emailInfoList.add(reportEmailInfoForm);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Parses runTime into the schedule, weekday, day, month, hour and minute pickers; the fields a
     * schedule does not use are reset to Sunday or "1". The day branch splits the parameter and
     * the others split the field, and every caller passes the field. taskScheduleForm and
     * taskWeekForm must already exist, so callers run the init methods first.
     */
    private void setSelectValue(int state, String runTiime) {
        taskScheduleForm.setSchedule(state);
        if (state == 1) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleDay"));
            String[] timeStr = runTiime.split(":");
            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));
            selectDay.setSelectValue("1");
            selectDay.setSelectName("1");
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else if (state == 2) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleWeek"));
            // Weekly layout "week,hour:minute", e.g. "3,08:30" gives week 3 (Wednesday), hour "08"
            // and minute "30".
            String[] weekStr = runTime.split(",");
            String[] timeStr = weekStr[1].split(":");
            taskWeekForm.setWeek(Integer.valueOf(weekStr[0]));
            processWeekFormName(weekStr[0]);
            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            selectDay.setSelectValue("1");
            selectDay.setSelectName("1");
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else if (state == 3) {
            taskScheduleForm.setName(getText("atic.report.task.scheduleMonth"));
            // Monthly layout "day,hour:minute", e.g. "15,08:30" selects day 15.
            String[] monthStr = runTime.split(",");
            String[] timeStr = monthStr[1].split(":");
            selectDay.setSelectValue(monthStr[0]);
            selectDay.setSelectName(monthStr[0]);
            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));   
            selectMonth.setSelectValue("1");
            selectMonth.setSelectName("1");
        } else {
            taskScheduleForm.setName(getText("atic.report.task.scheduleYear"));
            String[] monthStr = runTime.split(",");
            String[] timeStr = monthStr[2].split(":");
            selectMonth.setSelectValue(monthStr[0]);
            selectMonth.setSelectName(monthStr[0]);
            selectDay.setSelectValue(monthStr[1]);
            selectDay.setSelectName(monthStr[1]);
            selectHour.setSelectValue(timeStr[0]);
            selectHour.setSelectName(timeStr[0]);
            selectMinute.setSelectValue(timeStr[1]);
            selectMinute.setSelectName(timeStr[1]);
            taskWeekForm.setWeek(7);
            taskWeekForm.setName(getText("atic.report.task.sunday"));
        }
    }

    /**
     * Sets the weekday label from its number: 1 to 6 are Monday to Saturday, and every other
     * number, including 7, is Sunday. Non-numeric text makes Integer.parseInt throw.
     */
    private void processWeekFormName(String weekStr) {
        switch(Integer.parseInt(weekStr)) {
            case 1: taskWeekForm.setName(getText("atic.report.task.monday")); break;
            case 2: taskWeekForm.setName(getText("atic.report.task.tuesday")); break;
            case 3: taskWeekForm.setName(getText("atic.report.task.wednesday")); break;
            case 4: taskWeekForm.setName(getText("atic.report.task.thursday")); break;
            case 5: taskWeekForm.setName(getText("atic.report.task.friday")); break;
            case 6: taskWeekForm.setName(getText("atic.report.task.saturday")); break;
            default: taskWeekForm.setName(getText("atic.report.task.sunday")); break;
            }
    }
    
    /**
     * <Edit Report Task Init For Inteface>
     * @return success
     */
    public String editReportTaskInit4Inte() {
        logger.info("Begin ReportTaskAction editReportTaskInit function");
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {
            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");
            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            // Needs the pickers initialised above; schedule and runTime are read from the stored
            // task just before.
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());
            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());
            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            for (TaskCondition taskConditionItem : taskCondition) {
                if (0 != taskConditionItem.getTemplateId()) {
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    // condMap is shared between the two calls: processTaskCondition leaves it
                    // holding the last condition's entries, and processReportTypeName reads the
                    // device and zone from it.
                    processTaskCondition(condMap, taskConditionItem);
                    processReportTypeName(condMap, taskConditionItem);  
                }
            }
            if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
                request.setAttribute("isIps", "1");
            } else {
                defaultDeviceName = this.getText("atic.analysis.common.netdevice.clean");
                request.setAttribute("isIps", "0");
            }
            logger.info("End ReportTaskAction editReportTaskInit function");
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTaskInit is fail: " + e);
            throw new LegoCheckedException(570702L);
        }
        return "success";
    }   
    
    /**
     * <Edit Report Task For Select Interface>
     * @return success
     */
    public String editReportTaskInit4SelectInte() {
        logger.info("Begin ReportTaskAction editReportTask4SelectInte function");
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {
            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");
            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());
            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());
            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            systemReportIdTopNs = "";
            zoneReportIdTopNs = "";
            for (TaskCondition taskConditionItem : taskCondition) {
                String reportTypeName = SYSTEM_REPORT;
                String tempReportIdTopNs = "";
                if (0 != taskConditionItem.getTemplateId()) {
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    // Must run before processReportTypeName: it sets checkSelectAllDevice and
                    // leaves condMap on the condition that processReportTypeName then reads.
                    tempReportIdTopNs = processTaskCondition4SelectInte(condMap, taskConditionItem);
                    reportTypeName = processReportTypeName(condMap, taskConditionItem);  
                }
                // A condition with template id 0 keeps SYSTEM_REPORT and an empty string, so it
                // sets systemReportIdTopNs to "".
                if (reportTypeName.equals(SYSTEM_REPORT)) {                
                    systemReportIdTopNs = tempReportIdTopNs;
                }
                if (reportTypeName.equals(ZONE_REPORT)) {
                    zoneReportIdTopNs = tempReportIdTopNs;
                }
            }
            defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
            logger.info("End ReportTaskAction editReportTask4SelectInte function");
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask4SelectInte is fail: " + e);
            throw new LegoCheckedException(570702L);
        }
        return "success";
    } 
    
    // true when the template holds two conditions, i.e. it was saved for all devices
    private boolean checkSelectAllDevice = false;
    /**
     * Builds the edit-page string "[{'reportId':'r1','topN':'10'},...]" from one template's
     * SelectInte conditions, e.g. ids "r1,r2" with TopN "10,5" give two entries. tempJson is reset
     * for every condition, so only one condition's pairs survive. For an all-devices template the
     * loop stops at the clean ("-1") condition, which carries the full report list. A SQLException
     * returns "".
     */
    private String processTaskCondition4SelectInte(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String tempReportIdTopNs = "[";
        String tempJson = "";
        try {       
            List<TemplateCondition> tempCondition = reportTemplateService.getConditionByTemId(taskConditionItem
                    .getTemplateId().toString());
            // Exactly two conditions is how processZoneReport/processSystemReport store the
            // all-devices choice, so that count alone sets the flag.
            if (null != tempCondition && 2 == tempCondition.size()) {
                checkSelectAllDevice = true;
            } else {
                checkSelectAllDevice = false;
            }
            for (TemplateCondition templateCondition : tempCondition) {
                tempJson = "";
                String condJson = templateCondition.getReportCondition();
                // condMap is cleared and refilled per condition, so after the loop it holds the
                // entries of the condition the loop stopped on; the caller relies on that.
                condMap.clear();
                condMap.putAll(JSONUtil.transformKeyValueObjMap(condJson));
                String[] topNs = null;
                if (null != condMap.get("reportTopns")) {
                    topNs = condMap.get("reportTopns").getValueList().get(0).getValue().split(",");
                }
                String[] ids = null;
                if (null != condMap.get("reportIds")) {
                    ids = condMap.get("reportIds").getValueList().get(0).getValue().split(",");
                }
                if (null != topNs && null != ids) {
                    // Ids and TopN values are paired by position; each pair ends with a comma that
                    // is trimmed after the loop.
                    for (int i = 0; i < ids.length; i++ ) {
                        tempJson = tempJson + "{'reportId':'" + ids[i] + "','topN':'" + topNs[i] + "'},";
                    }
                }
                String deviceId = condMap.get("netDevice_combobox").getValueList().get(0).getValue();
                // Because of the short-circuit, parseLong runs only for all-device templates,
                // whose device ids are the plain numbers -1 and -2.
                if (checkSelectAllDevice && -1 == Long.parseLong(deviceId)) {
                    break;
                }
            }
            if (!AticUtil.isNull(tempJson)) {
                tempJson = tempJson.substring(0, tempJson.length()-1);
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e);
            return "";
        }
        tempReportIdTopNs = tempReportIdTopNs + tempJson + "]";
        return tempReportIdTopNs;
    }
    
    /**
     * <Edit Report Task>
     * @return success
     */
    public String editReportTaskInit() {
        logger.info("Begin ReportTaskAction editReportTaskInit function");
        timeTaskVO = timeTaskService.getTimeTask(taskId);
        if (null == timeTaskVO) {
            logger.error("timeTask is not exist, id: " + taskId);
            throw new LegoCheckedException(571701L);
        }
        try {
            initTaskScheduleList();
            initTaskWeekList();
            initExportFileTypeList();
            ActionContext ctx = ActionContext.getContext();
            HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
            request.setAttribute("isTask", "1");
            taskName = timeTaskVO.getTaskName();
            taskDesc = timeTaskVO.getTaskDesc();
            reportForm = timeTaskVO.getResultType();
            schedule = timeTaskVO.getSchedule();
            runTime = timeTaskVO.getRunTime();
            setSelectValue(schedule, runTime);
            taskStartTime = AticUtil.convertTimeLong(timeTaskVO.getStartDate());
            taskEndTime = AticUtil.convertTimeLong(timeTaskVO.getEndDate());
            List<TaskCondition> taskCondition = timeTaskService.getTaskCondition(taskId);
            systemReportIdTopNs = "";
            zoneReportIdTopNs = "";
            for (TaskCondition taskConditionItem : taskCondition) {
                String reportTypeName = SYSTEM_REPORT;
                String tempReportIdTopNs = "";
                if (0 != taskConditionItem.getTemplateId()) {
                    Map<String, JsonValueObj> condMap = new HashMap<String, JsonValueObj>();
                    tempReportIdTopNs = processTaskCondition(condMap, taskConditionItem);
                    reportTypeName = processReportTypeName(condMap, taskConditionItem);  
                }
                if (reportTypeName.equals(SYSTEM_REPORT)) {                
                    systemReportIdTopNs = tempReportIdTopNs;
                }
                if (reportTypeName.equals(ZONE_REPORT)) {
                    zoneReportIdTopNs = tempReportIdTopNs;
                }
            }
            if (!systemReportIdTopNs.equals("")) {
                // processTaskCondition returns "[" followed by entries that each end in ",", e.g.
                // "[{'reportId':'r1','topN':'10'}," becomes "[{'reportId':'r1','topN':'10'}]".
                systemReportIdTopNs = systemReportIdTopNs.substring(0, systemReportIdTopNs.length()-1);
                systemReportIdTopNs = systemReportIdTopNs + "]";
            }
            if (!zoneReportIdTopNs.equals("")) {
                zoneReportIdTopNs = zoneReportIdTopNs.substring(0, zoneReportIdTopNs.length()-1);
                zoneReportIdTopNs = zoneReportIdTopNs + "]";
            }
            if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                defaultDeviceName = this.getText("ips.analysis.common.netdevice.all");
                request.setAttribute("isIps", "1");
            } else {
                defaultDeviceName = this.getText("atic.analysis.common.netdevice.clean");
                request.setAttribute("isIps", "0");
            }
            logger.info("End ReportTaskAction editReportTaskInit function");
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTaskInit is fail: " + e);
            throw new LegoCheckedException(570702L);
        }
        return "success";
    }
    
    /**
     * Appends one "{'reportId':..,'topN':..}," entry per stored template condition, using that
     * condition's TOPN or "" when absent. The result stays open-ended for the caller to close, and
     * a SQLException returns "".
     */
    private String processTaskCondition(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String tempReportIdTopNs = "[";
        try {       
            List<TemplateCondition> tempCondition = reportTemplateService.getConditionByTemId(taskConditionItem
                    .getTemplateId().toString());
            for (TemplateCondition templateCondition : tempCondition) {
                String condJson = templateCondition.getReportCondition();
                condMap.clear();
                // Leaves condMap holding the last condition's entries for processReportTypeName.
                condMap.putAll(JSONUtil.transformKeyValueObjMap(condJson));         
                String topN = "";
                if (null != condMap.get("TOPN")) {
                    topN = condMap.get("TOPN").getValueList().get(0).getValue();
                }           
                tempReportIdTopNs = tempReportIdTopNs + "{'reportId':'" + templateCondition.getReportId() + "','topN':'" + topN + "'},";
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processTaskCondition is fail: " + e);
            return "";
        }
        return tempReportIdTopNs;
    }
    
    /**
     * Classifies the template by its stored description and copies its device, zone and email
     * settings from condMap into the form fields. It returns "zone" for zone templates and
     * "system" for everything else, including a blank description. The all-devices flag forces the
     * device id to "0". A zone template also builds zoneDeviceList for its zone and turns on
     * zoneReportEnable; a system template turns on systemReportEnable.
     */
    private String processReportTypeName(Map<String, JsonValueObj> condMap,
            TaskCondition taskConditionItem) {
        String reportTypeName = SYSTEM_REPORT;
        try {  
            String templateId = taskConditionItem.getTemplateId().toString();
            String templateType = "";
            if (!AticUtil.isNull(templateId)) {
                templateType = reportTemplateService.getTemplateById(templateId).getDesc();
                if (AticUtil.isNull(templateType)) {
                    templateType = "";
                }
            }
            String deviceConditionName = "netDevice_combobox";
            String zoneConditionName = "zone_combobox";   
            ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
            emailForm.setTaskId(taskConditionItem.getTaskId());
            emailForm.setConditionId(taskConditionItem.getPkId());
            emailForm.setAuthId("VSM_ATIC");
            // The lookup result may be null; modifyZoneEmailInfo and modifySystemEmailInfo both
            // skip a null form.
            emailForm = reportEmailInfoService.findByCondition(emailForm);
            if (templateType.equals(ZONE_REPORT)) {
                reportTypeName = ZONE_REPORT;
                zoneDeviceName = condMap.get(deviceConditionName).getValueList().get(0).getText();               
                if (checkSelectAllDevice) {
                    zoneDeviceId = String.valueOf(0);
                } else {
                    zoneDeviceId = condMap.get(deviceConditionName).getValueList().get(0).getValue();
                }
                // The label from the condition is replaced for the aggregate ids, so the page
                // shows the localised "all", "clean" or "detect" text.
                zoneDeviceName = processDeviceName(zoneDeviceId, zoneDeviceName);
                deviceListForm = new DeviceListForm();
                deviceListForm.setZoneDeviceId(zoneDeviceId);
                deviceListForm.setZoneDeviceName(zoneDeviceName);      
                zoneName = condMap.get(zoneConditionName).getValueList().get(0).getText();
                zoneId = Long.parseLong(condMap.get(zoneConditionName).getValueList().get(0).getValue());
                // Runs only when zoneDeviceList is still null, so the first zone template read
                // decides the options.
                initTaskDevList(zoneId);
                modifyZoneEmailInfo(emailForm);
                zoneReportEnable = true;
            } else {
                systemDeviceName = condMap.get(deviceConditionName).getValueList().get(0).getText();
                if (checkSelectAllDevice) {
                    systemDeviceId = String.valueOf(0);
                } else {
                    systemDeviceId = condMap.get(deviceConditionName).getValueList().get(0).getValue();
                }
                systemDeviceName = processDeviceName(systemDeviceId, systemDeviceName);
                modifySystemEmailInfo(emailForm);
                systemReportEnable = true;
            }
        } catch (SQLException e) {
            logger.error("ReportTaskAction processReportTypeName is fail: " + e);
            return reportTypeName;
        }
        return reportTypeName;
    }
    
    /**
     * Returns the label for a combined device id. Ids containing "_" are concrete devices and keep
     * their stored name. "-2" gives the detect label, "0" the all label, and "-1" either the all
     * label (ips) or the clean label, by the global report type. Any other plain number keeps the
     * name; non-numeric text without "_" makes parseLong throw.
     */
    private String processDeviceName(String deviceId, String deviceName) {
        if (!deviceId.contains("_")) {
            if (-2L == Long.parseLong(deviceId)) {
                deviceName = getText("atic.analysis.common.netdevice.detect.nobracket");
            } else if (-1L == Long.parseLong(deviceId)) {
                if ("ips".equalsIgnoreCase(AnalysisConstants.reportType)) {
                    deviceName = getText("ips.analysis.common.netdevice.all");
                } else {
                    deviceName = getText("atic.analysis.common.netdevice.clean.nobracket");
                }
            }
            if (0L == Long.parseLong(deviceId)) {
                deviceName = getText("ips.analysis.common.netdevice.all");
            }
        }
        return deviceName;
    }

    /**
     * Turns the zone-email and other-email boxes on when the stored row has a positive zone or
     * non-empty recipients. It only sets them to 1 and never back to 0.
     */
    private void modifyZoneEmailInfo(ReportEmailInfoForm emailForm) {
        if (null != emailForm) {
            if (emailForm.getZoneId() > 0) {
                checkZoneEmail = 1;
            }
            if (StringUtils.isNotEmpty(emailForm.getEmailInfo())) {
                checkOtherEmail = 1;
                otherEmailInfo = emailForm.getEmailInfo();
            }
        }
    }
    
    /**
     * Copies the stored recipients into systemEmailInfo, which may become null when the row has
     * none.
     */
    private void modifySystemEmailInfo(ReportEmailInfoForm emailForm) {
        if (null != emailForm) {
            systemEmailInfo = emailForm.getEmailInfo();
        }
    }
    
    /**
     * <Edit Report Task>
     * @return success
     */
    public String editReportTask4Inte() {
        Boolean isEditSuccess = true;
        addOperaLogForAddAndEditTask();
        logger.info("Begin ReportTaskAction editReportTask function");
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        // Runs outside the try, so an exception while building conditions leaves before any
        // deletion and is not converted to 570702L.
        getQueryCondition4Inte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);
        try {
            // Read before deletion; each condition's template id drives the deletes and its pk id
            // the email rows to remove.
            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {           
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());  
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
            } 
            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
          
            TimeTask timeTask = timeTaskService.getTimeTask(taskId);

            if (null == timeTask) {
                throw new LegoCheckedException(571701L);
            }

            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            // getTaskNextRunTime is given milliseconds, hence the seconds from convertTimeString
            // times 1000L. A non-positive result stores state 2 and keeps the task out of
            // IRTimeTaskMgr; otherwise state 1.
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime,
                    AticUtil.convertTimeString(taskStartTime) * 1000L,
                    AticUtil.convertTimeString(taskEndTime) * 1000L);
            if (nextRunTime <= 0) {
                timeTask.setState(2);
            } else {
                timeTask.setState(1);
            }
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);

            timeTask.setTaskDesc(taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            timeTask.setAuthId("VSM_ATIC");
            timeTaskService.updateTimeTask(timeTask, taskId);
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskId, emailInfoList);
            isEditSuccess = isSuccess;
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction editReportTask function");
        } catch (LegoCheckedException legoException) {
            logger.error("ReportTaskAction editReportTask is fail::" + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask is fail: " + e);
            isEditSuccess = false;
        }
        if (!isEditSuccess) {
            throw new LegoCheckedException(570702L);
        }
        return "success";
    }
    
    /**
     * <Edit Report Task For Select Interface>
     * @return success
     */
    public String editReportTask4SelectInte() {
        Boolean isEditSuccess = true;
        processPara();
        addOperaLogForAddAndEditTask();
        logger.info("Begin ReportTaskAction editReportTask4SelectInte function");
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        getQueryCondition4SelectInte(systemReportIdList, systemReportQueryCondList,
                zoneReportIdList, zoneReportQueryCondList);
        try {
            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {           
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
            } 
            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);
           
            TimeTask timeTask = timeTaskService.getTimeTask(taskId);

            if (null == timeTask) {
                throw new LegoCheckedException(571701L);
            }

            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime,
                    AticUtil.convertTimeString(taskStartTime) * 1000L,
                    AticUtil.convertTimeString(taskEndTime) * 1000L);
            if (nextRunTime <= 0) {
                timeTask.setState(2);
            } else {
                timeTask.setState(1);
            }
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);

            timeTask.setTaskDesc(taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            timeTask.setAuthId("VSM_ATIC");
            timeTaskService.updateTimeTask(timeTask, taskId);
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskId, emailInfoList);
            isEditSuccess = isSuccess;
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction editReportTask4SelectInte function");
        } catch (LegoCheckedException legoException) {
            logger.error("ReportTaskAction editReportTask4SelectInte is fail::" + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask4SelectInte is fail: " + e);
            isEditSuccess = false;
        }
        if (!isEditSuccess) {
            throw new LegoCheckedException(570702L);
        }
        return "success";
    }    
    
    /**
     * <Edit Report Task>
     * @return success
     */
    public String editReportTask() {
        Boolean isEditSuccess = true;
        addOperaLogForAddAndEditTask();
        logger.info("Begin ReportTaskAction editReportTask function");
        Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        List<String> systemReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> systemReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        List<String> zoneReportIdList = new ArrayList<String>();
        List<Map<String, JsonValueObj>> zoneReportQueryCondList = new ArrayList<Map<String, JsonValueObj>>();
        getReportAndConditionList(systemReportIdList,
                systemReportQueryCondList, zoneReportIdList,
                zoneReportQueryCondList);
        try {
            List<TaskCondition> taskConditionList = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> delEmailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition temp : taskConditionList) {           
                reportTemplateService.delConditionByTemId(temp.getTemplateId().toString());
                reportTemplateService.delTemplate(temp.getTemplateId().toString());
                timeTaskService.delTaskConditionByTemId(temp.getTemplateId().toString());  
                ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                emailForm.setTaskId(temp.getTaskId());
                emailForm.setConditionId(temp.getPkId());
                emailForm.setAuthId("VSM_ATIC");
                delEmailInfoList.add(emailForm);
            } 
            reportEmailInfoService.removeReportEmailInfo(delEmailInfoList);

            TimeTask timeTask = timeTaskService.getTimeTask(taskId);

            if (null == timeTask) {
                throw new LegoCheckedException(571701L);
            }

            timeTask.setStartDate(AticUtil.convertTimeString(taskStartTime));
            timeTask.setEndDate(AticUtil.convertTimeString(taskEndTime));
            long nextRunTime = IReportMgrUtil.getTaskNextRunTime(schedule, runTime,
                    AticUtil.convertTimeString(taskStartTime) * 1000L,
                    AticUtil.convertTimeString(taskEndTime) * 1000L);
            if (nextRunTime <= 0) {
                timeTask.setState(2);
            } else {
                timeTask.setState(1);
            }
            timeTask.setResultType(reportForm);
            timeTask.setRunTime(runTime);
            timeTask.setSchedule(schedule);

            timeTask.setTaskDesc(taskDesc);
            timeTask.setLocale(locale.toString());
            timeTask.setTaskName(taskName);
            timeTask.setAuthId("VSM_ATIC");
            timeTaskService.updateTimeTask(timeTask, taskId);
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            Map<String, List<String>> idMap = new HashMap<String, List<String>>();
            Map<String, List<Map<String, JsonValueObj>>> condMap = new HashMap<String, List<Map<String, JsonValueObj>>>();
            idMap.put("systemReportIdList", systemReportIdList);
            idMap.put("zoneReportIdList", zoneReportIdList);
            condMap.put("systemReportQueryCondList", systemReportQueryCondList);
            condMap.put("zoneReportQueryCondList", zoneReportQueryCondList);
            boolean isSuccess = addReportTaskTemplateAndCondition(idMap, condMap, taskId, emailInfoList);
            isEditSuccess = isSuccess;
            reportEmailInfoService.saveReportEmailInfo(emailInfoList);
            if (1 == timeTask.getState() && isSuccess) {
                IRTimeTaskMgr.getInstance().addTimeTask(timeTask);
            }
            logger.info("End ReportTaskAction editReportTask function");
        } catch (LegoCheckedException legoException) {
            logger.error("ReportTaskAction editReportTask is fail::" + legoException.getErrorCode(), legoException);
            throw legoException;
        } catch (Exception e) {
            logger.error("ReportTaskAction editReportTask is fail: " + e);
            isEditSuccess = false;
        }
        if (!isEditSuccess) {
            throw new LegoCheckedException(570702L);
        }
        return "success";
    }

    /**
     * Builds the plain per-report conditions for each side whose report-id text is non-blank;
     * ReportConditionUtil.prepareReportList appends ids and maps to the output lists. The window
     * matches getQueryCondition4Inte, today for daily tasks and extended by SEVEN_DAY_BY_SECOND
     * otherwise. Unlike the Inte variants, the zone side does not check zoneId and sets no
     * scheduleType.
     */
    private void getReportAndConditionList(List<String> systemReportIdList,
            List<Map<String, JsonValueObj>> systemReportQueryCondList,
            List<String> zoneReportIdList,
            List<Map<String, JsonValueObj>> zoneReportQueryCondList) {
        ReportCondModel systemQueryCond = new ReportCondModel();
        ReportCondModel zoneQueryCond = new ReportCondModel();
        long curTime = System.currentTimeMillis() / 1000L;
        String dateStartTime = AticUtil.convertTime2DayString(curTime) + " 00:00:00";
        String dateEndTime = AticUtil.convertTime2DayString(curTime) + " 23:59:59";
        if (1 != schedule) {
            dateEndTime = AticUtil.convertTime2DayString(curTime + AnalysisConstants.SEVEN_DAY_BY_SECOND) + " 23:59:59";
        }
        // trim().equals("") already covers the length test; a null systemReportIds makes trim
        // throw.
        if (!systemReportIds.trim().equals("") && 0 < systemReportIds.trim().length()) {            
            systemQueryCond.setZoneId(0L);
            systemQueryCond.setZoneName("");
            systemQueryCond.setStartTime(dateStartTime);
            systemQueryCond.setEndTime(dateEndTime);
            systemQueryCond.setDeviceId(systemDeviceId);           
            systemQueryCond.setDeviceName(systemDeviceName);
            String deviceType = ReportConditionUtil.getDeviceTypeByCombId(systemDeviceId);
            systemQueryCond.setDeviceType(deviceType);
            systemQueryCond.setTopNValues(systemTopNValues);
            systemQueryCond.setReportIds(systemReportIds);
            ReportConditionUtil.prepareReportList(systemQueryCond,
                    systemReportIdList, systemReportQueryCondList);
        }
        if (!zoneReportIds.trim().equals("") && 0 < zoneReportIds.trim().length()) {
            zoneQueryCond.setZoneId(zoneId);
            zoneQueryCond.setZoneName(zoneName);
            zoneQueryCond.setStartTime(dateStartTime);
            zoneQueryCond.setEndTime(dateEndTime);
            zoneQueryCond.setDeviceId(zoneDeviceId);
            zoneQueryCond.setDeviceName(zoneDeviceName);
            String deviceType = ReportConditionUtil.getDeviceTypeByCombId(zoneDeviceId);
            zoneQueryCond.setDeviceType(deviceType);
            zoneQueryCond.setTopNValues(zoneTopNValues);
            zoneQueryCond.setReportIds(zoneReportIds);
            ReportConditionUtil.prepareReportList(zoneQueryCond,
                    zoneReportIdList, zoneReportQueryCondList);
        }


    }

    /**
     * 删除任务.
     */
    public String deleteReportTask() {
        logger.info("Begin ReportTaskAction deleteReportTask function");
        try {
            List<TaskCondition> taskCond = timeTaskService.getTaskCondition(taskId);
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            for (TaskCondition taskCondition : taskCond) {
                if (0 != taskCondition.getTemplateId()) {                
                    reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
                    ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                    emailForm.setTaskId(taskCondition.getTaskId());
                    emailForm.setConditionId(taskCondition.getPkId());
                    emailForm.setAuthId("VSM_ATIC");
                    emailInfoList.add(emailForm);
                }
            }
            reportEmailInfoService.removeReportEmailInfo(emailInfoList);
            timeTaskService.delTimeTask(taskId);
            logger.info("End ReportTaskAction deleteReportTask function");
        } catch (Exception e) {
            logger.error("ReportTaskAction deleteReportTask is fail: " + e);
            throw new LegoCheckedException(570507L);
        }
        return "success";
    }

    /**
     * 删除所有任务.
     */
    public String deleteAllReportTask() {
        logger.info("Begin ReportTaskAction deleteAllReportTask function");
        try {
            List<ReportEmailInfoForm> emailInfoList = new ArrayList<ReportEmailInfoForm>();
            String[] taskIds = batchTaskId.split(",");
            for (int i = 0; i < taskIds.length; i++ ) {
                List<TaskCondition> taskCond = timeTaskService.getTaskCondition(Integer.parseInt(taskIds[i].trim()));
                for (TaskCondition taskCondition : taskCond) {
                    if (0 != taskCondition.getTemplateId()) {                
                        reportTemplateService.delTemplate(taskCondition.getTemplateId().toString());
                        ReportEmailInfoForm emailForm = new ReportEmailInfoForm();
                        emailForm.setTaskId(taskCondition.getTaskId());
                        emailForm.setConditionId(taskCondition.getPkId());
                        emailForm.setAuthId("VSM_ATIC");
                        emailInfoList.add(emailForm);
                    }
                }
                timeTaskService.delTimeTask(Integer.parseInt(taskIds[i].trim()));
            }
            reportEmailInfoService.removeReportEmailInfo(emailInfoList);
            logger.info("End ReportTaskAction deleteAllReportTask function");
        } catch (SQLException e) {
            logger.error("ReportTaskAction deleteAllReportTask is fail: " + e);
            throw new LegoCheckedException(570507L);
        }
        return "success";
    }

    /**
     * Writes one state-change entry straight to the system operation log. On success the detail
     * names the from and to states, swapped when taskState is "0"; on failure it carries errorInfo
     * as the detail key. Without a request, the terminal IP falls back to the loopback address and
     * no operator is set; without a log manager nothing is written.
     */
    private void processOpeLog(Boolean sucess, String taskName, String errorInfo) {
        ISysOptLog sysOptLogMgr = AnalysisUtil.getSysOptLog();  
        SysOptLog sysOptLogLego = new SysOptLog();
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("atic.reportTask.changeState");
        sysOptLogLego.setTarget(taskName);
        if (sucess) {
            sysOptLogLego.setResult(1);
            String fromState = "atic.report.task.runState";
            String toState = "atic.report.task.appendState";
            if (taskState.equals("0")) {
                fromState = "atic.report.task.appendState";
                toState = "atic.report.task.runState";
            }
            sysOptLogLego.setDetail("atic.reportTask.changeState.success");
            String[] para = {fromState, toState};
            sysOptLogLego.setDetailPara(para);
        } else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        String terminalIp = "127.0.0.1";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            sysOptLogLego.setOperator(currentUser.getsUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        if (null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    

    /**
     * 修改定时报表任务状态.
     */
    public void batchChangeTaskState() {
        logger.info("Begin ReportTaskAction batchChangeTaskState function");
        ActionContext ctx = ActionContext.getContext();
        HttpServletResponse response = (HttpServletResponse) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");
        response.setContentType("application/xml;charset=UTF-8");
        String batchChangeState = "";
        // Names are matched to ids by index, so batchTaskName needs at least as many entries as
        // batchTaskId; fewer entries throw inside the loop and the body becomes "error".
        String[] taskIds = batchTaskId.split(",");
        String[] taskNames = batchTaskName.split(",");
        try {
            for (int i = 0; i < taskIds.length; i++ ) {
                TimeTask changeTask = timeTaskService.getTimeTask(Integer.parseInt(taskIds[i].trim()));
                if (null == changeTask) {
                    batchChangeState = batchChangeState + this.getText("atic.reportTask.changeState.fail.notExist")
                            + " : " + taskNames[i].trim();
                    processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.fail.notExist");
                } else if (!changeTask.getState().toString().equals(taskState)) {
                    processOpeLog(true, taskNames[i].trim(), "");
                } else {
                    // The service reports failure through the returned text: "fail" becomes the
                    // SQL-error message and "error" the not-exist message; any other text counts
                    // as success.
                    String result = timeTaskService.changeState(Integer.parseInt(taskIds[i].trim()));
                    if ("fail".equalsIgnoreCase(result)) {
                        batchChangeState = batchChangeState + this.getText("atic.reportTask.changeState.SQLError")
                                + " : " + taskNames[i].trim();
                        processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.SQLError");
                    } else if ("error".equalsIgnoreCase(result)) {
                        batchChangeState = batchChangeState + this.getText("atic.reportTask.changeState.fail.notExist")
                                + " : " + taskNames[i].trim();
                        processOpeLog(false, taskNames[i].trim(), "atic.reportTask.changeState.fail.notExist");
                    } else {
                        batchChangeState = batchChangeState + "";
                        processOpeLog(true, taskNames[i].trim(), "");
                    }
                }
            }
            // Messages are concatenated with no separator between tasks, so several failures
            // appear as one run of text.
            if (AticUtil.isNull(batchChangeState)) {
                batchChangeState = "success";
            }
            response.getWriter().write(batchChangeState);
            logger.info("End ReportTaskAction deleteAllReportTask function");
        } catch (Exception e) {
            try {
                response.getWriter().write("error");
            } catch (IOException e1) {
                logger.error("IOException: " + e1);
            }
            logger.error("ReportTaskAction batchChangeTaskState is fail: " + e);
        }
    }

    /**
     * Turns the run log of taskId into TaskLogForm rows, then loads the task name. A finished run
     * has cost = end - start in seconds, e.g. 1060 - 1000 = 60, and state 0 when resultInfo is "0"
     * or 1 otherwise. A run with an empty end time gets cost = now - start and state 2. Errors are
     * logged and "success" is returned with the rows built so far.
     */
    public String showTaskResult() {
        logger.info("Begin ReportTaskAction showTaskResult function");
        try {
            List<TaskLogVO> taskLogVOList = timeTaskService.getLogInfo(taskId);
            TaskLogForm taskLogForm = null;
            for (int i = 0; i < taskLogVOList.size(); i++) {
                taskLogForm = new TaskLogForm();
                taskLogForm.setPkId(taskLogVOList.get(i).getPkId());
                taskLogForm.setReportName(taskLogVOList.get(i).getReportName());
                taskLogForm.setResultInfo(taskLogVOList.get(i).getResultInfo());
                taskLogForm.setRunTime(taskLogVOList.get(i).getRunTime());
                if (!"".equals(taskLogVOList.get(i).getEndTime())) {
                    taskLogForm.setCostTime(AticUtil.convertTimeString(taskLogVOList.get(i).getEndTime())
                            - AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime()));
                    if ("0".equals(taskLogVOList.get(i).getResultInfo())) {
                        taskLogForm.setState(0);
                    } else {
                        taskLogForm.setState(1);
                    }
                } else {
                    taskLogForm.setCostTime((System.currentTimeMillis() / 1000L)
                            - AticUtil.convertTimeString(taskLogVOList.get(i).getRunTime()));
                    taskLogForm.setState(2);
                }
                taskLog.add(taskLogForm);
            }
            taskName = IReportUtil.getTaskName(taskId);
            logger.info("End ReportTaskAction showTaskResult function");
        } catch (Exception e) {
            logger.error("ReportTaskAction showTaskResult query is fail: " + e);
        }
        return "success";
    }
    
    /**
     * Fills the schedule and state combo data strings for the list page; only queryReportTask
     * calls it.
     */
    private void initCombData() {
        taskScheduleData = ReportConditionUtil.getTaskScheduleCombData();
        reportStatusData = ReportConditionUtil.getReportStateCombData();
    }

    public String getStartTime() {
        return startTime;
    }
    
    public String getReportStatusData() {
        return reportStatusData;
    }

    public void setReportStatusData(String reportStatusData) {
        this.reportStatusData = reportStatusData;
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
    
    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }
    
    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getReportForm() {
        return reportForm;
    }

    public void setReportForm(String reportForm) {
        this.reportForm = reportForm;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public Integer getSchedule() {
        return schedule;
    }

    public void setSchedule(Integer schedule) {
        this.schedule = schedule;
    }
    
    public String getBatchTaskId() {
        return batchTaskId;
    }

    public void setBatchTaskId(String batchTaskId) {
        this.batchTaskId = batchTaskId;
    }
    
    public SelectForm getSelectMinute() {
        return selectMinute;
    }

    public void setSelectMinute(SelectForm selectMinute) {
        this.selectMinute = selectMinute;
    }

    public SelectForm getSelectHour() {
        return selectHour;
    }

    public void setSelectHour(SelectForm selectHour) {
        this.selectHour = selectHour;
    }

    public SelectForm getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(SelectForm selectDay) {
        this.selectDay = selectDay;
    }

    public SelectForm getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(SelectForm selectMonth) {
        this.selectMonth = selectMonth;
    }

    public TimeTask getTimeTaskVO() {
        return timeTaskVO;
    }

    public void setTimeTaskVO(TimeTask timeTaskVO) {
        this.timeTaskVO = timeTaskVO;
    }

    /**
     * Exposes the pageSize inherited from BaseAction so the setter below can bind it from the
     * request.
     */
    @Override
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<TimeTaskForm> getTempTasks() {
        return tempTasks;
    }

    public void setTempTasks(List<TimeTaskForm> tempTasks) {
        this.tempTasks = tempTasks;
    }

    public String getQueryReportTaskName() {
        return queryReportTaskName;
    }

    public void setQueryReportTaskName(String queryReportTaskName) {
        this.queryReportTaskName = queryReportTaskName;
    }

    public List<TaskLogVO> getTempResults() {
        return tempResults;
    }

    public void setTempResults(List<TaskLogVO> tempResults) {
        this.tempResults = tempResults;
    }

    public List<TaskLogForm> getTaskLog() {
        return taskLog;
    }

    public void setTaskLog(List<TaskLogForm> taskLog) {
        this.taskLog = taskLog;
    }

    public TaskScheduleForm getTaskScheduleForm() {
        return taskScheduleForm;
    }

    public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm) {
        this.taskScheduleForm = taskScheduleForm;
    }

    public TaskStateForm getTaskStateForm() {
        return taskStateForm;
    }

    public void setTaskStateForm(TaskStateForm taskStateForm) {
        this.taskStateForm = taskStateForm;
    }

    public List<TaskWeekForm> getTaskWeekList() {
        return taskWeekList;
    }

    public void setTaskWeekList(List<TaskWeekForm> taskWeekList) {
        this.taskWeekList = taskWeekList;
    }

    public TaskWeekForm getTaskWeekForm() {
        return taskWeekForm;
    }

    public void setTaskWeekForm(TaskWeekForm taskWeekForm) {
        this.taskWeekForm = taskWeekForm;
    }
    
    public String getTaskSchedule() {
        return taskSchedule;
    }

    public void setTaskSchedule(String taskSchedule) {
        this.taskSchedule = taskSchedule;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }
    
    public List<TaskScheduleForm> getTaskScheduleList() {
        return taskScheduleList;
    }

    public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList) {
        this.taskScheduleList = taskScheduleList;
    }

    public List<ReportFileType> getReportFileTypeList() {
        return reportFileTypeList;
    }

    public void setReportFileTypeList(List<ReportFileType> reportFileTypeList) {
        this.reportFileTypeList = reportFileTypeList;
    }
    
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
    
    public String getSynthesisReportType() {
        return synthesisReportType;
    }

    public void setSynthesisReportType(String synthesisReportType) {
        this.synthesisReportType = synthesisReportType;
    }

    public String getSystemDeviceId() {
        return systemDeviceId;
    }

    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }

    public String getZoneDeviceId() {
        return zoneDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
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

    public String getSystemReportIds() {
        return systemReportIds;
    }

    public void setSystemReportIds(String systemReportIds) {
        this.systemReportIds = systemReportIds;
    }

    public String getZoneReportIds() {
        return zoneReportIds;
    }

    public void setZoneReportIds(String zoneReportIds) {
        this.zoneReportIds = zoneReportIds;
    }

    public String getSystemTopNValues() {
        return systemTopNValues;
    }

    public void setSystemTopNValues(String systemTopNValues) {
        this.systemTopNValues = systemTopNValues;
    }

    public String getZoneTopNValues() {
        return zoneTopNValues;
    }

    public void setZoneTopNValues(String zoneTopNValues) {
        this.zoneTopNValues = zoneTopNValues;
    }
    
    public String getSystemReportIdTopNs() {
        return systemReportIdTopNs;
    }

    public void setSystemReportIdTopNs(String systemReportIdTopNs) {
        this.systemReportIdTopNs = systemReportIdTopNs;
    }

    public String getZoneReportIdTopNs() {
        return zoneReportIdTopNs;
    }

    public void setZoneReportIdTopNs(String zoneReportIdTopNs) {
        this.zoneReportIdTopNs = zoneReportIdTopNs;
    }

    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }

    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }
    
    public String getTaskScheduleData() {
        return taskScheduleData;
    }

    public void setTaskScheduleData(String taskScheduleData) {
        this.taskScheduleData = taskScheduleData;
    }

    public String getSystemEmailInfo() {
        return systemEmailInfo;
    }

    public void setSystemEmailInfo(String systemEmailInfo) {
        this.systemEmailInfo = systemEmailInfo;
    }

    public String getOtherEmailInfo() {
        return otherEmailInfo;
    }

    public void setOtherEmailInfo(String otherEmailInfo) {
        this.otherEmailInfo = otherEmailInfo;
    }
    
    public int getCheckZoneEmail() {
        return checkZoneEmail;
    }

    public void setCheckZoneEmail(int checkZoneEmail) {
        this.checkZoneEmail = checkZoneEmail;
    }

    public int getCheckOtherEmail() {
        return checkOtherEmail;
    }

    public void setCheckOtherEmail(int checkOtherEmail) {
        this.checkOtherEmail = checkOtherEmail;
    }
    
    public String getBatchTaskName() {
        return batchTaskName;
    }

    public void setBatchTaskName(String batchTaskName) {
        this.batchTaskName = batchTaskName;
    }

    /**
     * Also rewrites the static AnalysisConstants.reportType, which is shared beyond this action
     * and read by processDeviceName and the edit-init labels. "ips" in any case selects ips, and
     * any other value, including null, selects "atic".
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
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

    public String getReportType() {
        return reportType;
    }

    public Boolean getZoneReportEnable() {
        return zoneReportEnable;
    }

    public void setZoneReportEnable(Boolean zoneReportEnable) {
        this.zoneReportEnable = zoneReportEnable;
    }

    public Boolean getSystemReportEnable() {
        return systemReportEnable;
    }

    public void setSystemReportEnable(Boolean systemReportEnable) {
        this.systemReportEnable = systemReportEnable;
    }

    public String getDateStartTime() {
        return dateStartTime;
    }

    public void setDateStartTime(String dateStartTime) {
        this.dateStartTime = dateStartTime;
    }

    public String getDateEndTime() {
        return dateEndTime;
    }

    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * Null until initTaskDevList runs, which happens only when a zone template is read back on an
     * edit page.
     */
    public List<DeviceListForm> getZoneDeviceList() {
        return zoneDeviceList;
    }

    public void setZoneDeviceList(List<DeviceListForm> zoneDeviceList) {
        this.zoneDeviceList = zoneDeviceList;
    }
    
    /**
     * Set only by processReportTypeName; null on add pages and for system-only tasks.
     */
    public DeviceListForm getDeviceListForm() {
        return deviceListForm;
    }

    public void setDeviceListForm(DeviceListForm deviceListForm) {
        this.deviceListForm = deviceListForm;
    }   
}
