package com.hs.atic.analysis.report.integration;

import java.util.Arrays;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The integrated zone report: the zone card and the chapters' top-N tables.
 */
public class IntegrationReportsTest extends AnalysisTestCase {

    public void testZoneReportChapters() throws Exception {
        writeInventory();
        writeData("zones", "zoneId,moId,zoneName,zoneDesc,zoneType,contact,userIds", "2,5002,web,Web servers,2,Alice,",
                "3,5003,dns,DNS servers,2,Bob,");
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,6,80,-7200,-7100,-5400,100,800,0,50000,10000",
                "8,10.1.1.1,0,3,203.0.113.10,0,192.0.2.8,11,0,6,80,-4000,-3900,-3000,30,800,0,50000,10000");
        signIn("admin");

        Map<String, Table> report = report("/reportPage.do", "reportId=zoneReport", "netDevice_combobox=101",
                "zone_combobox=0", "reportIds=AttackEventTopN,IpAttackCountTopN");
        assertEquals(Arrays.asList("203.0.113.10(2)", "203.0.113.10(1)"), column(report.get("ipAttackCountTopN"), "name"));
        assertFalse(column(report.get("ipAttackCountTopN"), "disTotalDate").contains(""));
        assertEquals(2, report.get("attackEventTopN").getTotal());

        Table card = report("/reportPage.do", "reportId=zoneReport", "netDevice_combobox=101", "zone_combobox=2",
                "reportIds=AttackEventTopN").get("zoneInfo");
        assertTrue(column(card, "value").contains("Alice"));
    }
}
