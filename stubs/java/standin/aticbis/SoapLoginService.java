/*
 * Stand-in for the superior login server ("AticBis/soapLoginService"): a superior system registers
 * the session of one of this program's users (SOAP LoginService.login); the login is kept by the
 * login cache stand-in ("AticBis/loginCacheService") until CascadeControlAction.superLogin uses it.
 * The user must exist in the user manager ("user/usermgr"). Answers as standin.SoapMessages:
 * code 0 registered, 1 a name or session id missing, 2 no such user.
 */
package standin.aticbis;

import com.calnetra.ISoapLoginService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;

import standin.SoapMessages;

/**
 * Registers the superior's logins.
 */
public class SoapLoginService implements ISoapLoginService {
    public String login(String username, String sessionID) {
        if (null == username || username.trim().isEmpty() || null == sessionID || sessionID.trim().isEmpty()) {
            return SoapMessages.result(SoapMessages.MALFORMED, "malformed request: user name and session id are required");
        }
        IUserMgr userMgr = (IUserMgr) ServiceContext.getInstance().lookup("user/usermgr");
        for (User user : userMgr.getAllUser()) {
            if (username.equals(user.getsUserName())) {
                // the login cache interface (ILoginCacheService) has no member to register with
                LoginCacheService loginCache = (LoginCacheService) ServiceContext.getInstance()
                    .lookup("AticBis/loginCacheService");
                loginCache.addSuper(sessionID, username);
                return SoapMessages.result(0, "session " + sessionID + " registered for " + username);
            }
        }
        return SoapMessages.result(SoapMessages.UNKNOWN, "the user " + username + " does not exist");
    }
}
