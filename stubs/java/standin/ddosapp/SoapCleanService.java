/*
 * Stand-in for the superior's manual cleaning server ("ddosApp/soapCleanService"): a superior
 * system starts or stops cleaning the traffic of a zone by hand. It sets the defence mode of the
 * zone's policy ("ddosApp/zonePolicyApplyService"): 1 cleaning by hand, 0 automatic defence (the
 * mode new zones get), then deploys the policy on the zone's devices ("ddosApp/zonePolicyMgrService",
 * which records per device whether it took it). Requests (see standin.SoapMessages for the
 * answers; code 2 for a zone that does not exist):
 *  startClean / stopClean: <clean><zoneId>2</zoneId></clean>.
 */
package standin.ddosapp;

import com.calnetra.ISoapCleanService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import standin.SoapMessages;

/**
 * Cleaning of zones by hand, asked for by the superior system.
 */
public class SoapCleanService implements ISoapCleanService {
    /** Defence mode: automatic. */
    private static final int DEFEND_MODE_AUTO = 0;

    /** Defence mode: cleaning by hand. */
    private static final int DEFEND_MODE_MANUAL_CLEAN = 1;

    public synchronized String startClean(String cleanXML) {
        return clean(cleanXML, DEFEND_MODE_MANUAL_CLEAN);
    }

    public synchronized String stopClean(String cleanXML) {
        return clean(cleanXML, DEFEND_MODE_AUTO);
    }

    private static String clean(String cleanXML, int defendMode) {
        long zoneId;
        try {
            zoneId = SoapMessages.number(SoapMessages.parse(cleanXML), "zoneId");
        } catch (IllegalArgumentException e) {
            return SoapMessages.malformed(e);
        }
        ZonePolicyApplyForm policy = SoapZonePolicyService.policyService().queryByZoneId(zoneId);
        if (null == policy) {
            return SoapZonePolicyService.unknown(zoneId);
        }
        policy.setDefendMode(defendMode);
        SoapZonePolicyService.policyService().savePolicy(policy);
        return SoapMessages.result(0, "cleaning of zone " + zoneId + (DEFEND_MODE_AUTO == defendMode ? " stopped" : " started")
            + "; " + SoapZonePolicyService.deploy(zoneId));
    }
}
