/*
 * The one store of the zone stand-ins ("AticZone/zoneService" and the "ddosApp/..." zone
 * services): the zones and what belongs to them (IP ranges, device links, services, policies,
 * deployment results, fingerprint and black-list entries). Zones of the data tables are read
 * afresh on each call; what the program creates or changes is kept in memory on top of them, one
 * store per data folder (so a test with its own folder starts clean). Data tables:
 *  zones.csv: zoneId, moId (empty: the zone id), zoneName, zoneDesc, zoneType (1 default, 2 custom,
 *      3 signature recognition), contact, telephone, mobile, post, email, address, remark, userIds
 *      (ids of the users who are not administrators and may see the zone, separated by ';'), mbps,
 *      pps, newConn, currConn, httpQps (thresholds of the zone's default defence policy);
 *  zoneIps.csv: zoneId, zoneIp, mask, ipType (0 or empty: included, 1: excluded);
 *  zoneDevices.csv: zoneId, deviceId, vpnName (the devices the zones are deployed on);
 *  zoneServices.csv: pkid, zoneId, deviceId, serviceName, protocol (DEFAULT, TCP, UDP, HTTP, HTTPS,
 *      TCP_DNS, UDP_DNS, SIP or Other), port (the services protected in a zone on a device).
 */
package standin.aticzone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.beanutils.PropertyUtils;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import standin.StandinData;

/**
 * Zones, their IP ranges, device links and services: data tables plus what was saved.
 */
public final class ZoneStore {
    /** Zone type of a default zone. */
    public static final int ZONE_TYPE_DEFAULT = 1;

    /** The stores, by data folder. */
    private static final Map<String, ZoneStore> STORES = new HashMap<String, ZoneStore>();

    /** Zones created or changed through the program, by id. */
    private final Map<Long, Zone> savedZones = new TreeMap<Long, Zone>();

    /** Ids of deleted zones. */
    private final Set<Long> deletedZones = new HashSet<Long>();

    /** Device links set through the program, by zone id (they replace the data table's). */
    private final Map<Long, List<ZoneDeviceForm>> savedLinks = new HashMap<Long, List<ZoneDeviceForm>>();

    /** Services added through the program. */
    private final List<Service> addedServices = new ArrayList<Service>();

    /** Defence mode of the zone policies, by zone id. */
    private final Map<Long, Integer> defendModes = new HashMap<Long, Integer>();

    /** Result of the last deployment, by zone id and device id. */
    private final Map<Long, Map<Long, ZoneDeviceDeployStatusForm>> deployResults =
        new HashMap<Long, Map<Long, ZoneDeviceDeployStatusForm>>();

    /** Fingerprint entries added to zones. */
    private final List<ZoneFingerPrintForm> fingerPrints = new ArrayList<ZoneFingerPrintForm>();

    /** Black-list entries added to zones. */
    private final List<ZoneBlacklistForm> blacklists = new ArrayList<ZoneBlacklistForm>();

    private ZoneStore() {
    }

    /**
     * The store of the current data folder.
     *
     * @return store
     */
    public static ZoneStore current() {
        String key = StandinData.dir().getAbsolutePath();
        synchronized (STORES) {
            ZoneStore store = STORES.get(key);
            if (null == store) {
                store = new ZoneStore();
                STORES.put(key, store);
            }
            return store;
        }
    }

    /**
     * A zone and what the zone server keeps beside the form.
     */
    public static final class Zone {
        /** the zone, with its IP segments and entered ranges */
        private final ZoneInfoForm form;

        /** users who are not administrators and may see the zone */
        private final Set<Long> userIds;

        /** thresholds of the default defence policy: mbps, pps, newConn, currConn, httpQps */
        private final String[] defPolicy;

        Zone(ZoneInfoForm form, Set<Long> userIds, String[] defPolicy) {
            this.form = form;
            this.userIds = userIds;
            this.defPolicy = defPolicy;
        }

        /**
         * @return a copy of the zone form
         */
        public ZoneInfoForm getForm() {
            return copy(form);
        }

