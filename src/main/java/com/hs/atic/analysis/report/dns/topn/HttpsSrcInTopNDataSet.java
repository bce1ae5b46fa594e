package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: HttpsSrcInTopNDataSet.java
 * @Description: HTTPS源IP流入流量排行布局
 * <p>
 * The inbound HTTPS source IP top-N (topn type 3). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * HttpsSrcInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class HttpsSrcInTopNDataSet extends DnsRequestOutTopNDataSet {

    public HttpsSrcInTopNDataSet() {
        super();
        setIsIn(true);
        setReportType(3);
        // Source-IP report: the rows are always counted by source IP.
        setIsSrcIp(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("3");
    }
}
