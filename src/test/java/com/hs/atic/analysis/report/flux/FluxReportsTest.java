/*
 * Checks the traffic reports against flow, zoneServices, slotFlow and connection rows of device
 * 101. The reports covered are the top-N IPs and services, the protocol split, application and
 * board traffic, and the hourly compare charts with their tables and totals. Each test writes the
 * inventory and its own rows, signs in as admin and compares the returned columns. The compare
 * tests use samples two hours apart, so the charts show how gaps are filled and the tables show
 * how they are dropped.
 */
package com.hs.atic.analysis.report.flux;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The traffic reports: top-N zones, IPs and services, protocol distribution, application and
 * board traffic.
 */
public class FluxReportsTest extends AnalysisTestCase {

    public void testTrafficIsRankedAndDistributed() throws Exception {
        writeInventory();
        // Service pkids 1 and 2 match the bizId values of the flow rows. bisFlux is expected to
        // show them as web-http and web-https.
        writeData("zoneServices", "pkid,zoneId,deviceId,serviceName,protocol,port", "1,2,101,web-http,HTTP,80",
                "2,2,101,web-https,HTTPS,443");
        writeData("flow", "logTime,deviceIp,zoneId,zoneIp,bizId,app,protocol,inKbps,inPps,outKbps,outPps,attackKbps,attackPps",
                "-7200,10.1.1.1,2,203.0.113.10,1,HTTP,1,80000,40000,40000,20000,60000,30000",
                "-6900,10.1.1.1,2,203.0.113.10,1,HTTP,1,100000,50000,40000,21000,74000,40000",
                "-6900,10.1.1.1,2,203.0.113.10,0,,2,20000,9000,9000,8500,3000,500",
                "-1800,10.1.1.1,2,203.0.113.11,2,HTTPS,1,60000,33000,30000,15000,34000,18000");
        writeData("slotFlow", "logTime,deviceIp,slotId,inKbps,inPps,outKbps,outPps,attackKbps,attackPps",
                "-7200,10.1.1.1,1,60000,30000,30000,15000,30000,15000", "-7200,10.1.1.1,2,22000,11000,11000,5500,10000,5000");
        signIn("admin");

        Map<String, Table> topn = report("/reportPage.do", "reportId=flowTopN", "netDevice_combobox=101", "unit=0",
                "type=1", "TOPN=2");
        // Each IP is ranked by its highest inKbps. For .10 that is 100000, the largest of 80000,
        // 100000 and 20000; for .11 it is 60000.
        assertEquals(Arrays.asList("203.0.113.10", "203.0.113.11"), column(topn.get("ipFlux"), "displayZoneIp"));
        assertEquals(Arrays.asList("100000", "60000"), column(topn.get("ipFlux"), "kbps"));
        assertEquals(Arrays.asList("web-http", "web-https"), column(topn.get("bisFlux"), "bisName"));

        Map<String, Table> distribution = report("/reportPage.do", "reportId=fluxDistribute", "netDevice_combobox=101",
                "unit=0");
        // All four protocol rows appear, even those with no traffic.
        assertEquals(Arrays.asList("TCP", "UDP", "ICMP", "OTHER"), column(distribution.get("inFlux"), "protocolType"));
        // 80000 is the mean of the three protocol 1 rows: (80000 + 100000 + 60000) / 3. 20000
        // comes from the single protocol 2 row.
        assertEquals(Arrays.asList("80000", "20000", "0", "0"), column(distribution.get("inFlux"), "flow"));
        // The table adds a TOTAL row before the four protocols.
        assertEquals(Arrays.asList("TOTAL", "TCP", "UDP", "ICMP", "OTHER"), column(distribution.get("outFluxTable"), "protocolType"));

        Table apps = report("/reportPage.do", "reportId=appFlow", "netDevice_combobox=101", "zone_combobox=2",
                "unit=0", "type=1").get("appFlow");
        // The HTTPS row's application is expected under the service name web-https, while the HTTP
        // row keeps the name HTTP.
        assertTrue(column(apps, "appName").containsAll(Arrays.asList("HTTP", "web-https")));

        Table slots = report("/reportPage.do", "reportId=slotFlow", "netDevice_combobox=101", "unit=0").get("slotFlow");
        // Each board is named slot_ followed by its slotId.
        assertTrue(column(slots, "slotName").containsAll(Arrays.asList("slot_1", "slot_2")));
    }