        /**
         * @return zone id
         */
        public long getId() {
            return form.getZoneId();
        }

        /**
         * @return thresholds of the default defence policy: mbps, pps, newConn, currConn, httpQps
         */
        public String[] getDefPolicy() {
            return defPolicy.clone();
        }

        /**
         * Whether a user may see the zone.
         *
         * @param userId user id, null for any user
         * @param isAdmin whether the user is an administrator
         * @return whether the user may see it
         */
        public boolean isVisible(Long userId, Boolean isAdmin) {
            return null == userId || Boolean.TRUE.equals(isAdmin) || userIds.contains(userId);
        }
    }

    /**
     * A service of a zone on a device.
     */
    public static final class Service {
        private final long zoneId;

        private final ZoneServiceForm form;

        private final Integer port;

        Service(long zoneId, ZoneServiceForm form, Integer port) {
            this.zoneId = zoneId;
            this.form = form;
            this.port = port;
        }

        public long getZoneId() {
            return zoneId;
        }

        /**
         * @return a copy of the service form
         */
        public ZoneServiceForm getForm() {
            ZoneServiceForm result = new ZoneServiceForm();
            result.setPkid(form.getPkid());
            result.setServiceName(form.getServiceName());
            result.setProtocol(form.getProtocol());
            result.setDeviceId(form.getDeviceId());
            return result;
        }

        public Integer getPort() {
            return port;
        }
    }

    // ------------------------------------------------------------------ zones

    /**
     * All zones, by id.
     *
     * @return zones
     */
    public synchronized List<Zone> zones() {
        Map<Long, Zone> zones = new TreeMap<Long, Zone>();
        Map<Long, List<ZoneListIpForm>> ips = dataListIps();
        for (Map<String, String> row : StandinData.read("zones")) {
            long id = toLong(row.get("zoneId"), 0);
            if (!deletedZones.contains(id)) {
                zones.put(id, dataZone(row, ips.get(id)));
            }
        }
        zones.putAll(savedZones);
        return new ArrayList<Zone>(zones.values());
    }

    /**
     * A zone, or null.
     *
     * @param zoneId zone id
     * @return zone
     */
    public synchronized Zone zone(Long zoneId) {
        if (null == zoneId) {
            return null;
        }
        for (Zone zone : zones()) {
            if (zone.getId() == zoneId.longValue()) {
                return zone;
            }
        }
        return null;
    }

    /**
     * A zone by name, or null.
     *
     * @param zoneName zone name
     * @return zone
     */
    public synchronized Zone zoneByName(String zoneName) {
        for (Zone zone : zones()) {
            if (null != zoneName && zoneName.equals(zone.form.getZoneName())) {
                return zone;
            }
        }
        return null;
    }

    /**
     * Creates a zone or replaces a stored one.
     *
     * @param zoneForm zone (its id for an update)
     * @param userId the user who saves it, who may see it from then on
     * @param isNew whether to create it
     * @return zone id, or null when the zone to update does not exist
     */
    public synchronized Long saveZone(ZoneInfoForm zoneForm, long userId, boolean isNew) {
        Zone old = isNew ? null : zone(zoneForm.getZoneId());
        if (!isNew && null == old) {
            return null;
        }
        ZoneInfoForm form = copy(zoneForm);
        long id = isNew ? nextZoneId() : old.getId();
        form.setZoneId(id);
        if (isNew || null == form.getMoId()) {
            form.setMoId(isNew ? Long.valueOf(id) : old.form.getMoId());
        }
        if (null == form.getZoneListIpFormList()) {
            form.setZoneListIpFormList(isNew ? new ArrayList<ZoneListIpForm>() : old.form.getZoneListIpFormList());
        }
        if (null == form.getZoneIpFormList()) {
            form.setZoneIpFormList(segments(id, form.getZoneListIpFormList()));
        }
        for (ZoneIpForm ip : form.getZoneIpFormList()) {
            ip.setZoneId(id);
        }
        Set<Long> users = isNew ? new LinkedHashSet<Long>() : old.userIds;
        users.add(userId);
        savedZones.put(id, new Zone(form, users, isNew ? new String[5] : old.defPolicy));
        return id;
    }

