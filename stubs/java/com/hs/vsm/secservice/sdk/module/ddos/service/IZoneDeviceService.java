/*
 * Stand-in for the host product's zone-device link service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.List;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

/**
 * Links between zones and devices ("ddosApp/zoneDeviceService").
 */
public interface IZoneDeviceService {
    /**
     * @param zoneId zone id
     * @param deviceId device moId
     * @return the link, or null when the zone is not linked to the device
     */
    ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId);

    /**
     * @param zoneId zone id
     * @return the links of the zone
     */
    List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId);
}
