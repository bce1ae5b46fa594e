/*
 * Stand-in for the syslog server settings server ("AticBis/syslogServerService"): keeps the saved
 * settings in memory; none until the first save.
 */
package standin.aticbis;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.syslog.entity.SyslogServerEntity;

/**
 * Where ATIC forwards its logs as syslog, and which kinds.
 */
public class SyslogServerService implements ISyslogServerService {
    private SyslogServerEntity stored;

    public synchronized SyslogServerEntity getSyslogServer() {
        return null == stored ? null : copy(stored);
    }

    public synchronized boolean modifySyslogServer(SyslogServerEntity entity) {
        if (null == entity) {
            return false;
        }
        stored = copy(entity);
        return true;
    }

    private static SyslogServerEntity copy(SyslogServerEntity entity) {
        SyslogServerEntity result = new SyslogServerEntity();
        try {
            PropertyUtils.copyProperties(result, entity);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalStateException("the syslog server settings can not be copied", e);
        }
        return result;
    }
}
