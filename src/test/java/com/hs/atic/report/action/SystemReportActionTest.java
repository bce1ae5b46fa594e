/*
 * Runs the report actions against two attack events that setUp writes for device 101, zone 2,
 * after signing in as admin. reportParams fills the request with a zone report over the last day.
 * Each test passes the formTypeInteger its path uses: 2 for the export action and 3 for the mail
 * action. The mail test reads back what the mail action wrote under mailDir. The collector test
 * writes its own devices and collectors, then checks collector status for two device ids.
 */
package com.hs.atic.report.action;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipFile;

import com.hs.atic.analysis.AnalysisTestCase;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionProxy;

/**
 * The system and zone reports exported now, as a download or as a mail, on two attacks on zone 2
 * of device 101 in the last two hours.
 */
public class SystemReportActionTest extends AnalysisTestCase {

    /**
     * Folder under dataDir that the mail action writes into; the mail test expects exactly one
     * entry in it after a send.
     */
    private File mailDir;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        mailDir = new File(dataDir, "mail");
        // The property must be set before any mail action runs, because the mail test looks for
        // the message only under this folder.
        System.setProperty("standin.mail.dir", mailDir.getPath());
        writeInventory();
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-7200,-7100,-5400,100,800,0,50000,10000",
                "8,10.1.1.1,0,2,203.0.113.11,1,192.0.2.8,11,0,1,80,-4000,-3900,-3000,30,800,0,50000,10000");
        signIn("admin");
    }

    private void reportParams(String formTypeInteger) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        request.setParameter("synthesisReportType", "zone");
        request.setParameter("zoneDeviceId", "101_0");
        request.setParameter("zoneDeviceName", "clean-1");
        request.setParameter("zoneId", "2");
        request.setParameter("zoneName", "web");
        request.setParameter("isSchedule", "0");
        // 86400000 ms is 24 hours, so the window runs from one day ago to now and covers both
        // events.
        request.setParameter("startTime", format.format(new Date(now - 86400000L)));
        request.setParameter("endTime", format.format(new Date(now)));
        // The two report ids come with one top-N value each, both 10.
        request.setParameter("reportIds", "AttackEventTopN,IpAttackCountTopN");
        request.setParameter("topNValues", "10,10");
        request.setParameter("formTypeInteger", formTypeInteger);
    }

    public void testExportHoldsTheComputedRows() throws Exception {
        reportParams("2");
        String html = call("/atic/report/generalSystemReport4SelectInte.do");
        // Both source addresses must appear, which shows the page holds rows computed from the
        // written events rather than an empty table.
        assertTrue(html, html.contains("203.0.113.10") && html.contains("203.0.113.11"));
        // By the time the export call has returned, the status action already answers finished.
        assertEquals("finished", call("/atic/report/ajaxReportExportStatus.do"));
    }

    public void testMailLandsInTheMailFolder() throws Exception {
        reportParams("3");
        request.setParameter("mainAddressees", "ops@example.com");
        request.setParameter("ccAddressee", "noc@example.com");
        request.setParameter("emailTheme", "Zone report");
        request.setParameter("content", "Last day");
        assertEquals("success", call("/atic/report/sendEmail4ReportFile.do"));
        File[] mails = mailDir.listFiles();
        // Exactly one message folder, which holds message.txt and the zip attachment.
        assertEquals(1, mails.length);
        String message = new String(Files.readAllBytes(new File(mails[0], "message.txt").toPath()), StandardCharsets.UTF_8);
        // The To line joins the main and cc addressees with "; ", and the subject comes from
        // emailTheme.
        assertTrue(message, message.startsWith("To: ops@example.com; noc@example.com\nSubject: Zone report\n"));
        File[] zips = mails[0].listFiles((dir, name) -> name.endsWith(".zip"));
        try (ZipFile zip = new ZipFile(zips[0])) {
            // The attachment is a zip that must hold at least one .xls entry.
            assertTrue(zip.stream().anyMatch(entry -> entry.getName().endsWith(".xls")));
        }
    }

    public void testCollectorCheckOfAllDevicesCoversCleanDevices() throws Exception {
        writeData("devices", "moId,name,ipAddress,deviceModel,ddosType,deviceType,status,deviceState,category,ddosVersion,collectorId,userIds",
                "101,clean-1,10.1.1.1,AntiDDoS8080,0,1,0,1,ddos,4,2,",
                "102,detect-1,10.1.1.2,AntiDDoS8030,1,1,0,1,ddos,4,1,");
        writeData("collectors", "id,ipAddress,status", "1,10.3.0.1,1", "2,10.3.0.2,2");
        // Device id -2 succeeds. Device id 0 ends in legoError, and the LegoCheckedException is
        // read from the value stack under "exception" to check its code.
        request.setParameter("checkStatusDeviceId", "-2");
        assertEquals("success", call("/atic/report/checkCollectorStatus.do"));
        request.setParameter("checkStatusDeviceId", "0");
        ActionProxy proxy = getActionProxy("/atic/report/checkCollectorStatus.do");
        assertEquals("legoError", proxy.execute());
        assertEquals(570504L, ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode());
    }
}
