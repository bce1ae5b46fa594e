package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;

import java.util.List;

/**
 * Recent traffic of device interfaces ("AticAnalysis/devIfTrafficServiceImpl").
 */
public interface IDevIfTrafficService {
    /**
     * @param key device and interface
     * @return the recent traffic samples
     */
    List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey key);
}
