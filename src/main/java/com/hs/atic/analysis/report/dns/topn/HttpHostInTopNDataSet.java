package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: HttpHostInTopNDataSet.java
 * @Description: HTTP Host流入流量排行布局
 * <p>
 * The inbound HTTP host top-N (topn type 15). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * HttpHostInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class HttpHostInTopNDataSet extends DnsRequestOutTopNDataSet {

    public HttpHostInTopNDataSet() {
        super();
        setIsIn(true);
        setReportType(2);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("15");
    }
}
