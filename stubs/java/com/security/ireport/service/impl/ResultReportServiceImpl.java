/*
 * Stand-in for the report engine's produced-report service (outside code). It reads the run
 * records that the in-memory TimeTaskServiceImpl keeps.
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
import com.security.ireport.model.vo.TimeTask;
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

    @Override
    public int deleteReportFile(long startTime, long endTime, int schedule) {
        TimeTaskServiceImpl taskService = new TimeTaskServiceImpl();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int deleted = 0;
        for (TaskLogVO log : TimeTaskServiceImpl.allLogs()) {
            if (null == log.getEndTime() || log.getEndTime().isEmpty()) {
                continue;
            }
            long ended;
            try {
                ended = format.parse(log.getEndTime()).getTime() / 1000L;
            } catch (ParseException e) {
                continue;
            }
            TimeTask task = taskService.getTimeTask(log.getTaskId());
            if (ended < startTime || ended > endTime || null == task || null == task.getSchedule()
                    || task.getSchedule() != schedule) {
                continue;
            }
            if (null != log.getFilePath()) {
                File file = new File(log.getFilePath());
                if (file.exists() && !file.delete()) {
                    continue;
                }
            }
            TimeTaskServiceImpl.removeLog(log.getPkId());
            deleted++;
        }
        return deleted;
    }
}
