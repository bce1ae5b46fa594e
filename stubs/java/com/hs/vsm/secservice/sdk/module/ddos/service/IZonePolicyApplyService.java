/*
 * Stand-in for the host product's zone policy service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

/**
 * Defence policies of zones ("ddosApp/zonePolicyApplyService").
 */
public interface IZonePolicyApplyService {
    /**
     * @param zoneId zone id
     * @return the policy of the zone
     */
    ZonePolicyApplyForm queryByZoneId(Long zoneId);

    /**
     * Saves a policy with its device links.
     *
     * @param zonePolicyApplyForm policy
     */
    void savePolicy(ZonePolicyApplyForm zonePolicyApplyForm);
}
