package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: DnsRequestInTopNDataSet.java
 * @Description: DNS请求流入流量排行布局
 * <p>
 * The inbound DNS request top-N (topn type 8, or 6 by source IP). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * DnsRequestInTopNStaticData (DnsRequestSrcIpInTopNStaticData when isSrcIp is set).
 * The report template may still change these settings through the bean setters.
 */

public class DnsRequestInTopNDataSet extends DnsRequestOutTopNDataSet {

    public DnsRequestInTopNDataSet() {
        super();
        setIsIn(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("8");
    }
}
