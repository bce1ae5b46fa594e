/*
 * Stand-in for the zone server ("AticZone/zoneService"): the zones of the data tables (see
 * ZoneStore: zones.csv, zoneIps.csv, zoneDevices.csv) plus the zones saved through the program,
 * kept in memory. A zone is "deployed" on the devices it is linked to (ddosApp/zoneDeviceService);
 * a user who is not an administrator sees the zones that list him and the zones he saved.
 * Unknown zone ids give null, and the default zone id 1 is given for an address no zone holds.
 */
package standin.aticzone;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import standin.neglobalapp.AticDeviceService;

/**
 * Zones and their IP segments; queries with the keys sortName, sortType, zoneName (part of the
 * name, any case), zoneType, deviceId, deviceType, currentUserId and currentUserIsAdmin.
 */
public class ZoneService implements IZoneService {
    /** The default zone. */
    private static final long DEFAULT_ZONE_ID = 1L;

    private static ZoneStore store() {
        return ZoneStore.current();
    }

    public ZoneInfoForm getById(Long zoneId) {
        ZoneStore.Zone zone = store().zone(zoneId);
        return null == zone ? null : zone.getForm();
    }

    public ZoneInfoForm getZoneNOIpById(Long zoneId) {
        ZoneInfoForm form = getById(zoneId);
        if (null != form) {
            form.setZoneIpFormList(null);
            form.setZoneListIpFormList(null);
        }
        return form;
    }

    public ZoneInfoForm getZoneByName(String zoneName) {
        ZoneStore.Zone zone = store().zoneByName(zoneName);
        return null == zone ? null : zone.getForm();
    }

