/*
 * Runs the report task actions, then drives the task manager directly at a chosen time. addTask
 * creates each task and finds its id by querying the task name. runOnAnEventOfTheDayBefore writes
 * one event into the window the report covers, then runs the due tasks. After a run the tests read
 * the run log, the produced report file, the mail written under mailDir and the manager's next run
 * time. setUp points mail output, through a system property, at a directory inside the test's data
 * directory.
 */
package com.hs.atic.report.action;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.hs.atic.analysis.AnalysisTestCase;
import com.hs.atic.report.model.TaskLogForm;
import com.hs.atic.report.model.TimeTaskForm;
import com.opensymphony.xwork2.ActionProxy;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.task.IRTimeTaskMgr;

/**
 * Scheduled report tasks: a daily system report task of device 101 that runs when due, logs its
 * run, keeps the report and mails it; a single-report task that reports the day before its run;
 * tasks with the system report only; deleting tasks and produced reports.
 */
public class ReportTaskActionTest extends AnalysisTestCase {

    /**
     * Format of the task start and end times sent to the add actions.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private File mailDir;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        mailDir = new File(dataDir, "mail");
        System.setProperty("standin.mail.dir", mailDir.getPath());
        writeInventory();
        signIn("admin");
    }

    /** Adds a daily task that runs two minutes from now; gives its id. */
    private Integer addTask(String uri, String name, String... params) throws Exception {
        long now = System.currentTimeMillis();
        request.setParameter("taskName", name);
        request.setParameter("taskStartTime", FORMAT.format(new Date(now - 86400000L)));
        // The window runs from a day ago to thirty days ahead, so the task is active when it is
        // added.
        request.setParameter("taskEndTime", FORMAT.format(new Date(now + 30 * 86400000L)));
        request.setParameter("schedule", "1");
        request.setParameter("runTime", new SimpleDateFormat("HH:mm").format(new Date(now + 120000L)));
        request.setParameter("reportForm", "pdf");
        request.setParameter("systemDeviceId", "101");
        request.setParameter("systemDeviceName", "clean-1");
        // Extra parameters come as name=value and are split at the first =, so a value may itself
        // contain =.
        for (String param : params) {
            String[] pair = param.split("=", 2);
            request.setParameter(pair[0], pair[1]);
        }
        // The add actions answer with empty text on success. The new task is then looked up by
        // name, and exactly one must match.
        assertEquals("", call(uri));
        List<TimeTaskForm> tasks = tasks(name);
        assertEquals(1, tasks.size());
        return tasks.get(0).getTaskId();
    }

    private List<TimeTaskForm> tasks(String name) throws Exception {
        request.setParameter("queryReportTaskName", name);
        ActionProxy proxy = getActionProxy("/atic/report/queryReportTask.do");
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((ReportTaskAction) proxy.getAction()).getTempTasks();
    }

    private ReportTaskAction run(String uri, String... params) throws Exception {
        for (String param : params) {
            String[] pair = param.split("=", 2);
            request.setParameter(pair[0], pair[1]);
        }
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("success", proxy.execute());
        nextRequest();
        return (ReportTaskAction) proxy.getAction();
    }

    /** Writes an attack event at noon the day before the task's next run, then runs it; gives that run. */
    private long runOnAnEventOfTheDayBefore(Integer taskId) throws Exception {
        long due = IRTimeTaskMgr.getInstance().getNextRunTime(taskId);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(due);
        // Moves to midnight of the due day. The milliseconds are left in place but vanish in the
        // division to seconds. Taking off 43200 seconds gives noon of the previous day; for
        // example, a task due at 00:02 on the 10th gives noon on the 9th.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long yesterdayNoon = day.getTimeInMillis() / 1000L - 43200L;
        // The event's times are that noon and 100 and 1800 seconds after it. The report is later
        // checked for its address 203.0.113.10.
        writeData("attackEvent", EVENTS, "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80," + yesterdayNoon + ","
                + (yesterdayNoon + 100) + "," + (yesterdayNoon + 1800) + ",100,800,0,50000,10000");
        // Due tasks are run at the task's own next run time, not at the current time.
        IRTimeTaskMgr.getInstance().runDueTasks(due);
        return due;
    }

