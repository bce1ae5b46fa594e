/*
 * Stand-in for the superior login cache server ("AticBis/loginCacheService"): keeps in memory the
 * logins a superior system registered (SOAP LoginService.login) until they are used once.
 */
package standin.aticbis;

import java.util.HashMap;
import java.util.Map;

import com.calnetra.ILoginCacheService;
import com.calnetra.util.LoginCache;

/**
 * Superior session id to the login it registered.
 */
public class LoginCacheService implements ILoginCacheService {
    private final Map<String, LoginCache> logins = new HashMap<String, LoginCache>();

    /**
     * Registers a superior's login (what SOAP LoginService.login does).
     *
     * @param sessionId the superior's session id
     * @param username the user to sign in as
     */
    public synchronized void addSuper(String sessionId, String username) {
        logins.put(sessionId, new LoginCache(username));
    }

    public synchronized LoginCache getSuper(String sessionId) {
        return null == sessionId ? null : logins.get(sessionId);
    }

    public synchronized void loginSuccess(String sessionId) {
        logins.remove(sessionId);
    }
}
