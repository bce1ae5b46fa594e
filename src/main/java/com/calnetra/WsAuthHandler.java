/*
 * Checks each WS-Security password callback against the subordinate SOAP account stored in the
 * cascade control form, decrypting the stored password before comparing. A failed lookup or
 * decryption, or any mismatch, ends the request with a RuntimeException. A match is only logged.
 */
package com.calnetra;

import com.hs.atic.sdk.system.service.ICascadeControlService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.hs.lego.core.sdk.util.StringEncryptor;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.ws.security.WSPasswordCallback;
import com.hs.atic.util.AticConstants;

public class WsAuthHandler implements CallbackHandler {
	private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);
	@Override
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		// Every callback must match, and the first failure throws, so the callbacks after it are
		// not checked.
		for (int i = 0; i < callbacks.length; i++) {
			// A callback of any other type throws ClassCastException here.
			WSPasswordCallback pc = (WSPasswordCallback) callbacks[i];
			//The username supplied by the client
			String identifier = pc.getIdentifier();
			//The password supplied by the client
			String pw = pc.getPassword();

			//获取当前系统配置的下级SOAP账号
			ICascadeControlService cascadeControlService = (ICascadeControlService) ServiceContext.getInstance().lookup("logHoldTimeApp/cascadeControlService");
			String username;
			String password;
			try {
				username = cascadeControlService.findCascadeControlForm().getInferiorSoapName();
				password = cascadeControlService.findCascadeControlForm().getInferiorSoapPwd();
				// The stored password is held encrypted, so it is decrypted before the plain
				// string comparison below.
				password = StringEncryptor.getInstanse().decrypt(password);
			} catch (Exception e) {
				// The cause is dropped, and only this fixed message reaches the caller.
				throw new RuntimeException("validate is failed!");
			}

			//Both the callback's identifier and password must match the configured account
			if (!identifier.equals(username) || !pw.equals(password)) {
			    logger.error("SOAP password auth failed.");
				throw new RuntimeException("username or password is wrong!");
			} else {
				logger.info("Super set msg is passed");
			}
		}
	}
}
