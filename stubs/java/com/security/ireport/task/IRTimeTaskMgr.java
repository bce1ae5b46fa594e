/*
 * Stand-in for the report engine's task scheduler (outside code). Each added task gets its next
 * run time (IReportMgrUtil.getTaskNextRunTime); a daemon timer looks every 30 seconds for tasks
 * that are due and runs them, outside any request. A run exports each report template of the task
 * through the stand-in ReportSession/ExportReport for the period its schedule gives (the day,
 * week, month or year before the run) into <IReportUtil.getIReportTempImagePath()>/result/<run
 * record id>/, records it as a TaskLogVO, and mails the file to the addresses of the template's
 * mail settings ("ireport/reportEmailInfoService": the listed addresses and, for zoneId > 0, the
 * zone's e-mail address from "AticZone/zoneService").
 */
package com.security.ireport.task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.impl.ReportTemplateServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.ProductFaceUtil;

/**
 * Schedules saved tasks. A task is looked up again when it is due: a deleted task is dropped, a
 * paused task (state 0) skips the run, and a task with no run left up to its end date gets state 2.
 */
public final class IRTimeTaskMgr {

    private static final IRTimeTaskMgr INSTANCE = new IRTimeTaskMgr();

    private static final CodeLog LOGGER = FELogFactory.getInstance("ireport_task", 0L);

    /** How often the timer looks for due tasks, in milliseconds. */
    private static final long TICK = 30000L;

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Task id to its next run, epoch milliseconds. */
    private final Map<Integer, Long> nextRuns = new LinkedHashMap<Integer, Long>();

    private final TimeTaskServiceImpl taskService = new TimeTaskServiceImpl();

    private final ReportTemplateServiceImpl templateService = new ReportTemplateServiceImpl();

    private Timer timer;

    private IRTimeTaskMgr() {
    }

