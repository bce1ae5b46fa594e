/*
 * Checks the integrated zone and system reports against attack events and the shared writeFlow
 * traffic of device 101. zoneReport builds the chapters named in reportIds plus a summary table.
 * When a zone is chosen, it also builds a zoneInfo card from the zones rows. systemReport returns
 * a summary whose params carry the formatted security text and the detail text. Expected strings
 * are built with AticUtil.getText and MessageFormat, so they follow the message bundle.
 */
package com.hs.atic.analysis.report.integration;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.hs.atic.util.AticUtil;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The integrated reports: the zone card, the chapters' top-N tables and the summaries.
 */
public class IntegrationReportsTest extends AnalysisTestCase {

    public void testZoneReportChapters() throws Exception {
        writeInventory();
        // Zone 2 lists Alice as its contact, and the zone card is expected to show her.
        writeData("zones", "zoneId,moId,zoneName,zoneDesc,zoneType,contact,userIds", "2,5002,web,Web servers,2,Alice,",
                "3,5003,dns,DNS servers,2,Bob,");
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-7200,-7100,-5400,100,800,0,50000,10000",
                "8,10.1.1.1,0,3,203.0.113.10,0,192.0.2.8,11,0,1,80,-4000,-3900,-3000,30,800,0,50000,10000");
        writeFlow();
        signIn("admin");

        // reportIds chooses which chapters the zone report builds.
        Map<String, Table> report = report("/reportPage.do", "reportId=zoneReport", "netDevice_combobox=101",
                "zone_combobox=0", "reportIds=AttackEventTopN,IpAttackCountTopN");
        assertEquals(Arrays.asList("203.0.113.10(2)", "203.0.113.10(1)"), column(report.get("ipAttackCountTopN"), "name"));
        // No listed row may have an empty disTotalDate.
        assertFalse(column(report.get("ipAttackCountTopN"), "disTotalDate").contains(""));
        assertEquals(2, report.get("attackEventTopN").getTotal());
        // These are the writeFlow peaks of inPps, attackPps and outPps (500, 300 and 200), each
        // scaled by 1000.
        assertEquals(Arrays.asList("500000", "300000", "200000"), column(report.get("summary"), "maxValue"));

        Table card = report("/reportPage.do", "reportId=zoneReport", "netDevice_combobox=101", "zone_combobox=2",
                "reportIds=AttackEventTopN").get("zoneInfo");
        assertTrue(column(card, "value").contains("Alice"));
    }

    /** The system summary: counts of the attack events and the inbound, attack and outbound traffic. */
    public void testSystemReportSummary() throws Exception {
        writeInventory();
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-7200,-7100,-5400,100,800,0,50000,10000",
                "8,10.1.1.1,0,2,203.0.113.10,1,192.0.2.8,11,0,1,80,-4000,-3900,-3000,30,800,0,50000,10000");
        writeFlow();
        signIn("admin");

        Table summary = report("/reportPage.do", "reportId=systemReport", "netDevice_combobox=101").get("summary");
        // Rows come in the order inbound, attack, outbound.
        assertEquals(Arrays.asList(AticUtil.getText("atic.analysis.common.flux.in"),
                AticUtil.getText("atic.analysis.common.flux.attack"), AticUtil.getText("atic.analysis.common.flux.out")),
                column(summary, "name"));
        // Averages of the slot peaks over the five hours from the first to the last sample, in bps.
        assertEquals(Arrays.asList("260000", "80000", "180000"), column(summary, "avgValue"));
        String text = summary.getParams().get("totalSecurityText").get(0);
        assertTrue(text, text.contains(MessageFormat.format(AticUtil.getText("report.total.sys.summary.attackIpCount"), 1)));
        // Dropped: (300 + 100) pps over hourly points is 1440 kbit, 180 KB.
        assertTrue(text, text.contains(MessageFormat.format(AticUtil.getText("report.total.sys.summary.attackEventCount"),
                2, 2, "180KB")));
        assertTrue(summary.getParams().get("summaryDetail").get(0).contains(AticUtil.getText("report.total.system.summary1")));
    }

    /** Traffic of device 101 in hourly slots two hours apart, peaks 500, 500 and 300 pps. */
    private void writeFlow() throws Exception {
        writeData("flow", "logTime,deviceIp,zoneId,zoneIp,bizId,app,protocol,inKbps,inPps,outKbps,outPps,attackKbps,attackPps",
                "-18000,10.1.1.1,2,203.0.113.10,1,HTTP,1,1000,500,400,200,600,300",
                "-10800,10.1.1.1,2,203.0.113.10,1,HTTP,1,1000,500,400,200,200,100",
                "-3600,10.1.1.1,2,203.0.113.10,1,HTTP,1,600,300,300,150,0,0");
    }
}