    public void testDueTaskRunsLogsKeepsAndMailsItsReport() throws Exception {
        Integer taskId = addTask("/atic/report/addReportTask4SelectInte.do", "daily",
                "systemReportIds=AttackEventTopN,IpAttackCountTopN", "systemTopNValues=10,10",
                "systemEmailInfo=ops@example.com");
        long due = runOnAnEventOfTheDayBefore(taskId);

        List<TaskLogForm> runs = run("/atic/report/showTaskResult.do", "taskId=" + taskId).getTaskLog();
        assertEquals(1, runs.size());
        // A completed run is logged with state 0.
        assertEquals(0, runs.get(0).getState());
        List<TaskLogVO> produced = run("/atic/report/reportDownload.do", "queryContent=daily_").getTempResults();
        File report = new File(produced.get(0).getFilePath());
        assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1).contains("203.0.113.10"));
        // The mail is a directory holding the report under its own file name and a message.txt
        // whose first line names the recipient.
        File mail = mailDir.listFiles()[0];
        assertTrue(new File(mail, report.getName()).isFile());
        assertTrue(new String(Files.readAllBytes(new File(mail, "message.txt").toPath()), StandardCharsets.UTF_8)
                .startsWith("To: ops@example.com\n"));
        // The run moves the task's next run time forward.
        assertTrue(IRTimeTaskMgr.getInstance().getNextRunTime(taskId) > due);

        // Log id 0 matches nothing. The reply lists each id with its report name and outcome: true
        // for the real log, and false with "no such report" for 0. The report file is removed.
        request.setParameter("logId", new String[] {String.valueOf(runs.get(0).getPkId()), "0"});
        assertEquals(runs.get(0).getPkId() + "," + runs.get(0).getReportName() + ",true,,0,,false,no such report",
                call("/deleteResultAllRow.do"));
        assertFalse(report.exists());
    }

    public void testSingleReportTaskReportsTheDayBeforeItsRun() throws Exception {
        runOnAnEventOfTheDayBefore(addTask("/atic/report/addReportTask.do", "single",
                "systemReportIds=attackTopnAnalysis", "systemTopNValues=10", "zoneReportIds="));
        File report = new File(run("/atic/report/reportDownload.do", "queryContent=single_").getTempResults().get(0)
                .getFilePath());
        assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1).contains("203.0.113.10"));
    }

    public void testSystemReportTaskNeedsNoZoneReportFlag() throws Exception {
        Integer taskId = addTask("/atic/report/addReportTask4Inte.do", "sysonly", "systemReportEnable=true");
        ReportTaskAction edit = run("/atic/report/editReportTaskInit4Inte.do", "taskId=" + taskId);
        assertEquals(Boolean.TRUE, edit.getSystemReportEnable());
        // A task with only the system report enabled leaves the zone report flag unset rather than
        // false.
        assertNull(edit.getZoneReportEnable());
    }

    public void testDeletedTasksAreGone() throws Exception {
        Integer one = addTask("/atic/report/addReportTask4SelectInte.do", "gone1", "systemReportIds=AttackCount",
                "systemTopNValues=0");
        Integer two = addTask("/atic/report/addReportTask4SelectInte.do", "gone2", "systemReportIds=AttackCount",
                "systemTopNValues=0");
        run("/atic/report/deleteReportTask.do", "taskId=" + one);
        run("/atic/report/deleteAllReportTask.do", "batchTaskId=" + two);
        assertTrue(tasks("gone").isEmpty());
        // Running the tasks due a day ahead after both deletes shows the first task no longer has
        // a next run time.
        IRTimeTaskMgr.getInstance().runDueTasks(System.currentTimeMillis() + 86400000L);
        assertNull(IRTimeTaskMgr.getInstance().getNextRunTime(one));
    }
}
