/*
 * Exposes login as a SOAP endpoint, forwarding the username and session ID unchanged to a backend
 * login service resolved by name on each request and returning its string reply.
 */
package com.calnetra.impl;

import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;
import com.calnetra.ISoapLoginService;
import com.calnetra.LoginService;

import javax.jws.WebService;
import com.hs.atic.util.AticConstants;

/**
 * 登录服务soap接口实现类，调用后台的登录服务接口。
 */

@WebService(endpointInterface = "com.calnetra.LoginService", serviceName = "LoginService")
public class LoginServiceImpl implements LoginService {

    private ISoapLoginService soapLoginService;

    private CodeLog logger = FELogFactory.getInstance("vsm_atic_soap", AticConstants.ATIC_SOAP_LOG_ID);

    @Override
    public String login(String username, String sessionID) {
        soapLoginService = (ISoapLoginService) ServiceContext.getInstance().lookup("AticBis/soapLoginService");
        // Returned as is when the lookup yields null or the backend throws, after the error is
        // logged; callers then see an empty string, not an exception.
        String result = "";
        if (null != soapLoginService) {
            try {
                result =soapLoginService.login(username,sessionID);
            } catch (Exception e) {
                logger.error("login in the UI bundle failed."+ "Exception: ", e);
            }
        } else {
            logger.error("cannot get the ISoapLoginService instance.");
        }
        return result;
    }

}
