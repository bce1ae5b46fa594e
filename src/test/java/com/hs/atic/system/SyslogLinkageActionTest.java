/*
 * Covers syslog linkage over three anomaly rows that setUp writes 5, 3 and 1 hours old, two of
 * them from device 10.2.0.9. Tests list with a detail-text filter and start time, show a detail by
 * id, and run the export precheck. They then export everything matching the device filter to CSV,
 * download it by path, and export with an empty id list.
 */
package com.hs.atic.system;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.hs.atic.JobTestCase;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Syslog linkage: list, detail page, CSV export of everything found, and download.
 */
public class SyslogLinkageActionTest extends JobTestCase {
    private static String hoursAgo(int hours) {
        // The long literal keeps hours times 3600000 in long arithmetic.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("nfaAnomaly", "id,aticTime,devIp,detail",
                "31," + hoursAgo(5) + ",10.2.0.9,SYN flood to 203.0.113.10",
                "32," + hoursAgo(3) + ",10.2.0.9,UDP flood to 203.0.113.25",
                "33," + hoursAgo(1) + ",10.2.0.10,DNS flood to 198.51.100.53");
        signIn("admin");
    }

    public void testListAndDetail() throws Exception {
        // The text filter matches rows 31 and 32; a start four hours ago drops row 31, which is
        // five hours old, leaving only 32.
        request.setParameter("nfaAnomalyEntity.detail", "flood to 203");
        request.setParameter("startTime", hoursAgo(4));
        ActionProxy proxy = getActionProxy("/atic/system/listSyslogLinkage.do");
        assertEquals("success", proxy.execute());
        SyslogLinkageAction action = (SyslogLinkageAction) proxy.getAction();
        assertEquals(1, action.getTotal());
        assertEquals(Long.valueOf(32), action.getSyslogLinkage().get(0).getId());
        // Resets the request so that the detail call does not inherit the list filters.
        nextRequest();

        request.setParameter("idStr", "33");
        proxy = getActionProxy("/atic/system/viewSyslogDetail.do");
        assertEquals("success", proxy.execute());
        assertEquals("DNS flood to 198.51.100.53", ((SyslogLinkageAction) proxy.getAction()).getSyslogDetail());
    }

    public void testAllFoundAreExportedAndDownloaded() throws Exception {
        request.setParameter("nfaAnomalyEntity.devIp", "10.2.0.9");
        assertEquals("SUCCESS", call("/atic/system/exportSysTooMuch.do"));
        request.setParameter("nfaAnomalyEntity.devIp", "10.2.0.9");
        String path = call("/atic/system/exportSysLinkLog.do");
        assertTrue(path, new File(path).getName().matches("SyslogLinkageLogs_\\d+\\.csv"));
        String csv = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        String[] lines = csv.trim().split("\r?\n");
        assertEquals(3, lines.length);
        assertTrue(lines[1].contains("UDP flood"));
        assertTrue(lines[2].contains("SYN flood"));

        request.setParameter("downFileName", path);
        assertEquals(csv, call("/atic/system/downSysLinkLog.do"));

        // none selected: only the titles are exported
        request.setParameter("idStr", "");
        path = call("/atic/system/exportSysLinkLog.do");
        // Counting lines after trim: a header-only file gives 1.
        assertEquals(1, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim().split("\r?\n").length);
    }
}
