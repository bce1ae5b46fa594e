/*
 * Keeps a process-wide, lazily created single instance that stores attack-type distribution lists
 * by session id. Every method is synchronized, and lookups of an unknown session return a new
 * empty list rather than null.
 */
package com.hs.atic.analysis.report.integration;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransmitAttackData
{
    private static TransmitAttackData transmitData = null;
    
    private  Map<Long, List<AtackTypeDistribute>> formDataMap = new HashMap<Long, List<AtackTypeDistribute>>();

    private TransmitAttackData()
    {
    }

    public static synchronized TransmitAttackData getInstance()
    {
        if (null == transmitData)
        {
            transmitData=new TransmitAttackData();
        }
        return transmitData;
    }

    public synchronized List<AtackTypeDistribute> getDataList(Long sessionId)
    {
        if (formDataMap.containsKey(sessionId))
        {
            // Returns the stored list object itself, so changes made by the caller show up for
            // later readers.
            return formDataMap.get(sessionId);
        }
        else
        {
            return new ArrayList<AtackTypeDistribute>();
        }
    }
    
    public synchronized void addDataList(List<AtackTypeDistribute> dataList, Long sessionId)
    {
        // Replaces any list already stored for this session.
        formDataMap.put(sessionId, dataList);
    }

    public synchronized void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
