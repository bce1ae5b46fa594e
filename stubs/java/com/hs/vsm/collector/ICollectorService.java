/*
 * Stand-in for the host product's collector service interface (outside code).
 */
package com.hs.vsm.collector;

import java.util.List;
import java.util.Map;

import com.hs.vsm.collector.entity.CollectorInfo;

/**
 * The collectors ("collectorApp/collectorService").
 */
public interface ICollectorService {
    /**
     * @param queryMap keys currentUserId and currentUserIsAdmin
     * @return the collectors the user may see
     */
    List<CollectorInfo> listCollector(Map<String, String> queryMap);

    /**
     * @param collectorId collector id
     * @return the collector, or null when it does not exist
     */
    CollectorInfo getCollectorInfo(Long collectorId);
}
