/*
 * Orders DnsDefendLog entries by their numeric log time when the sort field is "logTimeStr",
 * ascending for sort type "asc" and descending otherwise, with both texts matched regardless of
 * case.
 */
package com.hs.atic.analysis.report.dns.dnsdefend;

import java.util.Comparator;

/**
 * 请求日志信息Comparator实现类.
 */
public class DnsDefendLogComparator implements Comparator<DnsDefendLog>{
    private String sortField;

    private String sortType;
    
    
    public DnsDefendLogComparator(String sortField, String sortType) {
        super();
        this.sortField = sortField;
        this.sortType = sortType;
    }

    /**
     * Any sort type other than "asc", including null, falls through to descending order.
     */
    public int compare(DnsDefendLog log1, DnsDefendLog log2) {
        if ("asc".equalsIgnoreCase(sortType)) {
            return compareByAsc(log1, log2);
        } else {
            return compareByDesc(log1, log2);
        }
    }
    
    private int compareByAsc(DnsDefendLog log1, DnsDefendLog log2) {
        if ("logTimeStr".equalsIgnoreCase(sortField)) {
            if (log1.getLogTime() < log2.getLogTime()) {
                return -1;
            } else if (log1.getLogTime() > log2.getLogTime()) {
                return 1;
            } else {
                return 0;
            }
        }
        
        // For any other field every pair compares equal, so a stable sort such as Collections.sort
        // leaves the list order unchanged.
        return 0;
    }
    
    
    private int compareByDesc(DnsDefendLog log1, DnsDefendLog log2) {
        if ("logTimeStr".equalsIgnoreCase(sortField)) {
            if (log1.getLogTime() < log2.getLogTime())  {
                return 1;
            } else if (log1.getLogTime() > log2.getLogTime())  {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }

}
