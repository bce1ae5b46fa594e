/*
 * Stand-in for the device (network element) server ("neGlobalApp/aticDeviceService"): the devices
 * are inventory, read afresh on each call from the data tables
 *  devices.csv: moId, name, ipAddress, deviceModel, ddosType (0 clean, 1 detect, 2 detect and
 *      clean), deviceType, status (0 online, -1 offline, -2 unsupported), deviceState, category
 *      (ddos, sig9800 or syslog; empty is ddos), ddosVersion ("1", "2" or "4"), collectorId (the
 *      collector that serves the device, empty for none), pcapMode, pcapLength (packet capture
 *      settings), userIds (ids of the users who are not administrators and may see the device,
 *      separated by ';'; administrators see every device);
 *  deviceInterfaces.csv: moId, ifIndex, ifDescr (the monitored interfaces of the devices).
 */
package standin.neglobalapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.res.model.Interface;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import standin.StandinData;

/**
 * The devices of the data tables, filtered by kind and by the user who may see them.
 */
public class AticDeviceService implements IAticDeviceService {
    /** Status of a device that does not exist. */
    private static final int STATUS_OFFLINE = -1;

    public List<AticDevice> getAntiDDoSDevice() {
        return select(null, -1);
    }

    public List<AticDevice> getAntiDDoSDevice(long userId) {
        return select(userId, -1);
    }

    public List<AticDevice> getCleanDevice() {
        return select(null, 0);
    }

    public List<AticDevice> getCleanDevice(long userId) {
        return select(userId, 0);
    }

    public List<AticDevice> getDetectDevice(long userId) {
        return select(userId, 1);
    }

    public List<AticDevice> getSig9800AndSyslogDevice() {
        List<AticDevice> devices = new ArrayList<AticDevice>();
        for (Map<String, String> row : StandinData.read("devices")) {
            String category = row.getOrDefault("category", "");
            if ("sig9800".equalsIgnoreCase(category) || "syslog".equalsIgnoreCase(category)) {
                devices.add(toDevice(row));
            }
        }
        return devices;
    }

    public AticDevice getDeviceByMoid(Long moId) {
        Map<String, String> row = row(moId);
        return null == row ? null : toDevice(row);
    }

    public AticDevice getDeviceByIp(String ip) {
        Map<String, String> row = rowByIp(ip);
        return null == row ? null : toDevice(row);
    }

    public Long getMoidByIP(String ip) {
        Map<String, String> row = rowByIp(ip);
        return null == row ? null : Long.valueOf(toLong(row.get("moId"), 0));
    }

    public int getStatusByMoid(Long moId) {
        Map<String, String> row = row(moId);
        return null == row ? STATUS_OFFLINE : (int) toLong(row.get("status"), 0);
    }

    public List<Interface> getIfNeedMonitor(Long moId) {
        List<Interface> interfaces = new ArrayList<Interface>();
        if (null == moId) {
            return interfaces;
        }
        for (Map<String, String> row : StandinData.read("deviceInterfaces")) {
            if (toLong(row.get("moId"), 0) == moId.longValue()) {
                Interface item = new Interface();
                item.setIfIndex((int) toLong(row.get("ifIndex"), 0));
                item.setIfDescr(row.get("ifDescr"));
                interfaces.add(item);
            }
        }
        return interfaces;
    }

    /**
     * The record of a device, or null.
     *
     * @param moId device moId
     * @return record
     */
    public static Map<String, String> row(Long moId) {
        if (null == moId) {
            return null;
        }
        for (Map<String, String> row : StandinData.read("devices")) {
            if (toLong(row.get("moId"), 0) == moId.longValue()) {
                return row;
            }
        }
        return null;
    }

    /**
     * The record of the device with a management address, or null.
     *
     * @param ip management IP address
     * @return record
     */
    public static Map<String, String> rowByIp(String ip) {
        if (null == ip) {
            return null;
        }
        for (Map<String, String> row : StandinData.read("devices")) {
            if (ip.trim().equalsIgnoreCase(row.get("ipAddress"))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Whether a user may see a device: administrators see every device, other users the devices
     * that list them.
     *
     * @param row device record
     * @param userId user id, null for any user
     * @return whether the user may see it
     */
    public static boolean isVisible(Map<String, String> row, Long userId) {
        if (null == userId || isAdmin(userId)) {
            return true;
        }
        for (String id : row.getOrDefault("userIds", "").split(";")) {
            if (id.trim().equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user manager knows the user as an administrator.
     *
     * @param userId user id
     * @return whether the user is an administrator
     */
    public static boolean isAdmin(long userId) {
        IUserMgr userMgr = (IUserMgr) ServiceContext.getInstance().lookup("user/usermgr");
        return null != userMgr && Boolean.TRUE.equals(userMgr.checkUserIsAdmin(userId));
    }

    /**
     * The anti-DDoS devices of a kind that a user may see.
     *
     * @param userId user id, null for any user
     * @param kind 0 clean devices, 1 detect devices, -1 all
     * @return devices
     */
    private List<AticDevice> select(Long userId, int kind) {
        List<AticDevice> devices = new ArrayList<AticDevice>();
        for (Map<String, String> row : StandinData.read("devices")) {
            String category = row.getOrDefault("category", "");
            if (!category.isEmpty() && !"ddos".equalsIgnoreCase(category)) {
                continue;
            }
            AticDevice device = toDevice(row);
            boolean kindMatches = kind < 0 || device.getDdosType() == 2 || device.getDdosType() == kind;
            if (kindMatches && isVisible(row, userId)) {
                devices.add(device);
            }
        }
        return devices;
    }

    private static AticDevice toDevice(Map<String, String> row) {
        AticDevice device = new AticDevice();
        device.setMoId(toLong(row.get("moId"), 0));
        device.setName(row.get("name"));
        device.setIpAddress(row.get("ipAddress"));
        device.setDeviceModel(row.get("deviceModel"));
        device.setDdosType((int) toLong(row.get("ddosType"), 0));
        device.setDeviceType((int) toLong(row.get("deviceType"), 0));
        device.setStatus((int) toLong(row.get("status"), 0));
        device.setDeviceState((int) toLong(row.get("deviceState"), 1));
        return device;
    }

    /**
     * A number of a record; the default when the value is empty.
     *
     * @param value value
     * @param defaultValue default
     * @return number
     */
    public static long toLong(String value, long defaultValue) {
        return null == value || value.trim().isEmpty() ? defaultValue : Long.parseLong(value.trim());
    }
}
