package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: HttpSrcOutTopNDataSet.java
 * @Description: HTTP源IP流出流量排行布局
 * <p>
 * The outbound HTTP source IP top-N (topn type 2, or 17 when unit is 2). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * HttpSrcOutTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class HttpSrcOutTopNDataSet extends DnsRequestOutTopNDataSet {

    public HttpSrcOutTopNDataSet() {
        super();
        setIsIn(false);
        setReportType(2);
        // Source-IP report: the rows are always counted by source IP.
        setIsSrcIp(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("2");
    }
}
