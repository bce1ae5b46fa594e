package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.report.attack.attackcounttrend.AttackCountTrend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the attack-count trend rows of a report session from AttackCountTrendChartDataSet to the
 * system and zone summaries. Each entry is read once and then removed; a session without an entry
 * gives an empty list.
 */
public final class TransmitAttackCountTrendData
{
    private static TransmitAttackCountTrendData transmitData = null;
    
    private  Map<Long, List<AttackCountTrend>> formDataMap = new HashMap<Long, List<AttackCountTrend>>();

    private TransmitAttackCountTrendData()
    {
    }

    public static synchronized TransmitAttackCountTrendData getInstance()
    {
        if (null == transmitData)
        {
            transmitData=new TransmitAttackCountTrendData();
        }
        return transmitData;
    }

    public synchronized List<AttackCountTrend> getDataList(Long sessionId)
    {
        if (formDataMap.containsKey(sessionId))
        {
            return formDataMap.get(sessionId);
        }
        else
        {
            return new ArrayList<AttackCountTrend>();
        }
    }
    
    public synchronized void addDataList(List<AttackCountTrend> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public synchronized void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
