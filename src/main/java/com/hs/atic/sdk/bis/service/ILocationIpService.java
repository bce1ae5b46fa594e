package com.hs.atic.sdk.bis.service;

import com.hs.atic.sdk.bis.form.LocationIpForm;

import java.util.List;

/**
 * Address ranges of the custom IP locations ("AticBis/locationIpService").
 */
public interface ILocationIpService {
    /**
     * @return the ranges of every custom location
     */
    List<LocationIpForm> getAllLocationIp();

    /**
     * @param locationId location id
     * @return the ranges of that location
     */
    List<LocationIpForm> getLocationIpByLocId(Long locationId);
}
