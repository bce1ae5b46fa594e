/*
 * Stand-in for the platform's operation log server ("system/sysLogService"): keeps the entries in
 * memory.
 */
package standin.system;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

/**
 * The operation log.
 */
public class SysLogService implements ISysOptLog {
    private final List<SysOptLog> logs = Collections.synchronizedList(new ArrayList<SysOptLog>());

    public void writeOptLog(SysOptLog optLog) {
        logs.add(optLog);
    }

    public List<SysOptLog> getLogs() {
        return logs;
    }
}
