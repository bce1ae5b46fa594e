package com.hs.atic.analysis.report.flux.conncompare;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the connection comparison rows of a report session from ConnCompareChartDataSet to
 * ConnCompareTableDataSet, which reads
 * the entry of its session once and then removes it. A session without an entry gives null.
 */
public final class TransmitConnCompareData
{
    private static TransmitConnCompareData transmitData = null;
    
    private Map<Long, List<ConnCompare>> connDataMap = Collections.synchronizedMap(new HashMap<Long, List<ConnCompare>>());

    private TransmitConnCompareData()
    {
    }

    public static synchronized TransmitConnCompareData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitConnCompareData();
        }
        return transmitData;
    }

    public List<ConnCompare> getConnDataList(Long sessionId)
    {
        return connDataMap.get(sessionId);
    }

    public void addConnDataList(List<ConnCompare> dataList, Long sessionId)
    {
        connDataMap.put(sessionId, dataList);
    }

    public void removeConnData(Long sessionId)
    {
        connDataMap.remove(sessionId);
    }
}
