/*
 * Saves retention settings through the log hold time service, creates report run records whose
 * files are aged by days, runs the purge and checks which files and records survive. report() adds
 * the run record first to get its id, names an empty file after that id, then updates the record
 * with the file path. The purge can therefore reach each file through its record.
 */
package com.hs.atic.report.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.sdk.system.service.ILogHoldTimeService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.impl.TimeTaskServiceImpl;

/**
 * The daily purge of produced reports: day reports are kept 30 days, week reports one month.
 */
public class ReportFileHoldManagerTest extends JobTestCase {

    public void testPurgeRemovesOldReportFiles() throws Exception {
        LogHoldTimeForm hold = new LogHoldTimeForm();
        hold.setDayReportTime(30);
        hold.setWeekReportTime(1);
        hold.setMonthReportTime(1);
        hold.setYearReportTime(5);
        ((ILogHoldTimeService) ServiceContext.getInstance().lookup("logHoldTimeApp/logHoldTimeService"))
                .saveLogHoldTime(hold);
        // Schedule 1 is held 30 days, so 31 days old is past the limit and 29 is within it.
        // Schedule 2 is held one month, which 32 days exceeds.
        File oldDay = report(1, 31);
        File newDay = report(1, 29);
        File oldWeek = report(2, 32);

        new ReportFileHoldManager().deleteReportFileData();

        assertFalse(oldDay.exists());
        assertTrue(newDay.exists());
        assertFalse(oldWeek.exists());
        // The file name is the record id, so this checks that the purged record is gone as well as
        // its file.
        assertNull(TimeTaskServiceImpl.getLog(Integer.valueOf(oldDay.getName())));
    }

    /** A report of the schedule produced the given days ago; its file is named by its run record. */
    private File report(int schedule, int daysAgo) throws Exception {
        TaskLogVO log = new TaskLogVO();
        log.setSchedule(schedule);
        log.setResultInfo("0");
        // The long literal makes the product a long, so days times 86400000 cannot overflow int.
        String ended = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        log.setRunTime(ended);
        log.setEndTime(ended);
        // addLog returns the new id, which both names the file and lets updateLog store the path
        // on the same record.
        Integer id = TimeTaskServiceImpl.addLog(log);
        log.setPkId(id);
        File file = new File(dataDir, String.valueOf(id));
        assertTrue(file.createNewFile());
        log.setFilePath(file.getPath());
        TimeTaskServiceImpl.updateLog(log);
        return file;
    }
}
