/*
 * Stand-in for the condition framework's "jsonResult" result (outside code): sends the action's
 * getOperateResult() as JSON.
 */
package com.security.logserver.module.condition.common;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;

/**
 * Writes {"success": .., "data": ..} of the action's operate result.
 */
public class JsonResult implements Result {
    private static final long serialVersionUID = 1L;

    public void execute(ActionInvocation invocation) throws Exception {
        BaseAction action = (BaseAction) invocation.getAction();
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSONObject.fromObject(action.getOperateResult()).toString());
        response.getWriter().flush();
    }
}
