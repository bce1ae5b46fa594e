package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.sdk.analysis.form.DnsTopNForm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one list of DnsTopNForm per session id. Adding a list for a session replaces any list
 * already held for it.
 * Store of the HTTPS source IP (outbound) top-N, topn type 4.
 */
public final class HttpsSrcOutTopNStaticData {
    
    private static HttpsSrcOutTopNStaticData data = null;
    
    private Map<Long,List<DnsTopNForm>> dataMap = Collections.synchronizedMap(new HashMap<Long,List<DnsTopNForm>>());
    
    private HttpsSrcOutTopNStaticData() {
        
    }
    
    /**
     * 单例模式
     */
    public static synchronized HttpsSrcOutTopNStaticData getInstance(){
        if (null == data) {
            data = new HttpsSrcOutTopNStaticData();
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
