package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.report.attack.attacktrend.AttackTrend;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the attack trend rows of a report session from AttackTrendChartDataSet to the attack trend
 * tables. Each entry is read once and then removed; a session without an entry gives null.
 */
public final class TransmitAttackTrendData
{
    private static TransmitAttackTrendData transmitData = null;
    
    private Map<Long, List<AttackTrend>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<AttackTrend>>());

    private TransmitAttackTrendData()
    {
    }

    public static synchronized TransmitAttackTrendData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitAttackTrendData();
        }
        return transmitData;
    }

    public List<AttackTrend> getDataList(Long sessionId)
    {
        return formDataMap.get(sessionId);
    }
    
    public void addDataList(List<AttackTrend> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
