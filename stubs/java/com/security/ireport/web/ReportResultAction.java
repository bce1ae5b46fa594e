/*
 * Stand-in for the report engine's produced-report page actions (outside code):
 * /deleteResultAllRow.do deletes run records of scheduled tasks and the reports they produced.
 */
package com.security.ireport.web;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionSupport;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;

/**
 * Deletes the run records given as request parameters logId (one or more) and answers, for each,
 * "id,report name,true|false,reason" (commas in names and reasons become blanks), all joined by
 * commas.
 */
public class ReportResultAction extends ActionSupport {

    private static final long serialVersionUID = 1L;

    public String deleteResultAllRow() throws IOException {
        String[] ids = ServletActionContext.getRequest().getParameterValues("logId");
        ResultReportService service = new ResultReportServiceImpl();
        StringBuilder reply = new StringBuilder();
        for (String id : null == ids ? new String[0] : ids) {
            String name = "";
            String reason;
            try {
                Integer logId = Integer.valueOf(id.trim());
                TaskLogVO log = TimeTaskServiceImpl.getLog(logId);
                name = null == log || null == log.getReportName() ? "" : log.getReportName();
                reason = service.deleteResult(logId);
            } catch (NumberFormatException e) {
                reason = "no such report";
            }
            if (reply.length() > 0) {
                reply.append(',');
            }
            reply.append(plain(id)).append(',').append(plain(name)).append(',').append(null == reason).append(',')
                    .append(null == reason ? "" : plain(reason));
        }
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().write(reply.toString());
        return null;
    }

    private static String plain(String text) {
        return text.replace(',', ' ').replace('\r', ' ').replace('\n', ' ');
    }
}
