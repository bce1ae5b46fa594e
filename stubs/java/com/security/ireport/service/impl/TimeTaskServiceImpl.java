/*
 * Stand-in for the report engine's scheduled task service (outside code). Tasks, their template
 * links and their run records are kept in memory for the life of the JVM, shared by all instances.
 */
package com.security.ireport.service.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TaskCondition;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.TimeTaskService;

/**
 * In-memory scheduled tasks. Callers get copies, so a change counts only once it is saved.
 */
public class TimeTaskServiceImpl implements TimeTaskService {

    private static final Object LOCK = new Object();

    private static final Map<Integer, TimeTask> TASKS = new LinkedHashMap<Integer, TimeTask>();

    private static final Map<Integer, TaskCondition> CONDITIONS = new LinkedHashMap<Integer, TaskCondition>();

    private static final Map<Integer, TaskLogVO> LOGS = new LinkedHashMap<Integer, TaskLogVO>();

    private static int lastTaskId;

    private static int lastConditionId;

    private static int lastLogId;

    @Override
    public PageInfo queryTask(ParamPage page, TimeTask cond) {
        List<TimeTask> rows = new ArrayList<TimeTask>();
        synchronized (LOCK) {
            for (TimeTask task : TASKS.values()) {
                if (matches(task, cond)) {
                    rows.add(copy(task));
                }
            }
        }
        Collections.reverse(rows);
        return new PageInfo(rows, page);
    }

    private static boolean matches(TimeTask task, TimeTask cond) {
        if (null == cond) {
            return true;
        }
        return (null == cond.getUserName() || cond.getUserName().equals(task.getUserName()))
                && (null == cond.getAuthId() || cond.getAuthId().equals(task.getAuthId()))
                && (null == cond.getTaskName()
                        || (null != task.getTaskName() && task.getTaskName().contains(cond.getTaskName())))
                && (null == cond.getState() || cond.getState().equals(task.getState()))
                && (null == cond.getSchedule() || cond.getSchedule().equals(task.getSchedule()));
    }

    @Override
    public Integer addTimeTask(TimeTask task) {
        synchronized (LOCK) {
            TimeTask saved = copy(task);
            saved.setTaskId(++lastTaskId);
            TASKS.put(saved.getTaskId(), saved);
            return saved.getTaskId();
        }
    }

    @Override
    public TimeTask getTimeTask(Integer taskId) {
        synchronized (LOCK) {
            TimeTask task = TASKS.get(taskId);
            return null == task ? null : copy(task);
        }
    }

    /**
     * Replaces the saved task; an unknown id changes nothing.
     */
    @Override
    public void updateTimeTask(TimeTask task, Integer taskId) {
        synchronized (LOCK) {
            if (TASKS.containsKey(taskId)) {
                TimeTask saved = copy(task);
                saved.setTaskId(taskId);
                TASKS.put(taskId, saved);
            }
        }
    }

