/*
 * Stand-in for the report engine's path and task-name helper (outside code).
 */
package com.security.ireport.util;

import java.io.File;

import javax.servlet.ServletContext;

import org.apache.struts2.StrutsStatics;

import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.impl.TimeTaskServiceImpl;

/**
 * Where the web application and the engine's temporary files live, and the name of a task.
 */
public final class IReportUtil {

    /** The last web application folder seen in a request, for calls made outside one. */
    private static volatile String realPath;

    private IReportUtil() {
    }

    /**
     * @return the web application's folder without a trailing separator; outside a request the
     *         one last seen in a request, or the working directory before any request
     */
    public static String getRealPath() {
        ActionContext context = ActionContext.getContext();
        if (null != context) {
            ServletContext servletContext = (ServletContext) context.get(StrutsStatics.SERVLET_CONTEXT);
            String path = null == servletContext ? null : servletContext.getRealPath("/");
            if (null != path) {
                while (path.length() > 1 && (path.endsWith("/") || path.endsWith("\\"))) {
                    path = path.substring(0, path.length() - 1);
                }
                realPath = path;
            }
        }
        return null != realPath ? realPath : new File(System.getProperty("user.dir")).getAbsolutePath();
    }

    /**
     * @return the folder for the engine's temporary files (under the system temporary folder)
     */
    public static String getIReportTempImagePath() {
        return new File(System.getProperty("java.io.tmpdir"), "ireport").getAbsolutePath();
    }

    /**
     * @return the task's name, or "" for an unknown task
     */
    public static String getTaskName(Integer taskId) {
        TimeTask task = new TimeTaskServiceImpl().getTimeTask(taskId);
        return null == task || null == task.getTaskName() ? "" : task.getTaskName();
    }
}
