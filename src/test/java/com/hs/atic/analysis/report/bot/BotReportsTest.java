/*
 * Writes two bot names and three bot-log rows on device 101. It then checks the top-source
 * ranking, and the access log both with and without a bot-name filter.
 */
package com.hs.atic.analysis.report.bot;

import java.util.Arrays;

import com.hs.atic.analysis.AnalysisTestCase;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The botnet reports: the most active sources and the bot access log.
 */
public class BotReportsTest extends AnalysisTestCase {

    public void testTopSourcesAndFilteredLog() throws Exception {
        writeInventory();
        writeData("zombies", "index,name", "1,Mirai", "2,Gafgyt");
        writeData("botLog", "accessTime,deviceIp,zoneId,botId,type,sourceIp,descIp,filterPackets,passPackets",
                "-3500,10.1.1.1,2,1,2,192.0.2.30,203.0.113.10,1200,0", "-3400,10.1.1.1,2,1,2,192.0.2.30,203.0.113.10,900,10",
                "-3000,10.1.1.1,2,2,1,192.0.2.32,203.0.113.11,300,0");
        signIn("admin");

        Table top = report("/reportPage.do", "reportId=botTopN", "netDevice_combobox=101", "queryType=1", "TOPN=1")
                .get("botTopN");
        long accesses = 0;
        for (int i = 0; i < top.getTexts().size(); i++) {
            accesses += Long.parseLong(column(top, "accessTime").get(i));
            assertEquals("192.0.2.30", column(top, "name").get(i));
        }
        assertEquals(2, accesses);

        // Filtering by Gafgyt (index 2) leaves the one row with botId 2; without the filter, all 3
        // rows count.
        Table log = report("/reportPage.do", "reportId=botAttackLog", "netDevice_combobox=101", "botName=Gafgyt")
                .get("botLog");
        assertEquals(Arrays.asList("192.0.2.32"), column(log, "sourceIpStr"));
        assertEquals(Arrays.asList("Gafgyt"), column(log, "name"));
        assertEquals(3, report("/reportPage.do", "reportId=botAttackLog", "netDevice_combobox=101").get("botLog")
                .getTotal());
    }
}
