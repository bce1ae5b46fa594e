package com.hs.atic.analysis.report.dns.topn;

/**
 * @ClassName: SipCalleeInTopNDataSet.java
 * @Description: SIP被叫流入流量排行布局
 * <p>
 * The inbound SIP callee top-N (topn type 13). It is the DNS top-N data set
 * (DnsRequestOutTopNDataSet) set up for this report: the same query through
 * IDataStatService.getDnsTopN, and the merged rows are saved per session in
 * SipCalleeInTopNStaticData.
 * The report template may still change these settings through the bean setters.
 */

public class SipCalleeInTopNDataSet extends DnsRequestOutTopNDataSet {

    public SipCalleeInTopNDataSet() {
        super();
        setIsIn(true);
        // TopN type used when the data set runs inside an integrated report.
        setTopnType4InteReport("13");
    }
}
