/*
 * Stand-in for the device syslog server ("AticBis/devSyslogService"): the command logs that devices
 * sent by syslog come from the data table devSyslog.csv, columns
 *   id         log id (number)
 *   aticTime   time ATIC received the log, yyyy-MM-dd HH:mm:ss
 *   logTime    time on the device, as the device wrote it
 *   devIp      device IP address
 *   terminalIp IP address the command came from
 *   task       terminal (vty) of the session
 *   user       user who ran the command
 *   vrf        VPN instance
 *   command    the command
 *   detail     full log text (no commas)
 * Purged logs are remembered in memory by id. The records carry no owner, so the user keys of a
 * query (currentUserId, currentUserIsAdmin) select nothing.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandinData;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * Device command logs: query, fetch by id, purge.
 */
public class DevSyslogService implements IDevSyslogService {
    private static final String TABLE = "devSyslog";

    private final Set<String> purgedIds = new HashSet<String>();

    /**
     * Conditions: startTime, endTime (seconds), devIp, terminalIp (exact), vty, user, vrf, command
     * (part of the value); sortName (a DevSendSysLogForm property), sortType (asc|desc).
     */
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : records()) {
            if (SyslogRecords.inTime(row, queryMap)
                    && SyslogRecords.matches(row.get("devIp"), queryMap.get("devIp"), true)
                    && SyslogRecords.matches(row.get("terminalIp"), queryMap.get("terminalIp"), true)
                    && SyslogRecords.matches(row.get("task"), queryMap.get("vty"), false)
                    && SyslogRecords.matches(row.get("user"), queryMap.get("user"), false)
                    && SyslogRecords.matches(row.get("vrf"), queryMap.get("vrf"), false)
                    && SyslogRecords.matches(row.get("command"), queryMap.get("command"), false)) {
                rows.add(row);
            }
        }
        SyslogRecords.sort(rows, column(queryMap.get("sortName")), queryMap.get("sortType"));
        return SyslogRecords.page(toForms(rows), start, pageSize);
    }

    public List<DevSendSysLogForm> getLogsByIdS(String ids) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : records()) {
            if (SyslogRecords.idIn(row, ids)) {
                rows.add(row);
            }
        }
        return toForms(rows);
    }

    public synchronized int delectLog(Long endTime) {
        int count = 0;
        for (Map<String, String> row : records()) {
            if (SyslogRecords.aticSeconds(row) < endTime) {
                purgedIds.add(row.get("id"));
                count++;
            }
        }
        return count;
    }

    private synchronized List<Map<String, String>> records() {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : StandinData.read(TABLE)) {
            if (!purgedIds.contains(row.get("id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String column(String property) {
        if ("aticTimeString".equals(property)) {
            return "aticTime";
        }
        if ("logTimeString".equals(property)) {
            return "logTime";
        }
        return property;
    }

    private static List<DevSendSysLogForm> toForms(List<Map<String, String>> rows) {
        List<DevSendSysLogForm> forms = new ArrayList<DevSendSysLogForm>();
        for (Map<String, String> row : rows) {
            DevSendSysLogForm form = new DevSendSysLogForm();
            form.setId(Long.valueOf(row.get("id")));
            form.setAticTimeString(row.get("aticTime"));
            form.setLogTimeString(row.get("logTime"));
            form.setDevIp(row.get("devIp"));
            form.setTerminalIp(row.get("terminalIp"));
            form.setTask(row.get("task"));
            form.setUser(row.get("user"));
            form.setVrf(row.get("vrf"));
            form.setCommand(row.get("command"));
            form.setDetail(row.get("detail"));
            forms.add(form);
        }
        return forms;
    }
}
