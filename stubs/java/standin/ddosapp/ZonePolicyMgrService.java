/*
 * Stand-in for the anti-DDoS server's policy deployment ("ddosApp/zonePolicyMgrService"): deploying
 * only records, per zone and device, whether the device took the policy: an online device (status
 * 0 in devices.csv, see neGlobalApp/aticDeviceService) does; an offline or unknown one does not,
 * with the message key atic.zone.deploy.device.offline or atic.zone.deploy.device.notExist and the
 * device name (or id) as $0. The results are kept in the zone store (standin.aticzone.ZoneStore).
 */
package standin.ddosapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;

import standin.aticzone.ZoneStore;
import standin.neglobalapp.AticDeviceService;

/**
 * Deploys zone policies on devices, at once whether asked to or not.
 */
public class ZonePolicyMgrService implements IZonePolicyMgrService {
    /** Error code of a zone that does not exist. */
    private static final long ZONE_NOT_EXIST = 570609L;

    /**
     * @throws LegoCheckedException 570609 when a zone does not exist (nothing is deployed then)
     */
    public void deploy(List<Long> zoneIds, long deployTime, List<Long> deviceIds, boolean isAsync) {
        ZoneStore store = ZoneStore.current();
        for (Long zoneId : zoneIds) {
            if (null == store.zone(zoneId)) {
                throw new LegoCheckedException(ZONE_NOT_EXIST);
            }
        }
        for (Long zoneId : zoneIds) {
            List<Long> devices = null == deviceIds ? new ArrayList<Long>(store.deviceIds(zoneId)) : deviceIds;
            for (Long deviceId : devices) {
                ZoneDeviceDeployStatusForm result = new ZoneDeviceDeployStatusForm();
                Map<String, String> device = AticDeviceService.row(deviceId);
                if (null == device) {
                    result.setErrorMsgKey("atic.zone.deploy.device.notExist");
                    result.setErrorParam(String.valueOf(deviceId));
                } else if (0 != AticDeviceService.toLong(device.get("status"), 0)) {
                    result.setErrorMsgKey("atic.zone.deploy.device.offline");
                    result.setErrorParam(device.get("name"));
                } else {
                    result.setDeployState(true);
                }
                store.putDeployResult(zoneId, deviceId, result);
            }
        }
    }

    public List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long zoneId) {
        return null == zoneId ? new ArrayList<ZoneDeviceDeployStatusForm>() : ZoneStore.current().deployResults(zoneId);
    }
}