    public static IRTimeTaskMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Schedules the saved task with this task's id from now on, replacing an earlier schedule of it.
     */
    public synchronized void addTimeTask(TimeTask task) {
        if (null == task || null == task.getTaskId()) {
            return;
        }
        TimeTask saved = taskService.getTimeTask(task.getTaskId());
        if (null != saved) {
            scheduleAfter(saved, System.currentTimeMillis());
        }
        if (null == timer) {
            timer = new Timer("ireport-time-task", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runDueTasks(System.currentTimeMillis());
                }
            }, TICK, TICK);
        }
    }

    /**
     * @return the next run of the task in epoch milliseconds, or null when it is not scheduled
     */
    public synchronized Long getNextRunTime(Integer taskId) {
        return nextRuns.get(taskId);
    }

    /**
     * Runs, outside any request, each scheduled task whose next run is at or before now, and
     * schedules its following run.
     */
    public synchronized void runDueTasks(long now) {
        ActionContext request = ActionContext.getContext();
        ActionContext.setContext(null);
        try {
            for (Integer taskId : new ArrayList<Integer>(nextRuns.keySet())) {
                long due = nextRuns.get(taskId);
                if (due > now) {
                    continue;
                }
                TimeTask task = taskService.getTimeTask(taskId);
                if (null == task) {
                    nextRuns.remove(taskId);
                    continue;
                }
                if (Integer.valueOf(1).equals(task.getState())) {
                    runTask(task, due);
                }
                scheduleAfter(task, due);
            }
        } finally {
            ActionContext.setContext(request);
        }
    }

    /** Sets the task's first run after the time, or ends it (state 2) when there is none. */
    private void scheduleAfter(TimeTask task, long after) {
        long next = IReportMgrUtil.getTaskNextRunTime(task.getSchedule(), task.getRunTime(),
                Math.max(seconds(task.getStartDate()) * 1000L, after + 1L), seconds(task.getEndDate()) * 1000L);
        if (next > 0) {
            nextRuns.put(task.getTaskId(), next);
        } else {
            nextRuns.remove(task.getTaskId());
            task.setState(2);
            taskService.updateTimeTask(task, task.getTaskId());
        }
    }

    private static long seconds(Long time) {
        return null == time ? 0L : time;
    }

    /** Produces one report per template of the task and records each as a run. */
    private void runTask(TimeTask task, long due) {
        try {
            for (TaskCondition link : taskService.getTaskCondition(task.getTaskId())) {
                ReportTemplate template = null == link.getTemplateId() ? null
                        : templateService.getTemplateById(String.valueOf(link.getTemplateId()));
                if (null != template) {
                    runTemplate(task, link, template, due);
                }
            }
        } catch (Exception e) {
            LOGGER.error("run of report task " + task.getTaskId() + " failed", e);
        }
    }

    private void runTemplate(TimeTask task, TaskCondition link, ReportTemplate template, long due) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        TaskLogVO log = new TaskLogVO();
        log.setTaskId(task.getTaskId());
        log.setTaskName(task.getTaskName());
        log.setReportName(template.getName());
        log.setUserName(task.getUserName());
        log.setAuthId(task.getAuthId());
        log.setSchedule(task.getSchedule());
        log.setRunTime(format.format(new Date()));
        log.setEndTime("");
        log.setPkId(TimeTaskServiceImpl.addLog(log));
        String result;
        try {
            result = export(task, template, log, due);
        } catch (Exception e) {
            LOGGER.error("report " + template.getName() + " of task " + task.getTaskId() + " failed", e);
            result = "export failed: " + e.getMessage();
        }
        log.setResultInfo(null == result ? "0" : result);
        log.setEndTime(format.format(new Date()));
        TimeTaskServiceImpl.updateLog(log);
        if (null == result) {
            mail(task, link, log);
        }
    }

    /** Exports the template's reports in the task's types; sets the log's file. */
    private String export(TimeTask task, ReportTemplate template, TaskLogVO log, long due) throws Exception {
        Locale locale = toLocale(task.getLocale());
        List<ReportSession> sessions = new ArrayList<ReportSession>();
        for (TemplateCondition condition : templateService.getConditionByTemId(String.valueOf(template.getTemplateId()))) {
            ReportSession session = ReportSessionManager.getInstance().createReportSession(condition.getReportId(), null,
                    locale);
            Map<String, JsonValueObj> queryCond = JSONUtil.transformKeyValueObjMap(condition.getReportCondition());
            setPeriod(queryCond, due, task.getSchedule());
            if (null != session && session.prepare(queryCond, false)) {
                session.prepareJasper();
                sessions.add(session);
            }
        }
        String fileName = IReportMgrUtil.replaceAllBlank((template.getName() + "("
                + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ")").replaceAll("[/\\\\:*?\"<>|]", "-"));
        File dir = new File(new File(IReportUtil.getIReportTempImagePath(), "result"), String.valueOf(log.getPkId()));
        String[] types = (null == task.getResultType() || task.getResultType().trim().isEmpty() ? "pdf"
                : task.getResultType()).split(",");
        ExportReport exportReport = new ExportReport(sessions, null, null);
        File folder = types.length > 1 ? new File(dir, fileName) : dir;
        for (String type : types) {
            String result = exportReport.timeExport(type.trim(), folder.getPath(), fileName + ExportReport.suffix(type.trim()));
            if (null != result) {
                return result;
            }
        }
        if (types.length > 1) {
            IReportMgrUtil.exportToZipFile(dir.getPath(), fileName);
            for (File file : folder.listFiles()) {
                file.delete();
            }
            folder.delete();
            log.setFilePath(new File(dir, fileName + ".zip").getPath());
        } else {
            log.setFilePath(new File(dir, fileName + ExportReport.suffix(types[0].trim())).getPath());
        }
        return null;
    }

    /**
     * Sets the dateRange of a report of the task to the period before the run that the task's
     * schedule (1 day, 2 week, 3 month, 4 year) gives: the day before, the week (Monday to Sunday)
     * before the run's week, the month before the run's month, or the year before the run's year.
     */
    static void setPeriod(Map<String, JsonValueObj> queryCond, long due, Integer schedule) {
        String type = null == schedule || schedule < 1 || schedule > 4 ? null
                : new String[] {"day", "week", "month", "year"}[schedule - 1];
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(due);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        Calendar start = (Calendar) end.clone();
        if ("day".equals(type)) {
            start.add(Calendar.DAY_OF_MONTH, -1);
        } else if ("week".equals(type)) {
            // Calendar counts Sunday as 1; the week starts on Monday.
            end.add(Calendar.DAY_OF_MONTH, -((end.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            start.setTimeInMillis(end.getTimeInMillis());
            start.add(Calendar.DAY_OF_MONTH, -7);
        } else if ("month".equals(type)) {
            end.set(Calendar.DAY_OF_MONTH, 1);
            start.setTimeInMillis(end.getTimeInMillis());
            start.add(Calendar.MONTH, -1);
        } else if ("year".equals(type)) {
            end.set(Calendar.DAY_OF_YEAR, 1);
            start.setTimeInMillis(end.getTimeInMillis());
            start.add(Calendar.YEAR, -1);
        } else {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        long from = start.getTimeInMillis() / 1000L;
        long to = end.getTimeInMillis() / 1000L - 1L;
        JsonValueObj dateRange = new JsonValueObj("", String.valueOf(from), format.format(new Date(from * 1000L)));
        JsonValueItem last = new JsonValueItem();
        last.setValue(String.valueOf(to));
        last.setText(format.format(new Date(to * 1000L)));
        dateRange.getValueList().add(last);
        queryCond.put("dateRange", dateRange);
    }

    /** Mails the produced file as the mail settings of the task's template link say. */
    private void mail(TimeTask task, TaskCondition link, TaskLogVO log) {
        Object found = ServiceContext.getInstance().lookup("ireport/reportEmailInfoService");
        if (!(found instanceof IReportEmailInfoService)) {
            return;
        }
        ReportEmailInfoForm key = new ReportEmailInfoForm();
        key.setTaskId(task.getTaskId());
        key.setConditionId(link.getPkId());
        key.setAuthId(task.getAuthId());
        ReportEmailInfoForm settings = ((IReportEmailInfoService) found).findByCondition(key);
        if (null == settings) {
            return;
        }
        List<String> addressees = new ArrayList<String>();
        if (null != settings.getEmailInfo() && settings.getEmailInfo().trim().length() > 0) {
            addressees.add(settings.getEmailInfo().trim());
        }
        Object zones = ServiceContext.getInstance().lookup("AticZone/zoneService");
        if (null != settings.getZoneId() && settings.getZoneId() > 0 && zones instanceof IZoneService) {
            ZoneInfoForm zone = ((IZoneService) zones).getById(settings.getZoneId());
            if (null != zone && null != zone.getEmail() && zone.getEmail().trim().length() > 0) {
                addressees.add(zone.getEmail().trim());
            }
        }
        if (addressees.isEmpty()) {
            return;
        }
        String subject = new File(log.getFilePath()).getName();
        String result = ProductFaceUtil.getInstance().notifySendEmail(addressees.toArray(new String[0]), subject,
                log.getReportName() + " (" + task.getTaskName() + ")", log.getFilePath());
        if (!"success".equals(result)) {
            LOGGER.error("report " + log.getReportName() + " of task " + task.getTaskId() + " not mailed: " + result);
        }
    }

    private static Locale toLocale(String text) {
        if (null == text || text.isEmpty()) {
            return Locale.getDefault();
        }
        String[] parts = text.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
