/*
 * Drives the cascade settings actions through save, view and modify. It checks that passwords are
 * stored encrypted with StringEncryptor, and that a masked "********" leaves the stored passwords
 * as they were. The superior sign-in test registers session ids in the login cache, then calls
 * superLogin. The first call with a session redirects to directLogin, and a repeated call with the
 * same session gets no redirect.
 */
package com.hs.atic.system;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.system.form.CascadeControlForm;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.util.StringEncryptor;
import com.opensymphony.xwork2.ActionProxy;

import standin.aticbis.LoginCacheService;

/**
 * Cascade control: saving the settings (passwords kept encrypted), showing them, and the
 * superior's one-time sign-in.
 */
public class CascadeControlActionTest extends JobTestCase {
    /**
     * Expects the "list" result, then calls nextRequest so that the parameters a test sets next
     * start on a fresh request.
     */
    private CascadeControlForm shown(String uri) throws Exception {
        ActionProxy proxy = getActionProxy(uri);
        assertEquals("list", proxy.execute());
        nextRequest();
        return ((CascadeControlAction) proxy.getAction()).getCascadeControlForm();
    }

    public void testSavedSettingsKeepThePasswordsEncrypted() throws Exception {
        signIn("admin");
        request.setParameter("cascadeControlForm.status", "0");
        request.setParameter("cascadeControlForm.superIp", "10.3.3.3");
        request.setParameter("cascadeControlForm.superSoapName", "up");
        request.setParameter("cascadeControlForm.superSoapPwd", "upSecret");
        request.setParameter("cascadeControlForm.inferiorSoapName", "down");
        request.setParameter("cascadeControlForm.inferiorSoapPwd", "downSecret");
        // The first save goes through the business path and the second through the system path;
        // both answer success.
        assertEquals("success", call("/atic/business/saveCascade.do"));

        CascadeControlForm form = shown("/atic/system/viewCascade.do");
        assertEquals("10.3.3.3", form.getSuperIp());
        assertEquals("down", form.getInferiorSoapName());
        // The stored value differs from the plain text yet decrypts back to it, so the form holds
        // ciphertext.
        assertFalse("downSecret".equals(form.getInferiorSoapPwd()));
        assertEquals("downSecret", StringEncryptor.getInstanse().decrypt(form.getInferiorSoapPwd()));

        request.setParameter("cascadeControlForm.status", "0");
        request.setParameter("cascadeControlForm.superIp", "10.3.3.4");
        // Both passwords are sent as the mask; the modify view below still decrypts them to the
        // earlier secrets, so a masked value keeps what was stored.
        request.setParameter("cascadeControlForm.superSoapPwd", "********");
        request.setParameter("cascadeControlForm.inferiorSoapPwd", "********");
        assertEquals("success", call("/atic/system/saveCascade.do"));
        ActionProxy proxy = getActionProxy("/atic/system/modifyCascade.do");
        assertEquals("list", proxy.execute());
        CascadeControlAction action = (CascadeControlAction) proxy.getAction();
        assertEquals("0", action.getCascadeStatusValue());
        assertEquals("10.3.3.4", action.getCascadeControlForm().getSuperIp());
        assertEquals("upSecret", StringEncryptor.getInstanse().decrypt(action.getCascadeControlForm().getSuperSoapPwd()));
        assertEquals("downSecret", StringEncryptor.getInstanse().decrypt(action.getCascadeControlForm().getInferiorSoapPwd()));
    }

    public void testSettingsSavedWithoutAStatus() throws Exception {
        signIn("admin");
        // No status parameter is sent, and the save still succeeds and stores the address.
        request.setParameter("cascadeControlForm.superIp", "10.3.3.5");
        assertEquals("success", call("/atic/system/saveCascade.do"));
        assertEquals("10.3.3.5", shown("/atic/system/viewCascade.do").getSuperIp());
    }

    public void testSuperiorSignsInOnceWithARegisteredSession() throws Exception {
        ((LoginCacheService) ServiceContext.getInstance().lookup("AticBis/loginCacheService")).addSuper("S-42", "operator");
        request.setParameter("sessionID", "S-42");
        request.setParameter("lang", "en");
        executeAction("/atic/system/superLogin.do");
        // The redirect carries the language from lang and the user name; for operator the password
        // in the URL equals the user name.
        assertEquals("/cbb/admin/directLogin.do?language=en&userName=operator&password=operator",
                response.getRedirectedUrl());
        nextRequest();

        request.setParameter("sessionID", "S-42");
        executeAction("/atic/system/superLogin.do");
        // The same session used a second time gives no redirect, so a registered session signs in
        // only once.
        assertNull(response.getRedirectedUrl());
        nextRequest();

        ((LoginCacheService) ServiceContext.getInstance().lookup("AticBis/loginCacheService")).addSuper("S-43", "ops");
        request.setParameter("sessionID", "S-43");
        request.setParameter("lang", "en");
        executeAction("/atic/system/superLogin.do");
        // The password's special characters arrive percent-encoded, so they cannot split the query
        // string.
        assertEquals("/cbb/admin/directLogin.do?language=en&userName=ops&password=Pass%231%262%2B",
                response.getRedirectedUrl());
    }
}
