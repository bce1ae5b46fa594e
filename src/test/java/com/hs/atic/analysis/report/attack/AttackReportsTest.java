/*
 * Writes five attack-event rows and three flow rows for devices 101 and 102. It then runs the
 * report engine pages through report and follows drill links with drillParams. Tests compare
 * single columns of the returned tables with values traced from these rows. The flow rows sit on
 * 5-minute slots two hours before now, and lastHours starts ten minutes before the first of them.
 */
package com.hs.atic.analysis.report.attack;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The attack reports: the attack log and its drill-downs, the top-N, distribution and trend
 * reports, on attack events of the last hours.
 */
public class AttackReportsTest extends AnalysisTestCase {

    /** The start of a time range of a few hours (5-minute slots). */
    private String lastHours;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeInventory();
        writeData("attackEvent", EVENTS,
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-7600,-7500,-5400,100,800,0,50000,10000",
                "7,10.1.1.1,0,2,203.0.113.10,1,192.0.2.8,16,0,2,0,-7150,-7000,-5600,50,300,0,20000,10000",
                "8,10.1.1.1,0,2,203.0.113.11,2,192.0.2.9,11,1,1,443,-1800,-1700,,30,500,0,30000,10000",
                "9,10.1.1.2,1,3,198.51.100.53,4,192.0.2.10,22,0,2,53,-3600,0,-3000,0,0,0,8000,5000",
                "6,10.1.1.1,0,2,203.0.113.10,1,192.0.2.7,11,0,1,80,-120000,-119900,-119000,10,80,0,5000,1000");
        // Current time in seconds, cut down to a multiple of 300, minus two hours: e.g. 1000123
        // gives 999900, then 992700.
        long slot = System.currentTimeMillis() / 1000 / 300 * 300 - 7200;
        writeData("attackFlow", "logTime,deviceIp,zoneId,zoneIp,bizId,attackType,protocol,port,dropPps",
                slot + ",10.1.1.1,2,203.0.113.10,1,11,1,80,40000", (slot + 300) + ",10.1.1.1,2,203.0.113.10,1,11,1,80,52000",
                (slot + 300) + ",10.1.1.1,2,203.0.113.10,1,16,2,0,9000");
        // 600 seconds before the first flow slot, so both slots fall in the range.
        lastHours = "dateRange=" + AticUtil.convertTimeLong(slot - 600);
        signIn("admin");
    }

    public void testAttackLogDrillsDownToExactLogsAndTheirTraffic() throws Exception {
        // Log 8 comes before log 7, and log 8 has no end time, shown as "-". Log 7's two rows
        // merge into one line with 100+50 = 150 dropped packets. Its duration runs from the
        // earliest -7600 to the latest end -5400, which is 2200 seconds or 00:36:40.
        Table logs = report("/reportPage.do", "reportId=attackLogAnalysis", "netDevice_combobox=101").get("attackLog");
        assertEquals(Arrays.asList("8", "7"), column(logs, "pkid"));
        assertEquals(Arrays.asList("30", "150"), column(logs, "dropPackets"));
        assertEquals(Arrays.asList("-", "00:36:40"), Arrays.asList(column(logs, "endTime").get(0),
                column(logs, "displayDuration").get(1)));

        // The exact-log link of log 7 lists the source of each of its two rows.
        Table exact = report("/dataDrill.do", drillParams(column(logs, "checkExactLog").get(1))).get("attackExactLog");
        assertEquals(Arrays.asList("192.0.2.7", "192.0.2.8"), column(exact, "srcIp"));

        // The flow graph link of the first exact row gives the two type-11 flow rows, not the
        // type-16 one with 9000.
        String[] flowLink = drillParams(column(exact, "checkFlowGraph").get(0));
        Table flow = report("/dataDrill.do", flowLink).get("attackExactFlow");
        assertEquals(Arrays.asList("40000", "52000"), column(flow, "dropPps"));
        // substring(10) drops "startTime="; the drilled page's date range must show that start.
        String start = Arrays.stream(flowLink).filter(p -> p.startsWith("startTime=")).findFirst().get().substring(10);
        assertEquals(AticUtil.convertTimeLong(Long.parseLong(start)),
                lastReport.getQueryCond().get("dateRange").getValueList().get(0).getText());
    }

    public void testTopNReportsRankIpsZonesAndEvents() throws Exception {
        Map<String, Table> topn = report("/reportPage.do", "reportId=attackTopN", "netDevice_combobox=101", "TOPN=1");
        assertEquals(Arrays.asList("203.0.113.10"), column(topn.get("ipAttackCount"), "disIp"));
        assertEquals(Arrays.asList("2"), column(topn.get("ipAttackCount"), "attackTimes"));
        assertEquals(Arrays.asList("3"), column(topn.get("zoneAttackCount"), "attackTimes"));

        Map<String, Table> events = report("/reportPage.do", "reportId=attackTopnAnalysis", "netDevice_combobox=101");
        // The packet ranking runs 100, 50, 30 in descending order; its third row, log 8, has no
        // end time.
        assertEquals(Arrays.asList("100", "50", "30"), column(events.get("attackPacketTopn"), "dropPacketsStr"));
        assertEquals("-", column(events.get("attackPacketTopn"), "endTimeStr").get(2));

        // Page 9 of size 1 lies past every table's last row on both pages.
        for (String reportId : Arrays.asList("attackTopN", "attackTopnAnalysis")) {
            for (Table table : report("/reportPage.do", "reportId=" + reportId, "netDevice_combobox=101",
                    "pageIndex=9", "pageSize=1").values()) {
                assertTrue(table.getId() + " past the last page", table.getRows().isEmpty());
            }
        }
    }

    /** Detect device 103 forms a redundant group and was down for a while; 102 is a plain one. */
    public void testAllDetectReportsQueryPlainDevicesOverTheWholeRange() throws Exception {
        // Replaces the device table with the detect devices 102 and 103; 103 gets a stop interval
        // and a group with detect mode 0.
        writeData("devices", "moId,name,ipAddress,deviceModel,ddosType,deviceType,status,deviceState,category,ddosVersion,collectorId,userIds",
                "102,detect-1,10.1.1.2,AntiDDoS8030,1,1,0,1,ddos,4,1,", "103,detect-2,10.1.1.3,AntiDDoS8030,1,1,0,1,ddos,4,1,");
        writeData("deviceStopTime", "deviceIp,stopTime,startTime", "10.1.1.3,-3000,-2000");
        DefendGroupForm group = new DefendGroupForm();
        group.setGroupName("pair");
        group.setDetectMode(0);
        group.setDevices("103");
        ((IDefendGroupService) ServiceContext.getInstance().lookup("AticBis/defendGroupService")).saveDefendGroup(group);

        Map<String, Table> topn = report("/reportPage.do", "reportId=attackTopN", "netDevice_combobox=-2");
        for (Table table : topn.values()) {
            assertEquals(table.getId(), 1, table.getRows().size());
        }
        Table types = report("/reportPage.do", "reportId=attackTypeDistribute", "netDevice_combobox=-2").get("attackCount");
        assertEquals(Arrays.asList("1"), column(types, "count"));
    }

    public void testDistributionAndTrendsCountTheEventsOfEachType() throws Exception {
        Map<String, Table> types = report("/reportPage.do", "reportId=attackTypeDistribute", "netDevice_combobox=101");
        // Type 11 counts two rows, 100+30 = 130 packets, and type 16 one row of 50; log 6's 10
        // packets are not in the 130.
        assertEquals(Arrays.asList("2", "1"), column(types.get("attackCount"), "count"));
        assertEquals(Arrays.asList("130", "50"), column(types.get("attackPacketCount"), "count"));

        // Two attack types and two dateRange values, the start from lastHours and the end now; the
        // first three trend points are the flow rows' dropPps in file order.
        Map<String, Table> trend = report("/reportPage.do", "reportId=dropTrend", "netDevice_combobox=101",
                "selectAttackType=11", "selectAttackType=16", lastHours, "dateRange=" + AticUtil.convertTimeLong(
                System.currentTimeMillis() / 1000));
        assertEquals(Arrays.asList("40000", "52000", "9000"), column(trend.get("attackTrend"), "attackTypePackagePps")
                .subList(0, 3));
        assertFalse(trend.get("attackTrendTable").getTexts().isEmpty());

        Map<String, Table> totals = report("/reportPage.do", "reportId=attackTotalDataIpsReport",
                "netDevice_combobox=101", "selectAttackType=11", "schedule=month");
        // The month label one day and one month back, e.g. on 1 March: 28 or 29 February, then
        // January.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.DAY_OF_MONTH, -1);
        month.add(Calendar.MONTH, -1);
        assertTrue(column(totals.get("attackCountCompare"), "dataType").contains(
                new SimpleDateFormat("yyyy-MM").format(month.getTime())));
        // The monthly trend adds up to the two type-11 events also counted in the distribution.
        long attacks = 0;
        for (String count : column(totals.get("attackCountTrend"), "attackTypeCount")) {
            attacks += Long.parseLong(count);
        }
        assertEquals(2, attacks);
    }
}