    public List<ZoneInfoForm> getAll() {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            forms.add(zone.getForm());
        }
        return forms;
    }

    public List<ZoneIpForm> findIpByZoneId(Long zoneId) {
        ZoneInfoForm form = getById(zoneId);
        return null == form ? new ArrayList<ZoneIpForm>() : form.getZoneIpFormList();
    }

    public List<ZoneListIpForm> getListIpByZoneId(Long zoneId) {
        ZoneInfoForm form = getById(zoneId);
        return null == form ? new ArrayList<ZoneListIpForm>() : form.getZoneListIpFormList();
    }

    public List<ZoneIpForm> findExistIp(ZoneIpForm zoneIpForm) {
        String[] probe = null != zoneIpForm.getStartIp() && null != zoneIpForm.getEndIp()
            ? new String[] {zoneIpForm.getStartIp(), zoneIpForm.getEndIp()} : ZoneStore.range(zoneIpForm);
        List<ZoneIpForm> found = new ArrayList<ZoneIpForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            for (ZoneIpForm ip : zone.getForm().getZoneIpFormList()) {
                if (IPUtil4Atic.isCrossIpRange(probe, ZoneStore.range(ip))) {
                    ip.setZoneId(zone.getId());
                    found.add(ip);
                }
            }
        }
        return found;
    }

    public List<ZoneListIpForm> findExistSigIp(String ip, boolean isIpv4) {
        List<ZoneListIpForm> found = new ArrayList<ZoneListIpForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            for (ZoneListIpForm listIp : zone.getForm().getZoneListIpFormList()) {
                if (ZoneStore.isSingle(listIp, ip)) {
                    found.add(listIp);
                }
            }
        }
        return found;
    }

    public void delZoneListIpByIp(String ip) {
        store().removeSingleListIps(ip);
    }

    public void saveZoneListIps(List<ZoneListIpForm> zoneListIpForms, Long zoneId) {
        store().addListIps(zoneListIpForms, zoneId);
    }

    public Long saveZone(ZoneInfoForm zoneForm, long userId, boolean isNew) {
        return store().saveZone(zoneForm, userId, isNew);
    }

    public boolean isZoneNameExists(String zoneName, long zoneId) {
        ZoneStore.Zone zone = store().zoneByName(zoneName);
        return null != zone && zone.getId() != zoneId;
    }

    public String delZoneByNameForRestIf(String zoneName) {
        ZoneStore.Zone zone = store().zoneByName(zoneName);
        if (null == zone) {
            return "the zone " + zoneName + " does not exist";
        }
        if (ZoneStore.ZONE_TYPE_DEFAULT == zone.getForm().getZoneType()) {
            return "the default zone " + zoneName + " can not be deleted";
        }
        store().deleteZone(zone.getId());
        return "success";
    }

    public long getZoneIdByIp(String ip) {
        String[] probe = {ip, ip};
        for (ZoneStore.Zone zone : store().zones()) {
            for (ZoneIpForm segment : zone.getForm().getZoneIpFormList()) {
                if (IPUtil4Atic.isCrossIpRange(probe, ZoneStore.range(segment))) {
                    return zone.getId();
                }
            }
        }
        return DEFAULT_ZONE_ID;
    }

    public List<ZoneInfoForm> getDeployDefaultZoneByDeviceIdForRestIf(Long deviceId) {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            if (ZoneStore.ZONE_TYPE_DEFAULT == zone.getForm().getZoneType()
                && store().deviceIds(zone.getId()).contains(deviceId)) {
                forms.add(zone.getForm());
            }
        }
        return forms;
    }

    public ZoneInfoForm getZoneByDefPolForRestIf(String mbps, String pps, String newConn, String currConn,
        String httpQps) {
        String[] wanted = {mbps, pps, newConn, currConn, httpQps};
        for (ZoneStore.Zone zone : store().zones()) {
            String[] policy = zone.getDefPolicy();
            boolean same = true;
            for (int i = 0; i < wanted.length && same; i++) {
                same = sameNumber(wanted[i], policy[i]);
            }
            if (same) {
                return zone.getForm();
            }
        }
        return null;
    }

    public Boolean isDefaultZone(Long zoneId) {
        ZoneStore.Zone zone = store().zone(zoneId);
        return null != zone && ZoneStore.ZONE_TYPE_DEFAULT == zone.getForm().getZoneType();
    }

    public Boolean isExistConn(Long zoneId, Long deviceId) {
        return store().deviceIds(zoneId).contains(deviceId);
    }

    public Paging getPageDeployZoneInfo(Map<String, String> queryMap, int start, int pageSize) {
        return page(queryMap, start, pageSize);
    }

    public Paging getConnectZoneInfo(Map<String, String> queryMap, int start, int pageSize) {
        return page(queryMap, start, pageSize);
    }

    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> rows = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            if (matches(zone, queryMap)) {
                rows.add(zone.getForm());
            }
        }
        return ZoneStore.page(rows, queryMap.get("sortName"), queryMap.get("sortType"), start, pageSize);
    }

    public Paging getReportZoneInfoByDeviceTypeAndInfo(Map<String, String> queryMap, int start, int pageSize) {
        return page(queryMap, start, pageSize);
    }

    public Paging getReportZoneInfoByDeviceIdAndInfo(Map<String, String> queryMap, int start, int pageSize) {
        return page(queryMap, start, pageSize);
    }

    public List<ZoneInfoForm> getDeployZoneInfoByDeviceType(long userId, Boolean isAdmin, int deviceType) {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            if (zone.isVisible(userId, isAdmin) && deployedOn(zone, null, deviceType)) {
                forms.add(zone.getForm());
            }
        }
        return forms;
    }

    public List<ZoneInfoForm> getDeployZoneInfoByDeviceId(long userId, Boolean isAdmin, Long deviceId) {
        List<ZoneInfoForm> forms = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            if (zone.isVisible(userId, isAdmin) && deployedOn(zone, deviceId, -1)) {
                forms.add(zone.getForm());
            }
        }
        return forms;
    }

    /**
     * One page of the deployed zones that match the query.
     */
    private Paging page(Map<String, String> queryMap, int start, int pageSize) {
        Long deviceId = queryMap.containsKey("deviceId") ? Long.valueOf(ZoneStore.toLong(queryMap.get("deviceId"),
            -1)) : null;
        int deviceType = (int) ZoneStore.toLong(queryMap.get("deviceType"), -1);
        List<ZoneInfoForm> rows = new ArrayList<ZoneInfoForm>();
        for (ZoneStore.Zone zone : store().zones()) {
            if (matches(zone, queryMap) && deployedOn(zone, deviceId, deviceType)) {
                rows.add(zone.getForm());
            }
        }
        return ZoneStore.page(rows, queryMap.get("sortName"), queryMap.get("sortType"), start, pageSize);
    }

    /**
     * Whether a zone matches the user, name and type keys of a query.
     */
    private static boolean matches(ZoneStore.Zone zone, Map<String, String> queryMap) {
        String userId = queryMap.get("currentUserId");
        Long user = null == userId ? null : Long.valueOf(ZoneStore.toLong(userId, -1));
        if (!zone.isVisible(user, "true".equalsIgnoreCase(queryMap.get("currentUserIsAdmin")))) {
            return false;
        }
        ZoneInfoForm form = zone.getForm();
        String zoneName = queryMap.get("zoneName");
        if (null != zoneName && !zoneName.isEmpty() && (null == form.getZoneName()
            || !form.getZoneName().toLowerCase().contains(zoneName.toLowerCase()))) {
            return false;
        }
        String zoneType = queryMap.get("zoneType");
        return null == zoneType || zoneType.isEmpty() || ZoneStore.toLong(zoneType, -1) == form.getZoneType();
    }

    /**
     * Whether a zone is linked to a device, to one device, or to a device of a kind.
     *
     * @param zone zone
     * @param deviceId device moId, null for any
     * @param deviceType 0 clean devices (ddosType 0 or 2), 1 detect devices (ddosType 1 or 2), -1 any
     * @return whether it is
     */
    private static boolean deployedOn(ZoneStore.Zone zone, Long deviceId, int deviceType) {
        for (Long linked : ZoneStore.current().deviceIds(zone.getId())) {
            if (null != deviceId && !deviceId.equals(linked)) {
                continue;
            }
            if (deviceType < 0) {
                return true;
            }
            Map<String, String> device = AticDeviceService.row(linked);
            long ddosType = null == device ? -1 : AticDeviceService.toLong(device.get("ddosType"), 0);
            if (ddosType == 2 || ddosType == deviceType) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameNumber(String wanted, String value) {
        if (null == wanted || null == value || value.isEmpty()) {
            return false;
        }
        try {
            return new BigDecimal(wanted.trim()).compareTo(new BigDecimal(value.trim())) == 0;
        } catch (NumberFormatException e) {
            return wanted.trim().equals(value.trim());
        }
    }
}
