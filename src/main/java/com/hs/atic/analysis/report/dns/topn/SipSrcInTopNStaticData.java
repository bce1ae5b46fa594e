package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.sdk.analysis.form.DnsTopNForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one list of DnsTopNForm per session id. Adding a list for a session replaces any list
 * already held for it.
 * Store of the SIP source IP (inbound) top-N, topn type 11.
 */
public final class SipSrcInTopNStaticData {
    
    private static SipSrcInTopNStaticData data = null;
    
    private Map<Long,List<DnsTopNForm>> dataMap = Collections.synchronizedMap(new HashMap<Long,List<DnsTopNForm>>());
    
    private SipSrcInTopNStaticData() {
        
    }
    
    /**
     * 单例模式
     */
    public static synchronized SipSrcInTopNStaticData getInstance(){
        if (null == data) {
            data = new SipSrcInTopNStaticData();
        }
        return data;
    }
    
    public Map<Long,List<DnsTopNForm>> getDataList(){
        return dataMap;
    }
    
    public void addDataList(List<DnsTopNForm> dataList, Long sessionId){
        
        dataMap.put(sessionId, dataList);
    }
    
    public void removeData(Long sessionId){
        
        dataMap.remove(sessionId);
    }
}
