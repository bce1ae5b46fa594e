/*
 * Stand-in for the log retention server ("logHoldTimeApp/logHoldTimeService"): keeps the saved
 * settings in memory.
 */
package standin.logholdtimeapp;

import java.util.ArrayList;
import java.util.List;

import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.sdk.system.service.ILogHoldTimeService;

/**
 * The log retention settings; none until the first save.
 */
public class LogHoldTimeService implements ILogHoldTimeService {
    private final List<LogHoldTimeForm> rows = new ArrayList<LogHoldTimeForm>();

    public synchronized List<LogHoldTimeForm> findLogHoldTime() {
        return new ArrayList<LogHoldTimeForm>(rows);
    }

    public synchronized Boolean saveLogHoldTime(LogHoldTimeForm logHoldTime) {
        rows.clear();
        rows.add(logHoldTime);
        return Boolean.TRUE;
    }
}
