/*
 * Stand-in for the report engine's scheduled task service (outside code).
 */
package com.security.ireport.service;

import java.sql.SQLException;
import java.util.List;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;

/**
 * Scheduled report tasks, their links to report templates and their run records.
 */
public interface TimeTaskService {

    /**
     * Tasks matching the set fields of cond (userName, authId, taskName part, state, schedule),
     * newest first.
     */
    PageInfo queryTask(ParamPage page, TimeTask cond);

    /**
     * @return the new task id
     */
    Integer addTimeTask(TimeTask task);

    /**
     * @return a copy of the task, or null when unknown
     */
    TimeTask getTimeTask(Integer taskId);

    void updateTimeTask(TimeTask task, Integer taskId);

    /**
     * Deletes the task and its links to report templates; its run records and produced reports
     * stay. The scheduler drops a deleted task at its next due time.
     */
    void delTimeTask(Integer taskId);

    /**
     * Toggles a task between paused (0) and running (1).
     * @return "success", "error" when the task is unknown, "fail" when its state cannot change
     */
    String changeState(int taskId);

    List<TaskCondition> getTaskCondition(Integer taskId) throws SQLException;

    /**
     * @return the id of the last link added, or "error"
     */
    String addTaskCondition(List<TaskCondition> conditions);

    void delTaskConditionByTemId(String templateId);

    /**
     * Run records of the task, newest first.
     */
    List<TaskLogVO> getLogInfo(Integer taskId);
}
