/*
 * Stand-in for the superior's zone server ("AticBis/soapZoneService"): a superior system adds,
 * changes and deletes departments, which are this program's zones, kept by the zone stand-in
 * ("AticZone/zoneService"). Requests (see standin.SoapMessages for the answers):
 *  updateZone: <departments><department>...</department>...</departments>, each department with
 *      <id> (optional: the zone to change; without it the zone of that name is changed, or a new
 *      zone made), <name> (required), <desc> (optional, default the name) and zero or more <ip>
 *      (address ranges "ip/mask" or single addresses; when given they replace the zone's ranges);
 *      a name or address range that another zone has is refused (code 3);
 *  deleteZone: <departments><id>4</id>...</departments>, the ids of the zones to delete; the
 *      default zone is refused (code 3).
 * A malformed request changes nothing; otherwise each department is done or refused on its own.
 * A new zone is linked to every anti-DDoS device through its policy, as REST zone creation does.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

import com.calnetra.ISoapZoneService;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import standin.SoapMessages;

/**
 * Departments of the superior system as zones.
 */
public class SoapZoneService implements ISoapZoneService {
    /** The user the superior's changes are saved as: the administrator. */
    private static final long ADMIN_USER_ID = 1L;

    /** Zone type of the zones made here: custom. */
    private static final int ZONE_TYPE_CUSTOM = 2;

    public synchronized String updateZone(String zoneXML) {
        List<Element> departments = new ArrayList<Element>();
        List<List<String[]>> ranges = new ArrayList<List<String[]>>();
        try {
            for (Object child : SoapMessages.parse(zoneXML).elements("department")) {
                Element department = (Element) child;
                if (null == SoapMessages.text(department, "name") || SoapMessages.text(department, "name").isEmpty()) {
                    throw new IllegalArgumentException("missing <name>");
                }
                if (null != department.element("id")) {
                    SoapMessages.number(department, "id");
                }
                List<String[]> subnets = new ArrayList<String[]>();
                for (String ip : SoapMessages.texts(department, "ip")) {
                    subnets.add(SoapMessages.subnet(ip));
                }
                departments.add(department);
                ranges.add(subnets);
            }
            if (departments.isEmpty()) {
                throw new IllegalArgumentException("no <department>");
            }
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        SoapMessages.Outcome outcome = new SoapMessages.Outcome();
        for (int i = 0; i < departments.size(); i++) {
            save(departments.get(i), ranges.get(i), outcome);
        }
        return outcome.result();
    }

    public synchronized String deleteZone(String zoneIdXML) {
        List<Long> zoneIds = new ArrayList<Long>();
        try {
            for (String id : SoapMessages.texts(SoapMessages.parse(zoneIdXML), "id")) {
                zoneIds.add(Long.valueOf(id));
            }
            if (zoneIds.isEmpty()) {
                throw new IllegalArgumentException("no <id>");
            }
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        SoapMessages.Outcome outcome = new SoapMessages.Outcome();
        for (Long zoneId : zoneIds) {
            ZoneInfoForm zone = zoneService().getById(zoneId);
            if (null == zone) {
                outcome.add(SoapMessages.UNKNOWN, "the zone " + zoneId + " does not exist");
                continue;
            }
            // the zone server deletes by name only
            String answer = zoneService().delZoneByNameForRestIf(zone.getZoneName());
            if ("success".equals(answer)) {
                outcome.add(0, "zone " + zone.getZoneName() + " (id " + zoneId + ") deleted");
            } else {
                outcome.add(SoapMessages.CONFLICT, answer);
            }
        }
        return outcome.result();
    }

    /**
     * Saves one department as a zone, unless its name or ranges belong to another zone.
     */
    private static void save(Element department, List<String[]> subnets, SoapMessages.Outcome outcome) {
        IZoneService zoneService = zoneService();
        String name = SoapMessages.text(department, "name");
        ZoneInfoForm zone;
        if (null != department.element("id")) {
            long zoneId = SoapMessages.number(department, "id");
            zone = zoneService.getById(zoneId);
            if (null == zone) {
                outcome.add(SoapMessages.UNKNOWN, "the zone " + zoneId + " does not exist");
                return;
            }
        } else {
            zone = zoneService.getZoneByName(name);
        }
        boolean isNew = null == zone;
        long zoneId = isNew ? 0L : zone.getZoneId();
        if (zoneService.isZoneNameExists(name, zoneId)) {
            outcome.add(SoapMessages.CONFLICT, "another zone is named " + name);
            return;
        }
        List<ZoneListIpForm> listIps = new ArrayList<ZoneListIpForm>();
        for (String[] subnet : subnets) {
            ZoneIpForm probe = new ZoneIpForm();
            probe.setStartIp(subnet[2]);
            probe.setEndIp(subnet[3]);
            for (ZoneIpForm taken : zoneService.findExistIp(probe)) {
                if (null == taken.getZoneId() || taken.getZoneId() != zoneId) {
                    outcome.add(SoapMessages.CONFLICT, "the addresses " + subnet[0] + "/" + subnet[1]
                        + " belong to the zone " + taken.getZoneId());
                    return;
                }
            }
            ZoneListIpForm listIp = new ZoneListIpForm();
            listIp.setZoneIp(subnet[0]);
            listIp.setIntMask(Integer.valueOf(subnet[1]));
            listIp.setStartIp(subnet[2]);
            listIp.setEndIp(subnet[3]);
            listIps.add(listIp);
        }
        if (isNew) {
            zone = new ZoneInfoForm();
            zone.setZoneType(ZONE_TYPE_CUSTOM);
        }
        zone.setZoneName(name);
        String desc = SoapMessages.text(department, "desc");
        zone.setZoneDesc(null == desc ? name : desc);
        if (!subnets.isEmpty() || isNew) {
            zone.setZoneListIpFormList(listIps);
            // the zone server works out the segments of the new ranges
            zone.setZoneIpFormList(null);
        }
        Long savedId = zoneService.saveZone(zone, ADMIN_USER_ID, isNew);
        if (isNew) {
            linkDevices(savedId);
        }
        outcome.add(0, "zone " + name + " (id " + savedId + ") " + (isNew ? "added" : "changed"));
    }

    /**
     * Links the zone to every anti-DDoS device and saves that with its policy (defence mode 0).
     */
    private static void linkDevices(Long zoneId) {
        IZonePolicyApplyService policies = (IZonePolicyApplyService) ServiceContext.getInstance()
            .lookup("ddosApp/zonePolicyApplyService");
        IAticDeviceService devices = (IAticDeviceService) ServiceContext.getInstance()
            .lookup("neGlobalApp/aticDeviceService");
        ZonePolicyApplyForm policy = policies.queryByZoneId(zoneId);
        List<ZoneDeviceForm> links = new ArrayList<ZoneDeviceForm>();
        for (AticDevice device : devices.getAntiDDoSDevice()) {
            ZoneDeviceForm link = new ZoneDeviceForm();
            link.setDeviceId(device.getMoId());
            link.setZoneId(zoneId);
            links.add(link);
        }
        policy.setZoneDeviceForms(links);
        policy.setDefendMode(0);
        policies.savePolicy(policy);
    }

    private static IZoneService zoneService() {
        return (IZoneService) ServiceContext.getInstance().lookup("AticZone/zoneService");
    }
}
