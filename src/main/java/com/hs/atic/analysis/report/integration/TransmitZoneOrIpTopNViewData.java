package com.hs.atic.analysis.report.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the zone or IP attack top-N rows of a report session from the integrated top-N data sets
 * to the system and zone summaries. Each entry is read once and then removed; a session without an
 * entry gives an empty list.
 */
public final class TransmitZoneOrIpTopNViewData
{
    private static TransmitZoneOrIpTopNViewData transmitData = null;
    
    private  Map<Long, List<ZoneOrIpTopNView>> formDataMap = new HashMap<Long, List<ZoneOrIpTopNView>>();

    private TransmitZoneOrIpTopNViewData()
    {
    }

    public static synchronized TransmitZoneOrIpTopNViewData getInstance()
    {
        if (null == transmitData)
        {
            transmitData=new TransmitZoneOrIpTopNViewData();
        }
        return transmitData;
    }

    public synchronized List<ZoneOrIpTopNView> getDataList(Long sessionId)
    {
        if (formDataMap.containsKey(sessionId))
        {
            return formDataMap.get(sessionId);
        }
        else
        {
            return new ArrayList<ZoneOrIpTopNView>();
        }
    }
    
    public synchronized void addDataList(List<ZoneOrIpTopNView> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public synchronized void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
