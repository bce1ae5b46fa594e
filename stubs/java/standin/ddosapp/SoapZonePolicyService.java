/*
 * Stand-in for the superior's zone policy server ("ddosApp/soapZonePolicyService"): a superior
 * system sets the defence settings of a zone (given by its id); each setting is kept in memory
 * (the black list also in the zone store, through "ddosApp/zoneMgrNorthSerice"), then the zone's
 * policy ("ddosApp/zonePolicyApplyService") is deployed on the zone's devices
 * ("ddosApp/zonePolicyMgrService", which records per device whether it took it). Requests (see
 * standin.SoapMessages for the answers; code 2 for a zone that does not exist):
 *  setZonePolicy: <policy><state>true</state></policy>, the zone's policy on (true) or off (false);
 *  setZoneBlackList: <blacklist><ip protocol="TCP" port="80">198.51.100.0/24</ip>...</blacklist>,
 *      the black (grey) list: address ranges or single addresses, protocol (default ALL) and port
 *      (default any) optional;
 *  setZoneWhiteList: <whitelist><ip>192.0.2.10</ip>...</whitelist>, the white list;
 *  setZoneTrafficLimit: <trafficLimit><state>true</state></trafficLimit>, the traffic limit on or off.
 * A list replaces the zone's former list.
 */
package standin.ddosapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;

import com.calnetra.ISoapZonePolicyService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;

import standin.SoapMessages;
import standin.StandinData;

/**
 * Defence settings of zones asked for by the superior system.
 */
public class SoapZonePolicyService implements ISoapZonePolicyService {
    /** The settings, by zone (see key) and setting name (policy, blacklist, whitelist, trafficLimit). */
    private final Map<String, Map<String, Object>> settings = new HashMap<String, Map<String, Object>>();

    /** Black-list entries given to the zone store ("ipAndMask protocol port"), by zone (see key). */
    private final Map<String, Set<String>> storedBlacklist = new HashMap<String, Set<String>>();

    public synchronized String setZonePolicy(String zoneId, String policyXML) {
        try {
            return set(Long.valueOf(zoneId), "policy", SoapMessages.flag(SoapMessages.parse(policyXML), "state"));
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
    }

    public synchronized String setZoneBlackList(String zoneId, String blacklistXML) {
        List<ZoneBlacklistForm> entries = new ArrayList<ZoneBlacklistForm>();
        Long id;
        try {
            id = Long.valueOf(zoneId);
            for (Object child : SoapMessages.parse(blacklistXML).elements("ip")) {
                Element ip = (Element) child;
                String[] subnet = SoapMessages.subnet(ip.getTextTrim());
                ZoneBlacklistForm entry = new ZoneBlacklistForm();
                entry.setZoneId(id);
                entry.setIpAndMask(subnet[0] + "/" + subnet[1]);
                String protocol = ip.attributeValue("protocol");
                entry.setProtocol(null == protocol || protocol.isEmpty() ? "ALL" : protocol);
                String port = ip.attributeValue("port");
                if (null != port && !port.isEmpty()) {
                    entry.setPort(Integer.valueOf(port));
                    if (entry.getPort() < 0 || entry.getPort() > 65535) {
                        throw new IllegalArgumentException("invalid port: " + port);
                    }
                }
                entries.add(entry);
            }
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        if (null == policyService().queryByZoneId(id)) {
            return unknown(id);
        }
        List<String> list = new ArrayList<String>();
        List<ZoneBlacklistForm> newEntries = new ArrayList<ZoneBlacklistForm>();
        Set<String> stored = storedBlacklist.computeIfAbsent(key(id), k -> new LinkedHashSet<String>());
        for (ZoneBlacklistForm entry : entries) {
            String key = entry.getIpAndMask() + " " + entry.getProtocol() + " " + (null == entry.getPort() ? "any" : entry.getPort());
            list.add(key);
            if (stored.add(key)) {
                newEntries.add(entry);
            }
        }
        // the zone store can only add entries
        zoneMgrService().addBlackListItems(newEntries);
        return set(id, "blacklist", list);
    }

    public synchronized String setZoneWhiteList(String zoneId, String whitelistXML) {
        List<String> list = new ArrayList<String>();
        Long id;
        try {
            id = Long.valueOf(zoneId);
            for (String ip : SoapMessages.texts(SoapMessages.parse(whitelistXML), "ip")) {
                String[] subnet = SoapMessages.subnet(ip);
                list.add(subnet[0] + "/" + subnet[1]);
            }
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        return set(id, "whitelist", list);
    }

    public synchronized String setZoneTrafficLimit(String zoneId, String trafficLimitXML) {
        try {
            return set(Long.valueOf(zoneId), "trafficLimit",
                SoapMessages.flag(SoapMessages.parse(trafficLimitXML), "state"));
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
    }

    /**
     * Keeps a setting of a zone and deploys the zone's policy.
     */
    private String set(Long zoneId, String name, Object value) {
        if (null == policyService().queryByZoneId(zoneId)) {
            return unknown(zoneId);
        }
        settings.computeIfAbsent(key(zoneId), k -> new HashMap<String, Object>()).put(name, value);
        return SoapMessages.result(0, name + " of zone " + zoneId + " set to " + value + "; " + deploy(zoneId));
    }

    /**
     * Deploys the policy of an existing zone on all its devices.
     *
     * @param zoneId zone id
     * @return how many devices took it, and why the others did not
     */
    static String deploy(Long zoneId) {
        IZonePolicyMgrService deployer = (IZonePolicyMgrService) ServiceContext.getInstance()
            .lookup("ddosApp/zonePolicyMgrService");
        List<Long> zoneIds = new ArrayList<Long>();
        zoneIds.add(zoneId);
        deployer.deploy(zoneIds, System.currentTimeMillis() / 1000, null, false);
        int taken = 0;
        StringBuilder failures = new StringBuilder();
        List<ZoneDeviceDeployStatusForm> results = deployer.queryDeployResultByZoneId(zoneId);
        for (ZoneDeviceDeployStatusForm result : results) {
            if (result.getDeployState()) {
                taken++;
            } else {
                failures.append(", ").append(result.getErrorParam()).append(": ").append(result.getErrorMsgKey());
            }
        }
        return "policy deployed on " + taken + " of " + results.size() + " devices" + failures;
    }

    /**
     * A zone of the current data folder: each folder has its own zone store.
     */
    private static String key(Long zoneId) {
        return StandinData.dir().getAbsolutePath() + "#" + zoneId;
    }

    static String unknown(Long zoneId) {
        return SoapMessages.result(SoapMessages.UNKNOWN, "the zone " + zoneId + " does not exist");
    }

    static IZonePolicyApplyService policyService() {
        return (IZonePolicyApplyService) ServiceContext.getInstance().lookup("ddosApp/zonePolicyApplyService");
    }

    private static IZoneMgrNorthSerice zoneMgrService() {
        return (IZoneMgrNorthSerice) ServiceContext.getInstance().lookup("ddosApp/zoneMgrNorthSerice");
    }
}
