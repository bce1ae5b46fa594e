package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: HttpUrlInTopNDataSet.java
 * @Description: HTTP URL流入流量排行布局
 * <p>
 * The inbound HTTP URL top-N (topn type 14). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * HttpUrlInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class HttpUrlInTopNDataSet extends DnsRequestOutTopNDataSet {

    public HttpUrlInTopNDataSet() {
        super();
        setIsIn(true);
        setReportType(2);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("14");
    }
}
