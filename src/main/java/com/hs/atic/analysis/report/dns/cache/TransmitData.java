package com.hs.atic.analysis.report.dns.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the DNS cache rows of a report session from DnsCacheDataSet to DnsCacheTableDataSet, which
 * reads the entry of its session from the map and then removes it. Adding a list for a session
 * replaces any list already held for it.
 */
public final class TransmitData
{
    private static TransmitData transmitData = null;
    
    private Map<Long, List<DnsCache>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<DnsCache>>());

    private TransmitData()
    {
    }

    public static synchronized TransmitData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitData();
        }
        return transmitData;
    }

    public Map<Long, List<DnsCache>> getDataList()
    {
        return formDataMap;
    }
    
    public void addDataList(List<DnsCache> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
