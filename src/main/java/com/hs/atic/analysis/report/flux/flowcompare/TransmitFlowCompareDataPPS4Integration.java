package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the PPS flow comparison rows of a report session from FlowCompareChartPPS4Integration to
 * FlowCompareTablePPS4Integration. Each entry is read once and then removed; a session without an
 * entry gives null, and the table then keeps what it has.
 */
public final class TransmitFlowCompareDataPPS4Integration
{
    private static TransmitFlowCompareDataPPS4Integration transmitData = null;
    
    private Map<Long, List<FlowCompareForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

    private TransmitFlowCompareDataPPS4Integration()
    {
    }

    public static synchronized TransmitFlowCompareDataPPS4Integration getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitFlowCompareDataPPS4Integration();
        }
        return transmitData;
    }

    public List<FlowCompareForm> getDataList(Long sessionId)
    {
        return formDataMap.get(sessionId);
    }
    
    public void addDataList(List<FlowCompareForm> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
