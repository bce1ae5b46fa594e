/*
 * Orders ConnCompare rows by log time when the field is "logTime" (any case), and by current
 * connection count for any other field, null included. compare takes the ascending path only when
 * the sort type equals "ASC" ignoring case. The no-argument constructor leaves both fields null,
 * so it gives descending order by current connections.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import java.util.Comparator;

public class ConnComparator implements Comparator<ConnCompare> {
    private String sortField;//排序字段
    private String sortType;//排序类型

    public ConnComparator()
    {        
    }
    
    public ConnComparator(String sortField, String sortType)
    {
        this.sortField = sortField;
        this.sortType = sortType;
    }
    
    @Override
    public int compare(ConnCompare one, ConnCompare two) {
        // A null or unrecognised sort type fails this test, so descending is the default.
        if ("ASC".equalsIgnoreCase(sortType))
        {
            return compareByAsc(one, two);
        }
        else
        {
            return compareByDesc(one, two);
        }
    }

    private int compareByAsc(ConnCompare one, ConnCompare two) {
        if ("logTime".equalsIgnoreCase(sortField))//按日志时间排序
        {
            if (one.getLogTime() < two.getLogTime())
            {
                return -1;
            }
            else if (one.getLogTime() == two.getLogTime())
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
        else//按当前连接数排序
        {
            // A smaller left value returns -1, so smaller counts sort first.
            if (one.getCurrentConn() < two.getCurrentConn())
            {
                return -1;
            }
            else if (one.getCurrentConn() == two.getCurrentConn())
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
    }

    /**
     * Mirrors compareByAsc with the signs swapped: log times 5 and 9 return 1, which places 9
     * before 5.
     */
    private int compareByDesc(ConnCompare one, ConnCompare two) {
        if ("logTime".equalsIgnoreCase(sortField))//按日志时间排序
        {
            if (one.getLogTime() < two.getLogTime())
            {
                return 1;
            }
            else if (one.getLogTime() == two.getLogTime())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
        else//按当前连接数排序
        {
            if (one.getCurrentConn() < two.getCurrentConn())
            {
                return 1;
            }
            else if (one.getCurrentConn() == two.getCurrentConn())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
    }
}
