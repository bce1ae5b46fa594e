/*
 * Stand-in for the report engine's produced-report service (outside code). It reads the run
 * records that the in-memory TimeTaskServiceImpl keeps; the produced files are on disk.
 */
package com.security.ireport.service.impl;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.ResultReportService;

/**
 * Reports produced by scheduled tasks: the run records that ended with result "0".
 */
public class ResultReportServiceImpl implements ResultReportService {

    @Override
    public PageInfo queryTask(ParamPage page, TaskLogVO cond) {
        List<TaskLogVO> rows = new ArrayList<TaskLogVO>();
        for (TaskLogVO log : TimeTaskServiceImpl.allLogs()) {
            if ("0".equals(log.getResultInfo()) && matches(log, cond)) {
                rows.add(log);
            }
        }
        Collections.reverse(rows);
        return new PageInfo(rows, page);
    }

    private static boolean matches(TaskLogVO log, TaskLogVO cond) {
        if (null == cond) {
            return true;
        }
        return (null == cond.getReportName()
                || (null != log.getReportName() && log.getReportName().contains(cond.getReportName())))
                && (null == cond.getUserName() || cond.getUserName().equals(log.getUserName()))
                && (null == cond.getAuthId() || cond.getAuthId().equals(log.getAuthId()));
    }

    /**
     * The schedule is the one the task had at the run, so the reports of deleted tasks are
     * purged too.
     */
    @Override
    public int deleteReportFile(long startTime, long endTime, int schedule) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int deleted = 0;
        for (TaskLogVO log : TimeTaskServiceImpl.allLogs()) {
            if (null == log.getEndTime() || log.getEndTime().isEmpty() || null == log.getSchedule()
                    || log.getSchedule() != schedule) {
                continue;
            }
            long ended;
            try {
                ended = format.parse(log.getEndTime()).getTime() / 1000L;
            } catch (ParseException e) {
                continue;
            }
            if (ended >= startTime && ended <= endTime && null == remove(log)) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String deleteResult(Integer logId) {
        TaskLogVO log = TimeTaskServiceImpl.getLog(logId);
        if (null == log) {
            return "no such report";
        }
        if (null == log.getEndTime() || log.getEndTime().isEmpty()) {
            return "the report is being produced";
        }
        return remove(log);
    }

    /** Deletes the run record and its file (and the file's folder once empty); null when done. */
    private static String remove(TaskLogVO log) {
        if (null != log.getFilePath()) {
            File file = new File(log.getFilePath());
            if (file.exists() && !file.delete()) {
                return "cannot delete " + file;
            }
            File folder = file.getParentFile();
            String[] left = null == folder ? null : folder.list();
            if (null != left && left.length == 0) {
                folder.delete();
            }
        }
        TimeTaskServiceImpl.removeLog(log.getPkId());
        return null;
    }
}
