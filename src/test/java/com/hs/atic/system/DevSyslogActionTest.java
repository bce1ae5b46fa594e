/*
 * Covers the device syslog actions over three rows that setUp writes 1, 2 and 3 days old, after
 * signing in as admin. Tests list with a filter, sort and page size, show a detail by id, export
 * selected ids to a CSV file and download it back by path. A download path outside the export
 * folder returns nothing and invalidates the session. The purge test rewrites the data, saves a
 * 30-day retention and runs DevSyslogHoldManager.
 */
package com.hs.atic.system;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.mock.web.MockHttpSession;

import com.hs.atic.JobTestCase;
import com.hs.atic.bis.util.DevSyslogHoldManager;
import com.hs.atic.util.InitDeleteLogDataThreadServlet;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Device syslog: list, detail, CSV export and download, and the daily purge of old logs.
 */
public class DevSyslogActionTest extends JobTestCase {
    /**
     * Column order for every devSyslog row this class writes.
     */
    private static final String HEADER = "id,aticTime,logTime,devIp,terminalIp,task,user,vrf,command,detail";

    private static String daysAgo(int days) {
        // The long literal keeps days times 86400000 in long arithmetic.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devSyslog", HEADER,
                "11," + daysAgo(1) + ",d1,10.1.1.1,192.168.0.5,vty0,admin,_public_,save,CMD save",
                "12," + daysAgo(2) + ",d2,10.1.1.2,192.168.0.6,vty1,operator,_public_,display version,CMD display version",
                "13," + daysAgo(3) + ",d3,10.1.1.1,192.168.0.5,vty0,admin,_public_,reboot,CMD reboot");
        signIn("admin");
    }

    public void testListIsFilteredSortedAndPaged() throws Exception {
        request.setParameter("devSendSysLogForm.devIp", "10.1.1.1");
        request.setParameter("sortField", "aticTimeString");
        request.setParameter("sortType", "asc");
        request.setParameter("pageSize", "1");
        ActionProxy proxy = getActionProxy("/atic/system/devSyslogList.do");
        assertEquals("success", proxy.execute());
        DevSyslogAction action = (DevSyslogAction) proxy.getAction();
        // The filter leaves rows 11 and 13. Sorting ascending by time with one row per page shows
        // the older one, 13, from 3 days ago.
        assertEquals(2, action.getTotal());
        assertEquals(1, action.getDevSyslogList().size());
        assertEquals(Long.valueOf(13), action.getDevSyslogList().get(0).getId());
    }

    public void testDetailIsShown() throws Exception {
        request.setParameter("idStr", "12");
        ActionProxy proxy = getActionProxy("/atic/system/viewDevSysDetail.do");
        assertEquals("success", proxy.execute());
        // The detail is the last column of row 12.
        assertEquals("CMD display version", ((DevSyslogAction) proxy.getAction()).getDevSysDetail());
    }

    public void testSelectedLogsAreExportedAndDownloaded() throws Exception {
        request.setParameter("devSendSysLogForm.command", "e");
        // The size precheck answers SUCCESS for this filter before the real export runs.
        assertEquals("SUCCESS", call("/atic/system/exportTooMuch.do"));
        // The trailing comma in the id list is tolerated, and the export holds a header plus rows
        // 11 and 13 in that order.
        request.setParameter("idStr", "11,13,");
        String path = call("/atic/system/exportSelDevLog.do");
        assertTrue(path, new File(path).getName().matches("DeviceLogs_\\d+\\.csv"));
        String csv = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        // Splitting on an optional \r accepts either line ending, so the count is 3: the header
        // and two rows.
        List<String> lines = java.util.Arrays.asList(csv.trim().split("\r?\n"));
        assertEquals(3, lines.size());
        assertTrue(lines.get(1).contains("CMD save"));
        assertTrue(lines.get(2).contains("CMD reboot"));

        request.setParameter("downFileName", path);
        // Downloading by the returned path gives back exactly the exported content.
        assertEquals(csv, call("/atic/system/downloadDevLog.do"));
    }

    public void testDownloadOutsideTheExportFolderEndsTheSession() throws Exception {
        // The session is taken before the call so its state can be checked after the action has
        // run.
        MockHttpSession session = (MockHttpSession) request.getSession();
        // The name matches the export pattern but the file lies directly in dataDir, outside the
        // export folder.
        request.setParameter("downFileName", new File(dataDir, "DeviceLogs_1.csv").getPath());
        assertEquals("", call("/atic/system/downloadDevLog.do"));
        assertTrue(session.isInvalid());
    }

    public void testPurgeRemovesLogsOlderThanTheRetention() throws Exception {
        new InitDeleteLogDataThreadServlet();
        writeData("devSyslog", HEADER,
                "21," + daysAgo(40) + ",d,10.1.1.1,192.168.0.5,vty0,admin,_public_,save,CMD old",
                "22," + daysAgo(10) + ",d,10.1.1.1,192.168.0.5,vty0,admin,_public_,save,CMD recent");
        // With 30 days kept, the 40-day-old row 21 must go and the 10-day-old row 22 must stay.
        request.setParameter("logHoldTime.devSyslogTime", "30");
        assertEquals("true", call("/atic/system/saveLogHoldTime.do"));

        new DevSyslogHoldManager().deleteDevSyslogData();

        ActionProxy proxy = getActionProxy("/atic/system/devSyslogList.do");
        assertEquals("success", proxy.execute());
        DevSyslogAction action = (DevSyslogAction) proxy.getAction();
        // Only row 22 is left, seen through the list action rather than the data file.
        assertEquals(1, action.getTotal());
        assertEquals(Long.valueOf(22), action.getDevSyslogList().get(0).getId());
    }
}
