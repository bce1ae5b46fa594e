/*
 * Saves log retention values through saveLogHoldTime and reads them back from the antiDdosData
 * action and from SystemUtil.getLogHoldTime, so the save must reach what the utility reads. A call
 * without sign-in is redirected to the login page.
 */
package com.hs.atic.system;

import com.hs.atic.JobTestCase;
import com.hs.atic.system.util.SystemUtil;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Log retention: what saveLogHoldTime saves, antiDdosData and SystemUtil give back.
 */
public class LogHoldTimeActionTest extends JobTestCase {
    public void testSavedSettingsAreShown() throws Exception {
        signIn("admin");
        request.setParameter("logHoldTime.holdOriginal", "30");
        request.setParameter("logHoldTime.pageSizeNum", "50");
        // The save answers with the text "true" rather than a result name.
        assertEquals("true", call("/atic/system/saveLogHoldTime.do"));

        ActionProxy proxy = getActionProxy("/atic/system/antiDdosData.do");
        assertEquals("success", proxy.execute());
        assertEquals(30, ((LogHoldTimeAction) proxy.getAction()).getLogHoldTime().getHoldOriginal());
        assertEquals(50, SystemUtil.getLogHoldTime().getPageSizeNum());
    }

    public void testSignedOutUserIsSentToSignIn() throws Exception {
        // No signIn here, so the request carries no user.
        executeAction("/atic/system/saveLogHoldTime.do");
        assertEquals("/cbb/admin/login.jsp", response.getRedirectedUrl());
    }
}