    /**
     * Adds entered ranges to a zone.
     *
     * @param listIps ranges
     * @param zoneId zone id
     */
    public synchronized void addListIps(List<ZoneListIpForm> listIps, Long zoneId) {
        Zone zone = zone(zoneId);
        if (null == zone || null == listIps) {
            return;
        }
        List<ZoneListIpForm> all = new ArrayList<ZoneListIpForm>(zone.form.getZoneListIpFormList());
        for (ZoneListIpForm listIp : listIps) {
            all.add(copy(listIp));
        }
        replaceListIps(zone, all);
    }

    /**
     * Removes from every zone the entered ranges that hold exactly one address.
     *
     * @param ip address
     */
    public synchronized void removeSingleListIps(String ip) {
        for (Zone zone : zones()) {
            List<ZoneListIpForm> kept = new ArrayList<ZoneListIpForm>();
            for (ZoneListIpForm listIp : zone.form.getZoneListIpFormList()) {
                if (!isSingle(listIp, ip)) {
                    kept.add(listIp);
                }
            }
            if (kept.size() != zone.form.getZoneListIpFormList().size()) {
                replaceListIps(zone, kept);
            }
        }
    }

    /**
     * Whether an entered range holds exactly the one address.
     *
     * @param listIp range
     * @param ip address
     * @return whether it does
     */
    public static boolean isSingle(ZoneListIpForm listIp, String ip) {
        String complete = IPUtil4Atic.convert2CompleteIp(ip);
        return null != complete && complete.equals(IPUtil4Atic.convert2CompleteIp(listIp.getStartIp()))
            && complete.equals(IPUtil4Atic.convert2CompleteIp(listIp.getEndIp()));
    }

    /**
     * Deletes a zone and all that belongs to it.
     *
     * @param zoneId zone id
     */
    public synchronized void deleteZone(long zoneId) {
        deletedZones.add(zoneId);
        savedZones.remove(zoneId);
        savedLinks.remove(zoneId);
        defendModes.remove(zoneId);
        deployResults.remove(zoneId);
        for (Iterator<Service> it = addedServices.iterator(); it.hasNext();) {
            if (it.next().zoneId == zoneId) {
                it.remove();
            }
        }
        for (Iterator<ZoneFingerPrintForm> it = fingerPrints.iterator(); it.hasNext();) {
            if (Long.valueOf(zoneId).equals(it.next().getZoneId())) {
                it.remove();
            }
        }
        for (Iterator<ZoneBlacklistForm> it = blacklists.iterator(); it.hasNext();) {
            if (Long.valueOf(zoneId).equals(it.next().getZoneId())) {
                it.remove();
            }
        }
    }

    private void replaceListIps(Zone zone, List<ZoneListIpForm> listIps) {
        ZoneInfoForm form = copy(zone.form);
        form.setZoneListIpFormList(listIps);
        form.setZoneIpFormList(segments(zone.getId(), listIps));
        savedZones.put(zone.getId(), new Zone(form, zone.userIds, zone.defPolicy));
    }

