/*
 * Orders ConnCompareForm records by one field chosen case-insensitively: log time ascending, and
 * increase or current connection count descending so the largest comes first. Any other sort
 * field, including the null left by the no-argument constructor, makes every pair equal, so a
 * stable sort such as Collections.sort keeps the input order.
 */
package com.hs.atic.analysis.report.flux.conncompare;

import com.hs.atic.sdk.analysis.form.ConnCompareForm;

import java.util.Comparator;

public class ConnFormComparator implements Comparator<ConnCompareForm> {
    private String sortField;//排序字段

    public ConnFormComparator()
    {        
    }
    
    public ConnFormComparator(String sortField)
    {
        this.sortField = sortField;
    }
    
    @Override
    public int compare(ConnCompareForm one, ConnCompareForm two) {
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
        else if("increaseConn".equalsIgnoreCase(sortField))
        {
            // The returns are swapped relative to logTime: increases 3 and 7 give 1, so 7 sorts
            // first.
            if (one.getIncreaseConn() < two.getIncreaseConn())
            {
                return 1;
            }
            else if (one.getIncreaseConn() == two.getIncreaseConn())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
        else if("currentConn".equalsIgnoreCase(sortField))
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
        
        // Reached only for an unmatched field name.
        return 0;
    }

}
