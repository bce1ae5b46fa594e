package com.hs.atic.analysis.report.dns;

import java.util.Arrays;
import java.util.Map;

import com.hs.atic.analysis.AnalysisTestCase;
import com.security.ireport.engine.ReportRunner.Table;

/**
 * The DNS reports: request top-N (inbound and outbound) and their trends (also by source IP), cache, defence log.
 */
public class DnsReportsTest extends AnalysisTestCase {

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeInventory();
        writeData("dnsRequest", "logTime,deviceIp,zoneId,zoneIp,topnType,dnsName,requestType,srcIp,pps,kbps",
                "-3600,10.1.1.2,3,198.51.100.53,8,www.example.com,A,,1200,900",
                "-3300,10.1.1.2,3,198.51.100.53,8,www.example.com,A,,1500,1100",
                "-3300,10.1.1.2,3,198.51.100.53,8,mail.example.com,MX,,300,200",
                "-3300,10.1.1.2,3,198.51.100.53,9,www.example.org,A,,700,500",
                "-3600,10.1.1.2,3,198.51.100.53,6,,,192.0.2.10,900,600",
                "-3300,10.1.1.2,3,198.51.100.53,6,,,192.0.2.11,400,250");
        signIn("admin");
    }

    public void testTopNDomainsAndTheirTrends() throws Exception {
        // TOPN=1 keeps one domain in each top-N table.
        Map<String, Table> topn = report("/reportPage.do", "reportId=dnsTopN", "netDevice_combobox=102", "TOPN=1");
        assertEquals(Arrays.asList("www.example.com"), column(topn.get("dnsTopN"), "dnsName"));
        assertEquals(Arrays.asList("1350"), column(topn.get("dnsTopN"), "pps"));
        assertFalse(topn.get("dnsGraph").getTexts().isEmpty());
        assertEquals(Arrays.asList("www.example.org"), column(topn.get("dnsOutTopN"), "dnsName"));

        Map<String, Table> trend = report("/reportPage.do", "reportId=requestTrend", "netDevice_combobox=102");
        assertTrue(column(trend.get("requestTrend"), "dnsName").contains("mail.example.com"));
        assertTrue(column(trend.get("srcIpRequestTrend"), "disSrcIp").contains("192.0.2.11"));
    }

    public void testNormalAndAbnormalPacketsOfTheCleanDevices() throws Exception {
        writeData("normalAbnormal", "logTime,deviceIp,zoneId,zoneIp,bizId,total,ilegal,large,normal,ttlDenied",
                "-10800,10.1.1.1,2,203.0.113.10,0,1500,90,20,1360,30", "-3600,10.1.1.1,2,203.0.113.10,0,1700,140,25,1500,35",
                "-3600,10.1.1.2,3,198.51.100.53,0,2000,120,30,1800,50");
        Map<String, Table> report = report("/reportPage.do", "reportId=normalAndException", "TOPN=1");
        assertEquals(Arrays.asList("1500", "0", "1700"), column(report.get("normalAbnormal"), "total"));
        // With TOPN=1 the table keeps a single slot, the one with 1700 packets.
        assertEquals(Arrays.asList("1700"), column(report.get("normalAbnormalTable"), "total"));
    }

    public void testCacheTableKeepsTopDomainsAndDefenceLogNewestFirst() throws Exception {
        writeData("dnsCache", "logTime,deviceIp,zoneId,dnsName,requestType,pps", "-3600,10.1.1.2,3,www.example.com,A,800",
                "-300,10.1.1.2,3,www.example.com,A,1000", "-3300,10.1.1.2,3,mail.example.com,MX,900");
        Table cache = report("/reportPage.do", "reportId=dnsCache", "netDevice_combobox=102", "TOPN=1",
                "dnsType=A").get("dnsCacheTable");
        assertEquals(Arrays.asList("900"), column(cache, "pps"));

        writeData("dnsDefendLog", "logTime,deviceIp,zoneId,domain,sourceIp,requestTime",
                "-3500,10.1.1.2,3,www.example.com,192.0.2.10,420", "-3100,10.1.1.2,3,evil.example.org,192.0.2.12,95",
                "-3200,10.1.1.2,3,www.example.com,192.0.2.11,380");
        // pageSize, orderField and orderType are passed as the paging and sort parameters of the
        // log table.
        Map<String, Table> defence = report("/reportPage.do", "reportId=analyzeSuccessRate", "netDevice_combobox=102",
                "TOPN=1", "pageSize=2", "orderField=domain", "orderType=DESC");
        assertEquals(Arrays.asList("192.0.2.11"), column(defence.get("dnsDefendLog"), "sourceIpStr"));
        assertTrue(column(defence.get("dnsDefendTopN"), "domain").contains("www.example.com"));
        // Without a device parameter the report still returns a dnsDefendLog table.
        assertTrue(report("/reportPage.do", "reportId=analyzeSuccessRate").containsKey("dnsDefendLog"));
    }

    /** Without a DNS type a domain's types add up; past the last page or without zones the table is empty. */
    public void testCacheWithoutTypeFilterPastLastPageAndWithoutZones() throws Exception {
        writeData("dnsCache", "logTime,deviceIp,zoneId,dnsName,requestType,pps", "-3600,10.1.1.2,3,www.example.com,A,800",
                "-3600,10.1.1.2,3,www.example.com,MX,200");
        assertEquals(Arrays.asList("1000"), column(report("/reportPage.do", "reportId=dnsCache", "netDevice_combobox=102")
                .get("dnsCache"), "pps"));
        // The one domain fills page 1 at pageSize=1, so page 2 is empty.
        assertTrue(report("/reportPage.do", "reportId=dnsCache", "netDevice_combobox=102", "pageIndex=2", "pageSize=1")
                .get("dnsCacheTable").getTexts().isEmpty());
        signIn("operator");
        // The operator asks with -2 as the device value and gets an empty cache table.
        assertTrue(report("/reportPage.do", "reportId=dnsCache", "netDevice_combobox=-2").get("dnsCacheTable").getTexts()
                .isEmpty());
    }
}