    private long nextZoneId() {
        long max = 0;
        for (Map<String, String> row : StandinData.read("zones")) {
            max = Math.max(max, toLong(row.get("zoneId"), 0));
        }
        for (Long id : savedZones.keySet()) {
            max = Math.max(max, id);
        }
        for (Long id : deletedZones) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private static Zone dataZone(Map<String, String> row, List<ZoneListIpForm> listIps) {
        ZoneInfoForm form = new ZoneInfoForm();
        long id = toLong(row.get("zoneId"), 0);
        form.setZoneId(id);
        form.setMoId(toLong(row.get("moId"), id));
        form.setZoneName(row.get("zoneName"));
        form.setZoneDesc(row.get("zoneDesc"));
        form.setZoneType((int) toLong(row.get("zoneType"), 2));
        form.setContact(row.get("contact"));
        form.setTelephone(row.get("telephone"));
        form.setMobile(row.get("mobile"));
        form.setPost(row.get("post"));
        form.setEmail(row.get("email"));
        form.setAddress(row.get("address"));
        form.setRemark(row.get("remark"));
        List<ZoneListIpForm> ips = null == listIps ? new ArrayList<ZoneListIpForm>() : listIps;
        form.setZoneListIpFormList(ips);
        form.setZoneIpFormList(segments(id, ips));
        Set<Long> users = new LinkedHashSet<Long>();
        for (String user : row.getOrDefault("userIds", "").split(";")) {
            if (!user.trim().isEmpty()) {
                users.add(Long.valueOf(user.trim()));
            }
        }
        String[] defPolicy = {row.get("mbps"), row.get("pps"), row.get("newConn"), row.get("currConn"),
            row.get("httpQps")};
        return new Zone(form, users, defPolicy);
    }

    private static Map<Long, List<ZoneListIpForm>> dataListIps() {
        Map<Long, List<ZoneListIpForm>> ips = new HashMap<Long, List<ZoneListIpForm>>();
        for (Map<String, String> row : StandinData.read("zoneIps")) {
            long zoneId = toLong(row.get("zoneId"), 0);
            String zoneIp = row.get("zoneIp");
            int mask = (int) toLong(row.get("mask"), IPUtil.isIpv4(zoneIp) ? 32 : 128);
            String[] range = IPUtil.getSubnetRange(zoneIp, mask);
            ZoneListIpForm listIp = new ZoneListIpForm();
            listIp.setZoneIp(zoneIp);
            listIp.setIntMask(mask);
            listIp.setStartIp(range[0]);
            listIp.setEndIp(range[1]);
            listIp.setIpType((int) toLong(row.get("ipType"), 0));
            if (!ips.containsKey(zoneId)) {
                ips.put(zoneId, new ArrayList<ZoneListIpForm>());
            }
            ips.get(zoneId).add(listIp);
        }
        return ips;
    }

    /**
     * The IP segments of entered ranges: the included ranges less the excluded ones, each split
     * into subnets; every segment keeps the range it came from as start and end.
     *
     * @param zoneId zone id
     * @param listIps entered ranges
     * @return segments
     */
    public static List<ZoneIpForm> segments(long zoneId, List<ZoneListIpForm> listIps) {
        List<ZoneIpForm> segments = new ArrayList<ZoneIpForm>();
        if (null == listIps) {
            return segments;
        }
        for (ZoneListIpForm include : listIps) {
            if (1 == include.getIpType()) {
                continue;
            }
            List<String[]> pieces = new ArrayList<String[]>();
            pieces.add(new String[] {include.getStartIp(), include.getEndIp()});
            for (ZoneListIpForm exclude : listIps) {
                if (1 != exclude.getIpType()) {
                    continue;
                }
                List<String[]> rest = new ArrayList<String[]>();
                for (String[] piece : pieces) {
                    rest.addAll(IPUtil.getIpRangeExceptOther(piece,
                        new String[] {exclude.getStartIp(), exclude.getEndIp()}));
                }
                pieces = rest;
            }
            for (String[] piece : pieces) {
                for (String segment : IPUtil.getNetworkSegment(piece[0], piece[1])) {
                    String[] ipAndMask = segment.split("/");
                    ZoneIpForm ip = new ZoneIpForm();
                    ip.setZoneId(zoneId);
                    ip.setZoneIp(ipAndMask[0]);
                    ip.setMask(Integer.valueOf(ipAndMask[1]));
                    ip.setStartIp(piece[0]);
                    ip.setEndIp(piece[1]);
                    segments.add(ip);
                }
            }
        }
        return segments;
    }

    /**
     * The first and last address a segment covers: its subnet when it has address and mask,
     * otherwise its start and end.
     *
     * @param ip segment
     * @return {start, end}
     */
    public static String[] range(ZoneIpForm ip) {
        if (null != ip.getZoneIp() && null != ip.getMask()) {
            return IPUtil.getSubnetRange(ip.getZoneIp(), ip.getMask());
        }
        return new String[] {ip.getStartIp(), ip.getEndIp()};
    }

    // ------------------------------------------------------------------ device links

    /**
     * The device links of a zone; none for a deleted zone.
     *
     * @param zoneId zone id
     * @return links
     */
    public synchronized List<ZoneDeviceForm> links(Long zoneId) {
        List<ZoneDeviceForm> links = new ArrayList<ZoneDeviceForm>();
        if (null == zoneId || deletedZones.contains(zoneId)) {
            return links;
        }
        if (savedLinks.containsKey(zoneId)) {
            for (ZoneDeviceForm link : savedLinks.get(zoneId)) {
                links.add(copy(link));
            }
            return links;
        }
        for (Map<String, String> row : StandinData.read("zoneDevices")) {
            if (toLong(row.get("zoneId"), 0) == zoneId.longValue()) {
                ZoneDeviceForm link = new ZoneDeviceForm();
                link.setZoneId(zoneId);
                link.setDeviceId(toLong(row.get("deviceId"), 0));
                link.setVpnName(row.get("vpnName"));
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Ids of the devices linked to a zone.
     *
     * @param zoneId zone id
     * @return device moIds
     */
    public synchronized Set<Long> deviceIds(Long zoneId) {
        Set<Long> ids = new LinkedHashSet<Long>();
        for (ZoneDeviceForm link : links(zoneId)) {
            ids.add(link.getDeviceId());
        }
        return ids;
    }

    /**
     * Replaces the device links of a zone.
     *
     * @param zoneId zone id
     * @param links links (one per device)
     */
    public synchronized void setLinks(long zoneId, List<ZoneDeviceForm> links) {
        Map<Long, ZoneDeviceForm> byDevice = new LinkedHashMap<Long, ZoneDeviceForm>();
        if (null != links) {
            for (ZoneDeviceForm link : links) {
                if (null == link.getDeviceId()) {
                    continue;
                }
                ZoneDeviceForm stored = copy(link);
                stored.setZoneId(zoneId);
                byDevice.put(stored.getDeviceId(), stored);
            }
        }
        savedLinks.put(zoneId, new ArrayList<ZoneDeviceForm>(byDevice.values()));
    }

    // ------------------------------------------------------------------ services

    /**
     * All services of the existing zones.
     *
     * @return services
     */
    public synchronized List<Service> services() {
        Set<Long> zoneIds = new HashSet<Long>();
        for (Zone zone : zones()) {
            zoneIds.add(zone.getId());
        }
        List<Service> services = new ArrayList<Service>();
        for (Map<String, String> row : StandinData.read("zoneServices")) {
            long zoneId = toLong(row.get("zoneId"), 0);
            if (zoneIds.contains(zoneId)) {
                ZoneServiceForm form = new ZoneServiceForm();
                form.setPkid(toLong(row.get("pkid"), 0));
                form.setServiceName(row.get("serviceName"));
                form.setProtocol(row.get("protocol"));
                form.setDeviceId(toLong(row.get("deviceId"), 0));
                String port = row.get("port");
                services.add(new Service(zoneId, form,
                    null == port || port.isEmpty() ? null : Integer.valueOf(port)));
            }
        }
        for (Service service : addedServices) {
            if (zoneIds.contains(service.zoneId)) {
                services.add(service);
            }
        }
        return services;
    }

    /**
     * Adds a service to a zone on a device, unless the zone already has a service of that name
     * there.
     *
     * @param zoneId zone id
     * @param deviceId device moId
     * @param serviceName service name
     * @param protocol protocol
     * @param port port, null for none
     */
    public synchronized void addService(long zoneId, long deviceId, String serviceName, String protocol,
        Integer port) {
        long max = 0;
        for (Service service : services()) {
            if (service.zoneId == zoneId && service.form.getDeviceId() == deviceId
                && service.form.getServiceName().equals(serviceName)) {
                return;
            }
            max = Math.max(max, service.form.getPkid());
        }
        for (Map<String, String> row : StandinData.read("zoneServices")) {
            max = Math.max(max, toLong(row.get("pkid"), 0));
        }
        for (Service service : addedServices) {
            max = Math.max(max, service.form.getPkid());
        }
        ZoneServiceForm form = new ZoneServiceForm();
        form.setPkid(max + 1);
        form.setServiceName(serviceName);
        form.setProtocol(protocol);
        form.setDeviceId(deviceId);
        addedServices.add(new Service(zoneId, form, port));
    }

    // ------------------------------------------------------------------ policies, deployment, items

    /**
     * @param zoneId zone id
     * @return the defence mode of the zone policy (0 until one is saved)
     */
    public synchronized int defendMode(long zoneId) {
        Integer mode = defendModes.get(zoneId);
        return null == mode ? 0 : mode;
    }

    /**
     * @param zoneId zone id
     * @param defendMode defence mode of the zone policy
     */
    public synchronized void setDefendMode(long zoneId, int defendMode) {
        defendModes.put(zoneId, defendMode);
    }

    /**
     * Records the result of deploying a zone on a device.
     *
     * @param zoneId zone id
     * @param deviceId device moId
     * @param result result
     */
    public synchronized void putDeployResult(long zoneId, long deviceId, ZoneDeviceDeployStatusForm result) {
        if (!deployResults.containsKey(zoneId)) {
            deployResults.put(zoneId, new LinkedHashMap<Long, ZoneDeviceDeployStatusForm>());
        }
        deployResults.get(zoneId).put(deviceId, result);
    }

    /**
     * @param zoneId zone id
     * @return the results of the last deployment on each device of the zone
     */
    public synchronized List<ZoneDeviceDeployStatusForm> deployResults(long zoneId) {
        List<ZoneDeviceDeployStatusForm> results = new ArrayList<ZoneDeviceDeployStatusForm>();
        if (deployResults.containsKey(zoneId)) {
            for (ZoneDeviceDeployStatusForm result : deployResults.get(zoneId).values()) {
                ZoneDeviceDeployStatusForm copy = new ZoneDeviceDeployStatusForm();
                copy.setDeployState(result.getDeployState());
                copy.setErrorMsgKey(result.getErrorMsgKey());
                copy.setErrorParam(result.getErrorParam());
                results.add(copy);
            }
        }
        return results;
    }

    /**
     * @param item fingerprint entry to keep
     */
    public synchronized void addFingerPrint(ZoneFingerPrintForm item) {
        fingerPrints.add(item);
    }

    /**
     * @return the fingerprint entries added to zones
     */
    public synchronized List<ZoneFingerPrintForm> fingerPrints() {
        return new ArrayList<ZoneFingerPrintForm>(fingerPrints);
    }

    /**
     * @param item black-list entry to keep
     */
    public synchronized void addBlacklist(ZoneBlacklistForm item) {
        blacklists.add(item);
    }

    /**
     * @return the black-list entries added to zones
     */
    public synchronized List<ZoneBlacklistForm> blacklists() {
        return new ArrayList<ZoneBlacklistForm>(blacklists);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * One page of rows sorted by a property of theirs.
     *
     * @param rows rows
     * @param sortName property to sort by, null to keep the order
     * @param sortType "DESC" (any case) for descending, otherwise ascending
     * @param start first row
     * @param pageSize rows per page, 0 or less for all
     * @return the page and the count of all rows
     */
    public static Paging page(List<?> rows, String sortName, String sortType, int start, int pageSize) {
        List<Object> sorted = new ArrayList<Object>(rows);
        if (null != sortName && !sortName.isEmpty()) {
            Comparator<Object> comparator = new PropertyComparator(sortName);
            Collections.sort(sorted, "DESC".equalsIgnoreCase(sortType) ? Collections.reverseOrder(comparator)
                : comparator);
        }
        int from = Math.min(Math.max(start, 0), sorted.size());
        int to = pageSize <= 0 ? sorted.size() : (int) Math.min((long) from + pageSize, sorted.size());
        Paging paging = new Paging();
        paging.setData(new ArrayList<Object>(sorted.subList(from, to)));
        paging.setiCount(sorted.size());
        return paging;
    }

    /**
     * Compares beans by one property: empty values first, text without regard to case.
     */
    private static final class PropertyComparator implements Comparator<Object> {
        private final String property;

        PropertyComparator(String property) {
            this.property = property;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public int compare(Object o1, Object o2) {
            Object v1 = value(o1);
            Object v2 = value(o2);
            if (null == v1 || null == v2) {
                return null == v1 ? (null == v2 ? 0 : -1) : 1;
            }
            if (v1 instanceof String && v2 instanceof String) {
                return ((String) v1).compareToIgnoreCase((String) v2);
            }
            if (v1 instanceof Comparable && v1.getClass() == v2.getClass()) {
                return ((Comparable) v1).compareTo(v2);
            }
            return String.valueOf(v1).compareTo(String.valueOf(v2));
        }

        private Object value(Object bean) {
            try {
                return PropertyUtils.getProperty(bean, property);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
    }

    /**
     * A copy of a zone form with copies of its IP lists.
     *
     * @param form zone
     * @return copy
     */
    public static ZoneInfoForm copy(ZoneInfoForm form) {
        ZoneInfoForm result = new ZoneInfoForm();
        result.setZoneId(form.getZoneId());
        result.setMoId(form.getMoId());
        result.setZoneName(form.getZoneName());
        result.setZoneDesc(form.getZoneDesc());
        result.setZoneType(form.getZoneType());
        result.setContact(form.getContact());
        result.setTelephone(form.getTelephone());
        result.setMobile(form.getMobile());
        result.setPost(form.getPost());
        result.setEmail(form.getEmail());
        result.setAddress(form.getAddress());
        result.setRemark(form.getRemark());
        if (null != form.getZoneIpFormList()) {
            List<ZoneIpForm> ips = new ArrayList<ZoneIpForm>();
            for (ZoneIpForm ip : form.getZoneIpFormList()) {
                ips.add(copy(ip));
            }
            result.setZoneIpFormList(ips);
        }
        if (null != form.getZoneListIpFormList()) {
            List<ZoneListIpForm> listIps = new ArrayList<ZoneListIpForm>();
            for (ZoneListIpForm listIp : form.getZoneListIpFormList()) {
                listIps.add(copy(listIp));
            }
            result.setZoneListIpFormList(listIps);
        }
        return result;
    }

    /**
     * @param ip IP segment
     * @return copy
     */
    public static ZoneIpForm copy(ZoneIpForm ip) {
        ZoneIpForm result = new ZoneIpForm();
        result.setZoneId(ip.getZoneId());
        result.setZoneIp(ip.getZoneIp());
        result.setMask(ip.getMask());
        result.setStartIp(ip.getStartIp());
        result.setEndIp(ip.getEndIp());
        return result;
    }

    /**
     * @param listIp entered range
     * @return copy
     */
    public static ZoneListIpForm copy(ZoneListIpForm listIp) {
        ZoneListIpForm result = new ZoneListIpForm();
        result.setZoneIp(listIp.getZoneIp());
        result.setStartIp(listIp.getStartIp());
        result.setEndIp(listIp.getEndIp());
        result.setIntMask(listIp.getIntMask());
        result.setIpType(listIp.getIpType());
        result.setMaskType(listIp.getMaskType());
        return result;
    }

    private static ZoneDeviceForm copy(ZoneDeviceForm link) {
        ZoneDeviceForm result = new ZoneDeviceForm();
        result.setZoneId(link.getZoneId());
        result.setDeviceId(link.getDeviceId());
        result.setVpnName(link.getVpnName());
        return result;
    }

    /**
     * A number of a record or a query; the default when the value is empty or not a number.
     *
     * @param value value
     * @param defaultValue default
     * @return number
     */
    public static long toLong(String value, long defaultValue) {
        if (null == value || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
