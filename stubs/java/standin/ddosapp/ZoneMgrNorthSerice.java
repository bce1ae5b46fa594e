/*
 * Stand-in for the anti-DDoS server's zone management for other modules ("ddosApp/zoneMgrNorthSerice",
 * spelt as the product spells it): zones, their device links and services come from the zone store
 * (standin.aticzone.ZoneStore: zoneDevices.csv, zoneServices.csv and what was saved); user-defined
 * DNS types are inventory, read afresh on each call from the data table
 *  dnsTypes.csv: deviceId, zoneId, serviceId, code, name.
 * Fingerprint and black-list entries added to zones are kept in the zone store.
 */
package standin.ddosapp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;

import standin.StandinData;
import standin.aticzone.ZoneStore;
import standin.neglobalapp.AticDeviceService;

/**
 * Zones, devices and services as other modules ask for them.
 */
public class ZoneMgrNorthSerice implements IZoneMgrNorthSerice {
    /** Error code of a zone that does not exist. */
    private static final int ZONE_NOT_EXIST = 570609;

    /** Service protocols by their number (1 TCP, 2 UDP, 3 HTTP ...). */
    private static final List<String> PROTOCOLS = Collections.unmodifiableList(Arrays.asList(
        "DEFAULT", "TCP", "UDP", "HTTP", "HTTPS", "TCP_DNS", "UDP_DNS", "SIP", "Other"));

    public List<Long> getZoneByDev(long deviceId) {
        ZoneStore store = ZoneStore.current();
        List<Long> zoneIds = new ArrayList<Long>();
        for (ZoneStore.Zone zone : store.zones()) {
            if (store.deviceIds(zone.getId()).contains(deviceId)) {
                zoneIds.add(zone.getId());
            }
        }
        return zoneIds;
    }

    /**
     * @return the devices the user may see that are linked to a zone he may see
     */
    public List<Long> getDevByZone4Secutity(List<Long> zoneIds, Boolean isAdmin, Long userId) {
        ZoneStore store = ZoneStore.current();
        boolean admin = Boolean.TRUE.equals(isAdmin);
        Set<Long> deviceIds = new LinkedHashSet<Long>();
        if (null == zoneIds) {
            return new ArrayList<Long>();
        }
        for (Long zoneId : zoneIds) {
            ZoneStore.Zone zone = store.zone(zoneId);
            if (null == zone || !zone.isVisible(userId, admin)) {
                continue;
            }
            for (Long deviceId : store.deviceIds(zoneId)) {
                Map<String, String> device = AticDeviceService.row(deviceId);
                if (admin || (null != device && AticDeviceService.isVisible(device, userId))) {
                    deviceIds.add(deviceId);
                }
            }
        }
        return new ArrayList<Long>(deviceIds);
    }

    public List<Long> getDevByZone4Secutity(Long zoneId, Boolean isAdmin, Long userId) {
        return getDevByZone4Secutity(Collections.singletonList(zoneId), isAdmin, userId);
    }

    /**
     * @return 0, or 570609 when the zone does not exist
     */
    public Integer addZoneFingerItem(Long zoneId, long deviceId, ZoneFingerPrintForm zoneFingerPrintForm) {
        ZoneStore store = ZoneStore.current();
        if (null == store.zone(zoneId)) {
            return ZONE_NOT_EXIST;
        }
        zoneFingerPrintForm.setZoneId(zoneId);
        zoneFingerPrintForm.setDevId(deviceId);
        store.addFingerPrint(zoneFingerPrintForm);
        return 0;
    }

    public void addBlackListItems(List<ZoneBlacklistForm> blacklistForms) {
        ZoneStore store = ZoneStore.current();
        for (ZoneBlacklistForm item : blacklistForms) {
            if (null != store.zone(item.getZoneId())) {
                store.addBlacklist(item);
            }
        }
    }

    /**
     * @param zoneId zone id; null or 0 or less for every zone
     */
    public List<ZoneServiceForm> getBizByZoneId(Long zoneId, Long deviceId) {
        List<ZoneServiceForm> services = new ArrayList<ZoneServiceForm>();
        for (ZoneStore.Service service : ZoneStore.current().services()) {
            ZoneServiceForm form = service.getForm();
            if (inZone(service, zoneId) && form.getDeviceId().equals(deviceId)) {
                services.add(form);
            }
        }
        return services;
    }

    /**
     * @param zoneId zone id; null or 0 or less for every zone
     */
    public List<ZoneServiceForm> getBizByZoneId(Long zoneId, String ddosType) {
        long kind = ZoneStore.toLong(ddosType, -1);
        List<ZoneServiceForm> services = new ArrayList<ZoneServiceForm>();
        for (ZoneStore.Service service : ZoneStore.current().services()) {
            ZoneServiceForm form = service.getForm();
            if (!inZone(service, zoneId)) {
                continue;
            }
            Map<String, String> device = AticDeviceService.row(form.getDeviceId());
            long deviceKind = null == device ? -1 : AticDeviceService.toLong(device.get("ddosType"), 0);
            if (kind < 0 || deviceKind == kind || (null != device && deviceKind == 2)) {
                services.add(form);
            }
        }
        return services;
    }

    public ZoneServiceForm getBizTypeById(Long serviceId) {
        for (ZoneStore.Service service : ZoneStore.current().services()) {
            ZoneServiceForm form = service.getForm();
            if (form.getPkid().equals(serviceId)) {
                return form;
            }
        }
        return null;
    }

    /**
     * @return code to name, by code
     */
    public Map<Long, String> getUserDefDnsTypeCode(Long deviceId, Long zoneId, Long serviceId) {
        Map<Long, String> types = new TreeMap<Long, String>();
        if (null == deviceId || null == zoneId) {
            return types;
        }
        for (Map<String, String> row : StandinData.read("dnsTypes")) {
            boolean matches = ZoneStore.toLong(row.get("deviceId"), -1) == deviceId.longValue()
                && ZoneStore.toLong(row.get("zoneId"), -1) == zoneId.longValue()
                && (null == serviceId || 0 == serviceId.longValue()
                    || ZoneStore.toLong(row.get("serviceId"), -1) == serviceId.longValue());
            if (matches) {
                types.put(ZoneStore.toLong(row.get("code"), 0), row.get("name"));
            }
        }
        return types;
    }

    /**
     * @param protocol 0 DEFAULT, 1 TCP, 2 UDP, 3 HTTP, 4 HTTPS, 5 TCP_DNS, 6 UDP_DNS, 7 SIP, 8 Other
     */
    public ZoneServiceForm getZoneServiceFormByProtocolAndPort(Long zoneId, String deviceIp, Integer protocol,
        Integer port) {
        Long deviceId = new AticDeviceService().getMoidByIP(deviceIp);
        if (null == deviceId || null == protocol || protocol < 0 || protocol >= PROTOCOLS.size()) {
            return null;
        }
        for (ZoneStore.Service service : ZoneStore.current().services()) {
            ZoneServiceForm form = service.getForm();
            if (null != zoneId && service.getZoneId() == zoneId.longValue() && deviceId.equals(form.getDeviceId())
                && PROTOCOLS.get(protocol).equalsIgnoreCase(form.getProtocol())
                && (null == port ? null == service.getPort() : port.equals(service.getPort()))) {
                return form;
            }
        }
        return null;
    }

    private static boolean inZone(ZoneStore.Service service, Long zoneId) {
        return null == zoneId || zoneId.longValue() <= 0 || service.getZoneId() == zoneId.longValue();
    }
}
