package com.hs.atic.sdk.zone.service;

import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * Protected zones (users) and their IP segments ("AticZone/zoneService").
 * <p>
 * Query maps use the keys sortName, sortType, zoneName, zoneType, deviceId, deviceType, currentUserId and
 * currentUserIsAdmin; paged queries return rows of {@link ZoneInfoForm}.
 */
public interface IZoneService {
    /**
     * @param zoneId zone id
     * @return the zone with its IP segments, or null when it does not exist
     */
    ZoneInfoForm getById(Long zoneId);

    /**
     * @param zoneId zone id
     * @return the zone without its IP segments, or null when it does not exist
     */
    ZoneInfoForm getZoneNOIpById(Long zoneId);

    /**
     * @param zoneName zone name
     * @return the zone, or null when no zone has that name
     */
    ZoneInfoForm getZoneByName(String zoneName);

    /**
     * @return all zones
     */
    List<ZoneInfoForm> getAll();

    /**
     * @param zoneId zone id
     * @return the IP segments of the zone
     */
    List<ZoneIpForm> findIpByZoneId(Long zoneId);

    /**
     * @param zoneId zone id
     * @return the ranges entered for the zone, included and excluded
     */
    List<ZoneListIpForm> getListIpByZoneId(Long zoneId);

    /**
     * Stored IP segments that overlap the range [startIp, endIp] of the probe.
     *
     * @param zoneIpForm probe
     * @return overlapping segments, each with its zone id
     */
    List<ZoneIpForm> findExistIp(ZoneIpForm zoneIpForm);

    /**
     * Entered ranges that hold exactly one address.
     *
     * @param ip address
     * @param isIpv4 whether the address is IPv4
     * @return the matching ranges
     */
    List<ZoneListIpForm> findExistSigIp(String ip, boolean isIpv4);

    /**
     * Removes the single-address ranges of an address.
     *
     * @param ip address
     */
    void delZoneListIpByIp(String ip);

    /**
     * Adds entered ranges to a zone.
     *
     * @param zoneListIpForms ranges
     * @param zoneId zone id
     */
    void saveZoneListIps(List<ZoneListIpForm> zoneListIpForms, Long zoneId);

    /**
     * Saves a zone with its IP segments and entered ranges.
     *
     * @param zoneForm zone
     * @param userId id of the user who saves it
     * @param isNew true to create it, false to update the zone with its id
     * @return the zone id
     */
    Long saveZone(ZoneInfoForm zoneForm, long userId, boolean isNew);

    /**
     * @param zoneName zone name
     * @param zoneId id of a zone to leave out of the check (0 for none)
     * @return whether another zone has the name
     */
    boolean isZoneNameExists(String zoneName, long zoneId);

    /**
     * Deletes a zone by name (REST interface).
     *
     * @param zoneName zone name
     * @return "success", or the reason of the failure
     */
    String delZoneByNameForRestIf(String zoneName);

    /**
     * @param ip address
     * @return id of the zone that holds the address; 1 (the default zone) when none does
     */
    long getZoneIdByIp(String ip);

    /**
     * @param deviceId device moId
     * @return the default zones deployed on the device (REST interface)
     */
    List<ZoneInfoForm> getDeployDefaultZoneByDeviceIdForRestIf(Long deviceId);

    /**
     * The zone whose default defence policy has these thresholds (REST interface).
     *
     * @return the zone, or null
     */
    ZoneInfoForm getZoneByDefPolForRestIf(String mbps, String pps, String newConn, String currConn,
        String httpQps);

    /**
     * @param zoneId zone id
     * @return whether the zone is a default zone
     */
    Boolean isDefaultZone(Long zoneId);

    /**
     * @param zoneId zone id
     * @param deviceId device moId
     * @return whether the zone is linked to the device
     */
    Boolean isExistConn(Long zoneId, Long deviceId);

    /**
     * Zones deployed on devices, one page.
     */
    Paging getPageDeployZoneInfo(Map<String, String> queryMap, int start, int pageSize);

    /**
     * Zones linked to a device (key deviceId), one page.
     */
    Paging getConnectZoneInfo(Map<String, String> queryMap, int start, int pageSize);

    /**
     * All zones the user may see, one page.
     */
    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    /**
     * Zones deployed on devices of one kind (key deviceType: 0 clean, 1 detect), one page.
     */
    Paging getReportZoneInfoByDeviceTypeAndInfo(Map<String, String> queryMap, int start, int pageSize);

    /**
     * Zones deployed on one device (key deviceId), one page.
     */
    Paging getReportZoneInfoByDeviceIdAndInfo(Map<String, String> queryMap, int start, int pageSize);

    /**
     * @param userId user id
     * @param isAdmin whether the user is an administrator (sees every zone)
     * @param deviceType 0 clean devices, 1 detect devices
     * @return the zones the user may see that are deployed on devices of that kind
     */
    List<ZoneInfoForm> getDeployZoneInfoByDeviceType(long userId, Boolean isAdmin, int deviceType);

    /**
     * @param userId user id
     * @param isAdmin whether the user is an administrator (sees every zone)
     * @param deviceId device moId
     * @return the zones the user may see that are deployed on the device
     */
    List<ZoneInfoForm> getDeployZoneInfoByDeviceId(long userId, Boolean isAdmin, Long deviceId);
}
