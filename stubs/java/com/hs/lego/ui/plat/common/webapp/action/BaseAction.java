/*
 * Stand-in for the platform's base action (outside code): paging fields, the servlet objects, the
 * Ajax replies, the batch outcome, the bundle services and the operation log.
 */
package com.hs.lego.ui.plat.common.webapp.action;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.opensymphony.xwork2.ActionSupport;

/**
 * Base of the pages' actions.
 */
public abstract class BaseAction extends ActionSupport {
    /** Session attribute holding the last batch outcome, shown by /batchOper.do. */
    public static final String BATCH_RESULT = "lego.batchOperationResult";

    private static final long serialVersionUID = 1L;

    protected transient CodeLog log = FELogFactory.getInstance("lego_ui_action", 0L);

    protected int start;

    protected int pageSize = 10;

    protected int total;

    protected BatchOperationResult batchOperationResult;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public HttpServletRequest getRequest() {
        return ServletActionContext.getRequest();
    }

    public HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    public HttpSession getSession() {
        return getRequest().getSession();
    }

    /**
     * Writes the text as the whole reply of an Ajax call.
     *
     * @param result the reply
     */
    public void responseResult(String result) {
        HttpServletResponse response = getResponse();
        response.setContentType("text/html;charset=UTF-8");
        try {
            PrintWriter out = response.getWriter();
            out.write(null == result ? "" : result);
            out.flush();
        } catch (IOException e) {
            log.error("write response failed.", e);
        }
    }

    /**
     * Writes the map as a JSON object.
     *
     * @param result the reply
     */
    public void responseResult(Map<String, ?> result) {
        responseResult(JSONObject.fromObject(result).toString());
    }

    /**
     * Replies "success" when every item of the batch succeeded, else "failure"; the outcome stays
     * in the session for /batchOper.do.
     *
     * @param result the batch outcome
     */
    public void bathResult(BatchOperationResult result) {
        getSession().setAttribute(BATCH_RESULT, result);
        responseResult(null != result && result.getFailCount() > 0 ? "failure" : "success");
    }

    public Object getBundleService(String bundle, String name) {
        return ServiceContext.getInstance().lookup(bundle + "/" + name);
    }

    public OperateLog getOperateLog() {
        return new OperateLog(getRequest());
    }

    /**
     * Whether the signed-in user may do the operation: every signed-in user may.
     *
     * @param operation operation code
     * @return true when a user is signed in
     */
    public boolean isAuthority(String operation) {
        return null != getSession().getAttribute("currentUser");
    }
}
