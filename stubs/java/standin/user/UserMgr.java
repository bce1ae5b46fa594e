/*
 * Stand-in for the platform's user manager server ("user/usermgr"): the users come from the
 * settings file users.properties ("user.<id>=<name>,<password>,<isAdmin>").
 */
package standin.user;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;

/**
 * Reads the users of the settings file.
 */
public class UserMgr implements IUserMgr {
    private final Properties settings = new Properties();

    public UserMgr() {
        InputStream in = UserMgr.class.getClassLoader().getResourceAsStream("users.properties");
        try {
            settings.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("users.properties can not be read", e);
        }
    }

    public List<User> getAllUser() {
        List<User> users = new ArrayList<User>();
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("user.")) {
                String[] fields = settings.getProperty(key).split(",");
                User user = new User();
                user.setiUserID(Long.parseLong(key.substring("user.".length())));
                user.setsUserName(fields[0].trim());
                user.setsUserPassword(fields[1].trim());
                user.setIsAdmin(fields[2].trim());
                users.add(user);
            }
        }
        return users;
    }

    public User getUserInfo(long userId) {
        for (User user : getAllUser()) {
            if (user.getiUserID() == userId) {
                return user;
            }
        }
        return null;
    }

    public Boolean checkUserIsAdmin(Long userId) {
        User user = null == userId ? null : getUserInfo(userId);
        return null != user && "true".equals(user.getIsAdmin());
    }

    public User loginForRestIf(String clientIp, String userName, String password) {
        for (User user : getAllUser()) {
            if (user.getsUserName().equals(userName) && user.getsUserPassword().equals(password)) {
                user.setsIpAdr(clientIp);
                return user;
            }
        }
        return null;
    }

    public long getTokenLegalTimeForRestIf() {
        return Long.parseLong(settings.getProperty("rest.token.legalTime", "1200000"));
    }
}
