package com.hs.atic.analysis.report.flux.fluxdistribute;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the flux distribution rows of a report session from the distribution charts to the
 * distribution tables, inbound (InFluxDistributeDataSet to InTabFluxDistributeDataSet) and outbound
 * (OutFluxDistributeDataSet to OutTabFluxDistributeDataSet) kept apart. Each entry is read once and
 * then removed; a session without an entry gives null.
 */
public final class TransmitFluxDistributeData
{
    private static TransmitFluxDistributeData transmitData = null;
    
    private Map<Long, List<FluxDistribute>> inFluxDataMap = Collections.synchronizedMap(new HashMap<Long, List<FluxDistribute>>());
    
    private Map<Long, List<FluxDistribute>> outFluxDataMap = Collections.synchronizedMap(new HashMap<Long, List<FluxDistribute>>());

    private TransmitFluxDistributeData()
    {
    }

    public static synchronized TransmitFluxDistributeData getInstance()
    {
        if (null == transmitData)
        {
            transmitData = new TransmitFluxDistributeData();
        }
        return transmitData;
    }

    public List<FluxDistribute> getInFluxDataList(Long sessionId)
    {
        return inFluxDataMap.get(sessionId);
    }
    
    public void addInFluxDataList(List<FluxDistribute> dataList, Long sessionId)
    {
        inFluxDataMap.put(sessionId, dataList);
    }

    public void removeInFluxData(Long sessionId)
    {
        inFluxDataMap.remove(sessionId);
    }

    public List<FluxDistribute> getOutFluxDataList(Long sessionId)
    {
        return outFluxDataMap.get(sessionId);
    }
    
    public void addOutFluxDataList(List<FluxDistribute> dataList, Long sessionId)
    {
        outFluxDataMap.put(sessionId, dataList);
    }

    public void removeOutFluxData(Long sessionId)
    {
        outFluxDataMap.remove(sessionId);
    }
}
