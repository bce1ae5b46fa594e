package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.sdk.analysis.form.FlowCompareForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the flow comparison rows of a report session from FlowCompareChartDataSet to the flow
 * comparison table and the summaries. Each entry is read once and then removed; a session without an
 * entry gives null, and the readers then keep what they have.
 */
public final class TransmitFlowCompareData
{
    private static TransmitFlowCompareData transmitData = null;
    
    private  Map<Long, List<FlowCompareForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<FlowCompareForm>>());

    private TransmitFlowCompareData()
    {
    }

    public static synchronized TransmitFlowCompareData getInstance()
    {
        if (null == transmitData)
        {
            transmitData=new TransmitFlowCompareData();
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
