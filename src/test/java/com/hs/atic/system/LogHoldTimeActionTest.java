package com.hs.atic.system;

import org.apache.struts2.StrutsTestCase;
import org.apache.struts2.dispatcher.SessionMap;

import com.hs.atic.system.util.SystemUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Log retention: what saveLogHoldTime saves, antiDdosData and SystemUtil give back.
 */
public class LogHoldTimeActionTest extends StrutsTestCase {
    public void testSavedSettingsAreShown() throws Exception {
        request.setParameter("userName", "admin");
        request.setParameter("password", "admin");
        executeAction("/cbb/admin/directLogin.do");
        nextRequest();

        request.setParameter("logHoldTime.holdOriginal", "30");
        request.setParameter("logHoldTime.pageSizeNum", "50");
        assertEquals("true", executeAction("/atic/system/saveLogHoldTime.do"));
        nextRequest();

        ActionProxy proxy = getActionProxy("/atic/system/antiDdosData.do");
        assertEquals("success", proxy.execute());
        LogHoldTimeAction action = (LogHoldTimeAction) proxy.getAction();
        assertEquals(30, action.getLogHoldTime().getHoldOriginal());
        assertEquals(50, SystemUtil.getLogHoldTime().getPageSizeNum());
    }

    /** A new request and response in the same session. */
    private void nextRequest() {
        javax.servlet.http.HttpSession session = request.getSession();
        initServletMockObjects();
        request.setSession(session);
    }

    /** The action context's session is the request's session. */
    @Override
    protected void initSession(ActionContext context) {
        context.setSession(new SessionMap<String, Object>(request));
    }

    public void testSignedOutUserIsSentToSignIn() throws Exception {
        executeAction("/atic/system/saveLogHoldTime.do");
        assertEquals("/cbb/admin/login.jsp", response.getRedirectedUrl());
    }
}