    @Override
    public void delTimeTask(Integer taskId) {
        synchronized (LOCK) {
            TASKS.remove(taskId);
            Iterator<TaskCondition> it = CONDITIONS.values().iterator();
            while (it.hasNext()) {
                if (null != taskId && taskId.equals(it.next().getTaskId())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public String changeState(int taskId) {
        synchronized (LOCK) {
            TimeTask task = TASKS.get(taskId);
            if (null == task) {
                return "error";
            }
            if (Integer.valueOf(1).equals(task.getState())) {
                task.setState(0);
            } else if (Integer.valueOf(0).equals(task.getState())) {
                task.setState(1);
            } else {
                return "fail";
            }
            return "success";
        }
    }

    @Override
    public List<TaskCondition> getTaskCondition(Integer taskId) throws SQLException {
        List<TaskCondition> rows = new ArrayList<TaskCondition>();
        synchronized (LOCK) {
            for (TaskCondition condition : CONDITIONS.values()) {
                if (null != taskId && taskId.equals(condition.getTaskId())) {
                    rows.add(copy(condition));
                }
            }
        }
        return rows;
    }

    @Override
    public String addTaskCondition(List<TaskCondition> conditions) {
        if (null == conditions || conditions.isEmpty()) {
            return "error";
        }
        synchronized (LOCK) {
            for (TaskCondition condition : conditions) {
                if (null == condition || null == condition.getTaskId() || null == condition.getTemplateId()) {
                    return "error";
                }
            }
            Integer id = null;
            for (TaskCondition condition : conditions) {
                TaskCondition saved = copy(condition);
                id = ++lastConditionId;
                saved.setPkId(id);
                CONDITIONS.put(id, saved);
            }
            return String.valueOf(id);
        }
    }

    @Override
    public void delTaskConditionByTemId(String templateId) {
        synchronized (LOCK) {
            Iterator<TaskCondition> it = CONDITIONS.values().iterator();
            while (it.hasNext()) {
                Integer id = it.next().getTemplateId();
                if (null != id && String.valueOf(id).equals(templateId)) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public List<TaskLogVO> getLogInfo(Integer taskId) {
        List<TaskLogVO> rows = new ArrayList<TaskLogVO>();
        synchronized (LOCK) {
            for (TaskLogVO log : LOGS.values()) {
                if (null != taskId && taskId.equals(log.getTaskId())) {
                    rows.add(copy(log));
                }
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    /**
     * Saves a new run record (used by the task runner).
     * @return its id
     */
    public static Integer addLog(TaskLogVO log) {
        synchronized (LOCK) {
            TaskLogVO saved = copy(log);
            saved.setPkId(++lastLogId);
            LOGS.put(saved.getPkId(), saved);
            return saved.getPkId();
        }
    }

    /**
     * Replaces a saved run record (used by the task runner); an unknown id changes nothing.
     */
    public static void updateLog(TaskLogVO log) {
        synchronized (LOCK) {
            if (LOGS.containsKey(log.getPkId())) {
                LOGS.put(log.getPkId(), copy(log));
            }
        }
    }

    /** Copies of all run records, oldest first. */
    static List<TaskLogVO> allLogs() {
        List<TaskLogVO> rows = new ArrayList<TaskLogVO>();
        synchronized (LOCK) {
            for (TaskLogVO log : LOGS.values()) {
                rows.add(copy(log));
            }
        }
        return rows;
    }

    /** A copy of the run record, or null. */
    public static TaskLogVO getLog(Integer pkId) {
        synchronized (LOCK) {
            TaskLogVO log = LOGS.get(pkId);
            return null == log ? null : copy(log);
        }
    }

    static void removeLog(Integer pkId) {
        synchronized (LOCK) {
            LOGS.remove(pkId);
        }
    }

    private static TimeTask copy(TimeTask task) {
        TimeTask copy = new TimeTask();
        copy.setTaskId(task.getTaskId());
        copy.setTaskName(task.getTaskName());
        copy.setTaskDesc(task.getTaskDesc());
        copy.setSchedule(task.getSchedule());
        copy.setState(task.getState());
        copy.setStartDate(task.getStartDate());
        copy.setEndDate(task.getEndDate());
        copy.setResultType(task.getResultType());
        copy.setRunTime(task.getRunTime());
        copy.setLocale(task.getLocale());
        copy.setUserName(task.getUserName());
        copy.setAuthId(task.getAuthId());
        return copy;
    }

    private static TaskCondition copy(TaskCondition condition) {
        TaskCondition copy = new TaskCondition();
        copy.setPkId(condition.getPkId());
        copy.setTaskId(condition.getTaskId());
        copy.setTemplateId(condition.getTemplateId());
        return copy;
    }

    private static TaskLogVO copy(TaskLogVO log) {
        TaskLogVO copy = new TaskLogVO();
        copy.setPkId(log.getPkId());
        copy.setTaskId(log.getTaskId());
        copy.setTaskName(log.getTaskName());
        copy.setReportName(log.getReportName());
        copy.setUserName(log.getUserName());
        copy.setAuthId(log.getAuthId());
        copy.setRunTime(log.getRunTime());
        copy.setEndTime(log.getEndTime());
        copy.setResultInfo(log.getResultInfo());
        copy.setFilePath(log.getFilePath());
        copy.setSchedule(log.getSchedule());
        return copy;
    }
}
