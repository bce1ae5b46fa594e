/*
 * Stand-in for the host product's device packet-capture settings service interface (outside code).
 */
package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;

/**
 * Packet-capture settings of devices ("neGlobalApp/fwDefenceAbnormalService").
 */
public interface IFWDefenceAbnormalService {
    /**
     * @param deviceId device moId
     * @return the settings of the device
     */
    FWDefenceAbnormalForm queryByDeviceId(Long deviceId);
}
