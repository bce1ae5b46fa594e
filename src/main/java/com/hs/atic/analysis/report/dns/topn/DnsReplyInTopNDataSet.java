package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: DnsReplyInTopNDataSet.java
 * @Description: DNS应答流入流量排行布局
 * <p>
 * The inbound DNS reply top-N (topn type 10). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * DnsReplyInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class DnsReplyInTopNDataSet extends DnsRequestOutTopNDataSet {

    public DnsReplyInTopNDataSet() {
        super();
        setIsIn(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("10");
    }
}
