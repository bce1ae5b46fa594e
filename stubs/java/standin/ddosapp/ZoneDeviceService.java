/*
 * Stand-in for the anti-DDoS server's zone-device links ("ddosApp/zoneDeviceService"): the links
 * of the zone store (standin.aticzone.ZoneStore): the data table zoneDevices.csv (zoneId,
 * deviceId, vpnName), replaced per zone by the links saved with a zone policy
 * (ddosApp/zonePolicyApplyService).
 */
package standin.ddosapp;

import java.util.List;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;

import standin.aticzone.ZoneStore;

/**
 * The devices a zone is linked to.
 */
public class ZoneDeviceService implements IZoneDeviceService {
    public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        for (ZoneDeviceForm link : ZoneStore.current().links(zoneId)) {
            if (link.getDeviceId().equals(deviceId)) {
                return link;
            }
        }
        return null;
    }

    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId) {
        return ZoneStore.current().links(zoneId);
    }
}
