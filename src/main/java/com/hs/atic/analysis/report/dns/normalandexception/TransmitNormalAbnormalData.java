package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the normal/abnormal rows of a report session from NormalAbnormalChartDataSet to
 * NormalAbnormalTableDataSet. Each entry is read once and then removed; a session without an entry
 * gives null, and the table then keeps what it has.
 */
public final class TransmitNormalAbnormalData
{
    private static TransmitNormalAbnormalData transmitData = null;
    
    private final Map<Long, List<NormalAbnormalForm>> formDataMap = Collections.synchronizedMap(new HashMap<Long, List<NormalAbnormalForm>>());

    private TransmitNormalAbnormalData()
    {
    }

    public static synchronized TransmitNormalAbnormalData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitNormalAbnormalData();
        }
        return transmitData;
    }

    public List<NormalAbnormalForm> getDataList(Long sessionId)
    {
        return formDataMap.get(sessionId);
    }
    
    public void addDataList(List<NormalAbnormalForm> dataList, Long sessionId)
    {
        formDataMap.put(sessionId, dataList);
    }

    public void removeData(Long sessionId)
    {
        formDataMap.remove(sessionId);
    }
}
