/*
 * Stand-in for the host product's northbound zone management service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.List;
import java.util.Map;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

/**
 * Zone management for other modules ("ddosApp/zoneMgrNorthSerice", name as the product spells it).
 */
public interface IZoneMgrNorthSerice {
    /**
     * @param deviceId device moId
     * @return ids of the zones linked to the device
     */
    List<Long> getZoneByDev(long deviceId);

    /**
     * @param zoneIds zone ids
     * @param isAdmin whether the user is an administrator
     * @param userId user id
     * @return moIds of the devices linked to any of the zones that the user may see
     */
    List<Long> getDevByZone4Secutity(List<Long> zoneIds, Boolean isAdmin, Long userId);

    /**
     * @param zoneId zone id
     * @param isAdmin whether the user is an administrator
     * @param userId user id
     * @return moIds of the devices linked to the zone that the user may see
     */
    List<Long> getDevByZone4Secutity(Long zoneId, Boolean isAdmin, Long userId);

    /**
     * Adds a fingerprint entry of a zone on a device.
     *
     * @return 0 when it was added, otherwise an error code
     */
    Integer addZoneFingerItem(Long zoneId, long deviceId, ZoneFingerPrintForm zoneFingerPrintForm);

    /**
     * Adds black-list entries to zones.
     *
     * @param blacklistForms entries
     */
    void addBlackListItems(List<ZoneBlacklistForm> blacklistForms);

    /**
     * @param zoneId zone id
     * @param deviceId device moId
     * @return the services of the zone deployed on the device
     */
    List<ZoneServiceForm> getBizByZoneId(Long zoneId, Long deviceId);

    /**
     * @param zoneId zone id
     * @param ddosType "0" clean devices, "1" detect devices, "" all devices
     * @return the services of the zone deployed on those devices
     */
    List<ZoneServiceForm> getBizByZoneId(Long zoneId, String ddosType);

    /**
     * @param serviceId service id
     * @return the service, or null when it does not exist
     */
    ZoneServiceForm getBizTypeById(Long serviceId);

    /**
     * @param deviceId device moId
     * @param zoneId zone id
     * @param serviceId service id, 0 for all services of the zone
     * @return user-defined DNS types: code to name
     */
    Map<Long, String> getUserDefDnsTypeCode(Long deviceId, Long zoneId, Long serviceId);

    /**
     * @param zoneId zone id
     * @param deviceIp management IP address of the device
     * @param protocol protocol number
     * @param port port
     * @return the service of the zone on the device with that protocol and port, or null
     */
    ZoneServiceForm getZoneServiceFormByProtocolAndPort(Long zoneId, String deviceIp, Integer protocol, Integer port);
}
