/*
 * Stand-in for the platform's sign-in check (outside code): a request without a signed-in user
 * goes to the sign-in page.
 */
package com.hs.lego.cbb.admin;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.Action;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

/**
 * Lets only signed-in users reach the pages' actions.
 */
public class LoginInterceptor extends AbstractInterceptor {
    private static final long serialVersionUID = 1L;

    @Override
    public String intercept(ActionInvocation invocation) throws Exception {
        if (null == ServletActionContext.getRequest().getSession().getAttribute("currentUser")) {
            return Action.LOGIN;
        }
        return invocation.invoke();
    }
}
