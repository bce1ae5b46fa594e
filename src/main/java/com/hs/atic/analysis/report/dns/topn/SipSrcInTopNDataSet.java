package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: SipSrcInTopNDataSet.java
 * @Description: SIP源IP流入流量排行布局
 * <p>
 * The inbound SIP source IP top-N (topn type 11). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * SipSrcInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class SipSrcInTopNDataSet extends DnsRequestOutTopNDataSet {

    public SipSrcInTopNDataSet() {
        super();
        setIsIn(true);
        // Source-IP report: the rows are always counted by source IP.
        setIsSrcIp(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("11");
    }
}
