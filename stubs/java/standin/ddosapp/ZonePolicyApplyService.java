/*
 * Stand-in for the anti-DDoS server's zone policies ("ddosApp/zonePolicyApplyService"): a zone's
 * policy is its device links and defence mode, kept in the zone store (standin.aticzone.ZoneStore).
 */
package standin.ddosapp;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import standin.aticzone.ZoneStore;

/**
 * Zone policies.
 */
public class ZonePolicyApplyService implements IZonePolicyApplyService {
    /**
     * @return the policy, or null when the zone does not exist
     */
    public ZonePolicyApplyForm queryByZoneId(Long zoneId) {
        ZoneStore store = ZoneStore.current();
        if (null == store.zone(zoneId)) {
            return null;
        }
        ZonePolicyApplyForm form = new ZonePolicyApplyForm();
        form.setZoneId(zoneId);
        form.setZoneDeviceForms(store.links(zoneId));
        form.setDefendMode(store.defendMode(zoneId));
        return form;
    }

    /**
     * Replaces the device links and defence mode of the policy's zone; a zone that does not exist
     * is left alone.
     */
    public void savePolicy(ZonePolicyApplyForm zonePolicyApplyForm) {
        ZoneStore store = ZoneStore.current();
        Long zoneId = zonePolicyApplyForm.getZoneId();
        if (null == store.zone(zoneId)) {
            return;
        }
        store.setLinks(zoneId, zonePolicyApplyForm.getZoneDeviceForms());
        store.setDefendMode(zoneId, zonePolicyApplyForm.getDefendMode());
    }
}
