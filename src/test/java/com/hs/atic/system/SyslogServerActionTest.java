/*
 * Saves syslog server settings with nine checkbox flags. A good save adds an operation log entry
 * with the modifysyslogsrv operation and result 1, and editSyslogServer then shows the saved
 * values. Flags with empty fields are rejected with an empty answer and no new log entry, and
 * showSyslogServer does not show the rejected address.
 */
package com.hs.atic.system;

import java.util.List;

import com.hs.atic.JobTestCase;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.opensymphony.xwork2.ActionProxy;

import standin.system.SysLogService;

/**
 * Syslog server: what setSyslogServer saves, showSyslogServer and editSyslogServer give back.
 */
public class SyslogServerActionTest extends JobTestCase {
    /**
     * Looks the service up on each call, so every read gives the current log list.
     */
    private List<SysOptLog> optLogs() {
        return ((SysLogService) ServiceContext.getInstance().lookup("system/sysLogService")).getLogs();
    }

    public void testSavedSettingsAreShown() throws Exception {
        signIn("admin");
        request.setParameter("syslogServerEntity.serverIp", "10.9.9.9");
        request.setParameter("syslogServerEntity.serverPort", "514");
        request.setParameter("syslogServerEntity.alarmMinLevel", "3");
        // Nine comma-separated flags; the values read back for aticOptlog, deviceSyslog and
        // alarmDetailLog are 1, 0 and 1, matching the first three.
        request.setParameter("checkboxParams", "1,0,1,0,1,0,1,0,1");
        assertEquals("success", call("/atic/system/setSyslogServer.do"));
        // The last entry in the list is the one this save added.
        SysOptLog optLog = optLogs().get(optLogs().size() - 1);
        assertEquals("lego.lab.log.func.modifysyslogsrv", optLog.getOperation());
        assertEquals(1, optLog.getResult());

        ActionProxy proxy = getActionProxy("/atic/system/editSyslogServer.do");
        assertEquals("success", proxy.execute());
        SyslogServerAction action = (SyslogServerAction) proxy.getAction();
        assertEquals("10.9.9.9", action.getSyslogServerEntity().getServerIp());
        assertEquals(Integer.valueOf(3), action.getSyslogServerEntity().getAlarmMinLevel());
        assertEquals(Integer.valueOf(1), action.getSyslogServerEntity().getAticOptlog());
        assertEquals(Integer.valueOf(0), action.getSyslogServerEntity().getDeviceSyslog());
        assertEquals(Integer.valueOf(1), action.getSyslogServerEntity().getAlarmDetailLog());
        // The level choices start with an entry for level '4'.
        assertTrue(action.getAlarmMinLevelData().startsWith("[['4',"));
    }

    public void testWrongNumberOfFlagsIsNotSaved() throws Exception {
        signIn("admin");
        int before = optLogs().size();
        request.setParameter("syslogServerEntity.serverIp", "10.8.8.8");
        // There are still nine fields, but six are empty, and the action answers with an empty
        // string instead of success.
        request.setParameter("checkboxParams", "1,0,1,,,,,,");
        assertEquals("", call("/atic/system/setSyslogServer.do"));
        assertEquals(before, optLogs().size());

        ActionProxy proxy = getActionProxy("/atic/system/showSyslogServer.do");
        assertEquals("success", proxy.execute());
        SyslogServerEntity shown = ((SyslogServerAction) proxy.getAction()).getSyslogServerEntity();
        // Passes when nothing is shown or when the shown address is not the rejected one.
        assertFalse(null != shown && "10.8.8.8".equals(shown.getServerIp()));
    }
}