    /** Hourly slots two hours apart: the chart fills the gaps, the tables take the real slots. */
    public void testFlowCompareChartTableAndTotals() throws Exception {
        writeInventory();
        writeData("flow", "logTime,deviceIp,zoneId,zoneIp,bizId,app,protocol,inKbps,inPps,outKbps,outPps,attackKbps,attackPps",
                "-18000,10.1.1.1,2,203.0.113.10,1,HTTP,1,1000,500,400,200,600,300",
                "-10800,10.1.1.1,2,203.0.113.10,1,HTTP,1,1000,500,400,200,200,100",
                "-3600,10.1.1.1,2,203.0.113.10,1,HTTP,1,600,300,300,150,0,0");
        signIn("admin");

        Map<String, Table> compare = report("/reportPage.do", "reportId=flowCompare", "type_combobox=1",
                "orderField=maxInFlow", "orderType=DESC");
        Table chart = compare.get("flowCompare");
        // The values follow inPps: 500, 500 and 300 at the three samples, with a zero for each
        // empty hour between them.
        assertEquals(Arrays.asList("500", "0", "500", "0", "300"), column(chart, "maxInFlow"));
        List<String> times = column(chart, "logTime");
        // Equal peaks keep their time order (Long values compared by value).
        assertEquals(Arrays.asList(times.get(0), times.get(2), times.get(4)), column(compare.get("flowCompareTable"), "logTime"));

        Table total = report("/reportPage.do", "reportId=flowTotalData").get("flowTotal");
        // Each average spreads the peaks over all five slots, gaps included. In is (500 + 500 +
        // 300) / 5 = 260, attack is (300 + 100) / 5 = 80, and out is (200 + 200 + 150) / 5 = 110.
        assertEquals(Arrays.asList("260", "80", "110"), column(total, "avgValue"));
        // These are the maxima of inPps, attackPps and outPps, in the same in, attack, out order.
        assertEquals(Arrays.asList("500", "300", "200"), column(total, "maxValue"));
    }

    /** The chart sums the samples of one hour; the table drops slots with no connections. */
    public void testConnCompareChartAndTable() throws Exception {
        writeInventory();
        writeData("connection", "logTime,deviceIp,zoneId,zoneIp,currentConn,increaseConn",
                "-18000,10.1.1.1,2,203.0.113.10,1200,300", "-10800,10.1.1.1,1,198.51.100.7,0,0",
                "-3600,10.1.1.1,2,203.0.113.11,900,150", "-3600,10.1.1.1,1,198.51.100.7,100,50");
        signIn("admin");

        Map<String, Table> compare = report("/reportPage.do", "reportId=connCompare", "netDevice_combobox=101",
                "type_combobox=2");
        // The -3600 slot has two rows, 900 and 100, summed to 1000. The -10800 row has 0
        // connections.
        assertEquals(Arrays.asList("1200", "0", "1000"), column(compare.get("connCompare"), "currentConn"));
        // The zero slot is dropped, which leaves two rows. The increaseConn value of 200 is 150 +
        // 50.
        assertEquals(Arrays.asList("1200", "1000"), column(compare.get("connCompareTable"), "currentConn"));
        assertEquals(Arrays.asList("300", "200"), column(compare.get("connCompareTable"), "increaseConn"));

        Map<String, Table> zone = report("/reportPage.do", "reportId=connCompare", "netDevice_combobox=101",
                "zone_combobox=2", "type_combobox=2");
        // zone_combobox=2 leaves out the 100 connections of zone 1, so the last slot shows 900.
        assertEquals(Arrays.asList("1200", "900"), column(zone.get("connCompareTable"), "currentConn"));

        Map<String, Table> none = report("/reportPage.do", "reportId=connCompare", "netDevice_combobox=102",
                "type_combobox=2");
        // Device 102 has no connection rows, so both the chart and the table are empty.
        assertTrue(none.get("connCompare").getTexts().isEmpty());
        assertTrue(none.get("connCompareTable").getTexts().isEmpty());
    }
}
