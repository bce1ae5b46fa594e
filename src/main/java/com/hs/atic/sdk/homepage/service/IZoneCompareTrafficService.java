package com.hs.atic.sdk.homepage.service;

import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;

import java.util.List;

/**
 * Recent traffic of zones on devices ("AticAnalysis/zoneCompareTrafficServiceImpl").
 */
public interface IZoneCompareTrafficService {
    /**
     * @param key device, zone and optional zone IP address
     * @return the recent traffic samples
     */
    List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey key);
}
