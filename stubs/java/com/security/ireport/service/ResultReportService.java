/*
 * Stand-in for the report engine's produced-report service (outside code).
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskLogVO;

/**
 * Reports produced by scheduled tasks.
 */
public interface ResultReportService {

    /**
     * Produced reports matching the set fields of cond (reportName part, userName, authId), newest
     * first.
     */
    PageInfo queryTask(ParamPage page, TaskLogVO cond);

    /**
     * Deletes the reports of tasks with this schedule whose run ended between startTime and
     * endTime (epoch seconds), with their files.
     * @return the number deleted
     */
    int deleteReportFile(long startTime, long endTime, int schedule);

    /**
     * Deletes one run record and the report it produced.
     * @return null when deleted, else why not
     */
    String deleteResult(Integer logId);
}
