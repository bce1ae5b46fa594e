/*
 * Stand-in for the superior's diversion server ("AticBis/soapDiversionService"): a superior system
 * diverts the traffic of a zone to the zone's clean devices; the divert tactics are kept by the
 * divert tactics stand-in ("AticBis/divertTacticsService"), which commands the devices. Zones come
 * from "AticZone/zoneService", their devices from "ddosApp/zoneDeviceService" and the clean
 * devices from "neGlobalApp/aticDeviceService". Requests (see standin.SoapMessages for the answers):
 *  addDiversion: <diversion><zoneId>2</zoneId><ip>203.0.113.0/24</ip>...</diversion>, one tactic
 *      per address range and clean device of the zone; without <ip>, the zone's own ranges;
 *  deleteDiversion: the same; deletes the zone's tactics, only those of the given ranges if any;
 *  startDiversion / stopDiversion (department id = zone id, user id): starts or stops the zone's
 *      tactics on the devices the user may see.
 * Each tactic is done or refused on its own (code of the tactics server, e.g. 571211 a tactic that
 * exists, 571813 a device off line).
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

import com.calnetra.ISoapDiversionService;
import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;

import standin.SoapMessages;

/**
 * Diversion of zones asked for by the superior system.
 */
public class SoapDiversionService implements ISoapDiversionService {
    /** Divert mode of the tactics made here: added by hand. */
    private static final int DIVERT_MODE_MANUAL = 2;

    /** Source of the tactics made here: the northbound interface. */
    private static final int SOURCE_NORTHBOUND = 1;

