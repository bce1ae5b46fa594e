package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: HttpsSrcOutTopNDataSet.java
 * @Description: HTTPS源IP流出流量排行布局
 * <p>
 * The outbound HTTPS source IP top-N (topn type 4). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * HttpsSrcOutTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class HttpsSrcOutTopNDataSet extends DnsRequestOutTopNDataSet {

    public HttpsSrcOutTopNDataSet() {
        super();
        setIsIn(false);
        setReportType(3);
        // Source-IP report: the rows are always counted by source IP.
        setIsSrcIp(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("4");
    }
}
