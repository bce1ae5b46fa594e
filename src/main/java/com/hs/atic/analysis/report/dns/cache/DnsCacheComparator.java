/*
 * Orders DnsCache rows by pps in descending order, so larger values come first and equal values
 * compare as zero.
 */
package com.hs.atic.analysis.report.dns.cache;

import java.util.Comparator;

public class DnsCacheComparator implements Comparator<DnsCache> {

    @Override
    public int compare(DnsCache dnsCache1, DnsCache dnsCache2) {
        if (dnsCache1.getPps() < dnsCache2.getPps()) {
            return 1;
        }
        if (dnsCache1.getPps() > dnsCache2.getPps()) {
            return -1;
        }
        return 0;
    }
}
