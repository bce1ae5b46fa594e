package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * Traffic anomalies reported by network traffic analysers ("AticBis/nfaAnomalyService").
 */
public interface INfaAnomalyService {
    /**
     * One page of anomalies.
     *
     * @param queryMap conditions: startTime, endTime, devIp, detail, sortName, sortType,
     *        currentUserId, currentUserIsAdmin
     * @param start index of the first row
     * @param pageSize rows per page
     * @return the rows (NfaAnomalyEntity) and the total count
     */
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    /**
     * @param ids anomaly ids separated by commas
     * @return those anomalies
     */
    List<NfaAnomalyEntity> getLogsByIdS(String ids);

    /**
     * @param nfaId anomaly id
     * @return the anomaly's text, or null if there is none
     */
    String queryNfaDetailById(Long nfaId);
}
