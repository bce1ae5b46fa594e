/*
 * Stand-in for the report engine's task scheduler (outside code). It runs each added task at the
 * times its schedule gives (IReportMgrUtil.getTaskNextRunTime) on one daemon timer thread. A run
 * exports the task's report templates through the stand-in ReportSession/ExportReport (a plain
 * document of the report ids and conditions, see ExportReport) into the system temporary folder
 * and records it as a TaskLogVO. The engine would also mail the result; the stand-in does not.
 */
package com.security.ireport.task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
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

/**
 * Schedules saved tasks. A task is looked up again at each run: a paused task (state 0) skips the
 * run, a deleted task stops, and a task with no run left up to its end date gets state 2.
 */
public final class IRTimeTaskMgr {

    private static final IRTimeTaskMgr INSTANCE = new IRTimeTaskMgr();

    private static final CodeLog LOGGER = FELogFactory.getInstance("ireport_task", 0L);

    private final Timer timer = new Timer("ireport-time-task", true);

    private final Map<Integer, TimerTask> scheduled = new HashMap<Integer, TimerTask>();

    private final TimeTaskServiceImpl taskService = new TimeTaskServiceImpl();

    private final ReportTemplateServiceImpl templateService = new ReportTemplateServiceImpl();

    private IRTimeTaskMgr() {
    }

    public static IRTimeTaskMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Schedules the saved task with this task's id, replacing an earlier schedule of it.
     */
    public void addTimeTask(TimeTask task) {
        if (null != task && null != task.getTaskId()) {
            schedule(task.getTaskId());
        }
    }

    private synchronized void schedule(final Integer taskId) {
        TimerTask previous = scheduled.remove(taskId);
        if (null != previous) {
            previous.cancel();
        }
        TimeTask task = taskService.getTimeTask(taskId);
        if (null == task) {
            return;
        }
        long next = IReportMgrUtil.getTaskNextRunTime(task.getSchedule(), task.getRunTime(),
                seconds(task.getStartDate()) * 1000L, seconds(task.getEndDate()) * 1000L);
        if (next <= 0) {
            task.setState(2);
            taskService.updateTimeTask(task, taskId);
            return;
        }
        TimerTask run = new TimerTask() {
            @Override
            public void run() {
                runTask(taskId);
                schedule(taskId);
            }
        };
        scheduled.put(taskId, run);
        timer.schedule(run, new Date(next));
    }

    private static long seconds(Long time) {
        return null == time ? 0L : time;
    }

    /** Produces one report per template of the task and records each as a run. */
    private void runTask(Integer taskId) {
        TimeTask task = taskService.getTimeTask(taskId);
        if (null == task || !Integer.valueOf(1).equals(task.getState())) {
            return;
        }
        try {
            for (TaskCondition link : taskService.getTaskCondition(taskId)) {
                ReportTemplate template = null == link.getTemplateId() ? null
                        : templateService.getTemplateById(String.valueOf(link.getTemplateId()));
                if (null != template) {
                    runTemplate(task, template);
                }
            }
        } catch (Exception e) {
            LOGGER.error("run of report task " + taskId + " failed", e);
        }
    }

    private void runTemplate(TimeTask task, ReportTemplate template) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TaskLogVO log = new TaskLogVO();
        log.setTaskId(task.getTaskId());
        log.setTaskName(task.getTaskName());
        log.setReportName(template.getName());
        log.setUserName(task.getUserName());
        log.setAuthId(task.getAuthId());
        log.setRunTime(format.format(new Date()));
        log.setEndTime("");
        log.setPkId(TimeTaskServiceImpl.addLog(log));
        String result;
        try {
            result = export(task, template, log);
        } catch (Exception e) {
            LOGGER.error("report " + template.getName() + " of task " + task.getTaskId() + " failed", e);
            result = "export failed: " + e.getMessage();
        }
        log.setResultInfo(null == result ? "0" : result);
        log.setEndTime(format.format(new Date()));
        TimeTaskServiceImpl.updateLog(log);
    }

    /** Exports the template's reports in the task's types; sets the log's file. */
    private String export(TimeTask task, ReportTemplate template, TaskLogVO log) throws Exception {
        Locale locale = toLocale(task.getLocale());
        List<ReportSession> sessions = new ArrayList<ReportSession>();
        for (TemplateCondition condition : templateService.getConditionByTemId(String.valueOf(template.getTemplateId()))) {
            ReportSession session = ReportSessionManager.getInstance().createReportSession(condition.getReportId(), null,
                    locale);
            if (null != session && session.prepare(JSONUtil.transformKeyValueObjMap(condition.getReportCondition()), false)) {
                session.prepareJasper();
                sessions.add(session);
            }
        }
        String fileName = IReportMgrUtil.replaceAllBlank((template.getName() + "("
                + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ")").replaceAll("[/\\\\:*?\"<>|]", "-"));
        File dir = new File(new File(IReportUtil.getIReportTempImagePath(), "result"), String.valueOf(log.getPkId()));
        String[] types = (null == task.getResultType() ? "pdf" : task.getResultType()).split(",");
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
            log.setFilePath(new File(dir, fileName + ".zip").getPath());
        } else {
            log.setFilePath(new File(dir, fileName + ExportReport.suffix(types[0].trim())).getPath());
        }
        return null;
    }

    private static Locale toLocale(String text) {
        if (null == text || text.isEmpty()) {
            return Locale.getDefault();
        }
        String[] parts = text.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
