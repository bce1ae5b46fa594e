package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: SipCallerInTopNDataSet.java
 * @Description: SIP主叫流入流量排行布局
 * <p>
 * The inbound SIP caller top-N (topn type 12). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * SipCallerInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class SipCallerInTopNDataSet extends DnsRequestOutTopNDataSet {

    public SipCallerInTopNDataSet() {
        super();
        setIsIn(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("12");
    }
}
