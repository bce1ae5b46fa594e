/*
 * Stand-in for the host product's zone policy deployment service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.List;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;

/**
 * Deploys zone policies to devices ("ddosApp/zonePolicyMgrService").
 */
public interface IZonePolicyMgrService {
    /**
     * Deploys the policies of zones to their devices.
     *
     * @param zoneIds zone ids
     * @param deployTime time of the deployment, in seconds
     * @param deviceIds devices to deploy to, null for all devices of each zone
     * @param isAsync whether to return before the devices answer
     */
    void deploy(List<Long> zoneIds, long deployTime, List<Long> deviceIds, boolean isAsync);

    /**
     * @param zoneId zone id
     * @return the result of the last deployment on each device of the zone
     */
    List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long zoneId);
}
