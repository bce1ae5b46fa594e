package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one list of IpLocationTopNForm per session id, filled by IpLocationTopNTableDataSet and read
 * once by IpLocationFlowTableDataSet. Adding a list for a session replaces any list already held for
 * it; a session without an entry gives null.
 */
public final class IpLocationTopNStaticData
{
    private static IpLocationTopNStaticData transmitData = null;
    
    private Map<Long, List<IpLocationTopNForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<IpLocationTopNForm>>());

    private IpLocationTopNStaticData()
    {
    }

    public static synchronized IpLocationTopNStaticData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new IpLocationTopNStaticData();
        }
        return transmitData;
    }

    public List<IpLocationTopNForm> getDataList(Long sessionId)
    {
        return formDataMap.get(sessionId);
    }
    
    public void addDataList(List<IpLocationTopNForm> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