    public synchronized String addDiversion(String diversionXML) {
        Long zoneId;
        List<String[]> subnets;
        try {
            Element request = SoapMessages.parse(diversionXML);
            zoneId = SoapMessages.number(request, "zoneId");
            subnets = subnets(request);
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        if (null == zoneService().getById(zoneId)) {
            return SoapMessages.result(SoapMessages.UNKNOWN, "the zone " + zoneId + " does not exist");
        }
        if (subnets.isEmpty()) {
            for (ZoneIpForm segment : zoneService().findIpByZoneId(zoneId)) {
                subnets.add(SoapMessages.subnet(segment.getZoneIp() + "/" + segment.getMask()));
            }
        }
        Map<Long, String> cleanDevices = new HashMap<Long, String>();
        for (AticDevice device : deviceService().getCleanDevice()) {
            cleanDevices.put(device.getMoId(), device.getName());
        }
        List<ZoneDeviceForm> links = new ArrayList<ZoneDeviceForm>();
        for (ZoneDeviceForm link : zoneDeviceService().queryZoneDeviceFormsByZoneID(zoneId)) {
            if (cleanDevices.containsKey(link.getDeviceId())) {
                links.add(link);
            }
        }
        if (subnets.isEmpty() || links.isEmpty()) {
            return SoapMessages.result(SoapMessages.UNKNOWN, "the zone " + zoneId + " has no "
                + (subnets.isEmpty() ? "address range" : "clean device"));
        }
        SoapMessages.Outcome outcome = new SoapMessages.Outcome();
        for (String[] subnet : subnets) {
            for (ZoneDeviceForm link : links) {
                DivertTacticsForm tactic = new DivertTacticsForm();
                tactic.setDivertIp(subnet[0]);
                tactic.setMask(Integer.valueOf(subnet[1]));
                tactic.setDivertIpAndMask(subnet[0] + "/" + subnet[1]);
                tactic.setStartIp(subnet[2]);
                tactic.setEndIp(subnet[3]);
                tactic.setZoneId(zoneId);
                tactic.setDeviceId(link.getDeviceId());
                tactic.setDeviceName(cleanDevices.get(link.getDeviceId()));
                tactic.setVpnName(link.getVpnName());
                tactic.setCreateTime(System.currentTimeMillis() / 1000);
                tactic.setDivertMode(DIVERT_MODE_MANUAL);
                String what = tactic.getDivertIpAndMask() + " on " + tactic.getDeviceName();
                try {
                    tacticsService().deployAndSaveDivertTactics(tactic, false, SOURCE_NORTHBOUND);
                    outcome.add(0, what + " diverted");
                } catch (LegoCheckedException e) {
                    outcome.add(e.getErrorCode(), what + " not diverted (error " + e.getErrorCode() + ")");
                }
            }
        }
        return outcome.result();
    }

    public synchronized String addDiversion(Integer departmentId, Long currUserId) {
        return switchOver(departmentId, currUserId, true);
    }

    public synchronized String deleteDiversion(String diversionXML) {
        Long zoneId;
        List<String[]> subnets;
        try {
            Element request = SoapMessages.parse(diversionXML);
            zoneId = SoapMessages.number(request, "zoneId");
            subnets = subnets(request);
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        List<BatchOperation> ops = new ArrayList<BatchOperation>();
        for (DivertTacticsForm tactic : tactics(zoneId, null)) {
            boolean wanted = subnets.isEmpty();
            for (String[] subnet : subnets) {
                wanted |= subnet[2].equals(tactic.getStartIp()) && subnet[3].equals(tactic.getEndIp());
            }
            if (wanted) {
                ops.add(operation(tactic));
            }
        }
        if (ops.isEmpty()) {
            return SoapMessages.result(SoapMessages.UNKNOWN, "the zone " + zoneId + " has no such divert tactic");
        }
        return outcome(tacticsService().deleteDivertTactics(ops, true), "deleted");
    }

    public synchronized String deleteDiversion(Integer departmentId, Long currUserId) {
        return switchOver(departmentId, currUserId, false);
    }

    /**
     * Starts or stops the tactics of a zone that the user may see.
     */
    private String switchOver(Integer departmentId, Long currUserId, boolean start) {
        if (null == departmentId || null == currUserId) {
            return SoapMessages.result(SoapMessages.MALFORMED, "malformed request: department id and user id are required");
        }
        IUserMgr userMgr = (IUserMgr) ServiceContext.getInstance().lookup("user/usermgr");
        if (null == userMgr.getUserInfo(currUserId)) {
            return SoapMessages.result(SoapMessages.UNKNOWN, "the user " + currUserId + " does not exist");
        }
        List<BatchOperation> ops = new ArrayList<BatchOperation>();
        for (DivertTacticsForm tactic : tactics(departmentId.longValue(), currUserId)) {
            ops.add(operation(tactic));
        }
        if (ops.isEmpty()) {
            return SoapMessages.result(SoapMessages.UNKNOWN, "the zone " + departmentId + " has no divert tactic");
        }
        return start ? outcome(tacticsService().startDivertTactics(ops), "started")
            : outcome(tacticsService().stopDivertTactics(ops), "stopped");
    }

    /**
     * The tactics of a zone, those on the devices a user may see when a user is given.
     */
    private static List<DivertTacticsForm> tactics(long zoneId, Long userId) {
        Map<String, String> condition = new HashMap<String, String>();
        condition.put("zoneId", String.valueOf(zoneId));
        if (null != userId) {
            IUserMgr userMgr = (IUserMgr) ServiceContext.getInstance().lookup("user/usermgr");
            condition.put("currentUserId", String.valueOf(userId));
            condition.put("currentUserIsAdmin", String.valueOf(Boolean.TRUE.equals(userMgr.checkUserIsAdmin(userId))));
        }
        List<DivertTacticsForm> tactics = new ArrayList<DivertTacticsForm>();
        for (Object row : tacticsService().queryByPage(condition, 0, Integer.MAX_VALUE).getData()) {
            tactics.add((DivertTacticsForm) row);
        }
        return tactics;
    }

    private static BatchOperation operation(DivertTacticsForm tactic) {
        BatchOperation op = new BatchOperation();
        op.setTargetId(tactic.getId());
        op.setTargetName(tactic.getStartIp() + "-" + tactic.getEndIp() + " on " + tactic.getDeviceName());
        return op;
    }

    private static String outcome(BatchOperationResult result, String done) {
        SoapMessages.Outcome outcome = new SoapMessages.Outcome();
        for (BatchOperation item : result.getResult()) {
            String what = "tactic " + item.getTargetId() + " (" + item.getTargetName() + ")";
            outcome.add(item.getErrorCode(), 0 == item.getErrorCode() ? what + " " + done
                : what + " not " + done + " (error " + item.getErrorCode() + ")");
        }
        return outcome.result();
    }

    /**
     * The address ranges of the request's &lt;ip&gt; children.
     */
    private static List<String[]> subnets(Element request) {
        List<String[]> subnets = new ArrayList<String[]>();
        for (String ip : SoapMessages.texts(request, "ip")) {
            subnets.add(SoapMessages.subnet(ip));
        }
        return subnets;
    }

    private static IZoneService zoneService() {
        return (IZoneService) ServiceContext.getInstance().lookup("AticZone/zoneService");
    }

    private static IZoneDeviceService zoneDeviceService() {
        return (IZoneDeviceService) ServiceContext.getInstance().lookup("ddosApp/zoneDeviceService");
    }

    private static IAticDeviceService deviceService() {
        return (IAticDeviceService) ServiceContext.getInstance().lookup("neGlobalApp/aticDeviceService");
    }

    private static IDivertTacticsService tacticsService() {
        return (IDivertTacticsService) ServiceContext.getInstance().lookup("AticBis/divertTacticsService");
    }
}
