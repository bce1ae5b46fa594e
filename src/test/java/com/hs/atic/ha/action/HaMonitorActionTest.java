/*
 * Exercises the HA actions once the HA manager is started and two monitor rows are written. It
 * checks the state flags the info action exposes and counts system log entries whose operation is
 * the HA switch. HA must be started before switch-over and stop, and switching while HA is stopped
 * gives error.
 */
package com.hs.atic.ha.action;

import com.hs.atic.JobTestCase;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.opensymphony.xwork2.ActionProxy;

import standin.ha.HaManager;
import standin.system.SysLogService;

/**
 * HA: state and monitor list from the HA manager (RMI), start, switch-over and stop.
 */
public class HaMonitorActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        HaManager.start();
        // Rows keep their written order, so the second monitor entry is the heartbeat link.
        writeData("haMonitor", "name,type,status", "database,service,normal", "heartbeat link,network,normal");
        signIn("admin");
    }

    private HaMonitorAction info() throws Exception {
        ActionProxy proxy = getActionProxy("/atic/system/getHAInfo.do");
        assertEquals("success", proxy.execute());
        nextRequest();
        return (HaMonitorAction) proxy.getAction();
    }

    /**
     * Counts every switch entry in the system log service, so tests compare the count before and
     * after instead of an absolute number.
     */
    private int switchLogs() {
        int count = 0;
        for (SysOptLog log : ((SysLogService) ServiceContext.getInstance().lookup("system/sysLogService")).getLogs()) {
            if ("lego.sys.ha.switch".equals(log.getOperation())) {
                count++;
            }
        }
        return count;
    }

    public void testStartSwitchOverAndStop() throws Exception {
        assertEquals("success", call("/atic/system/startHA.do"));
        HaMonitorAction action = info();
        assertFalse(action.getIsServiceNull());
        assertTrue(action.getIsHARunning());
        assertTrue(action.getIsAbleToSwitch());
        assertEquals(2, action.getMonitorInfoList().size());
        assertEquals("heartbeat link", action.getMonitorInfoList().get(1).getName());

        // One switch-over adds exactly one switch log entry.
        int logs = switchLogs();
        assertEquals("success", call("/atic/system/switchHA.do"));
        assertEquals(logs + 1, switchLogs());
        // now the standby node: it can neither start nor stop HA
        assertEquals("error", call("/atic/system/stopHA.do"));
        // Switching again makes this node active once more, so stop then succeeds and info reports
        // HA as not running.
        assertEquals("success", call("/atic/system/switchHA.do"));

        assertEquals("success", call("/atic/system/stopHA.do"));
        assertFalse(info().getIsHARunning());
    }

    public void testSwitchOverFailsWhileHaIsStopped() throws Exception {
        assertEquals("error", call("/atic/system/switchHA.do"));
    }
}
