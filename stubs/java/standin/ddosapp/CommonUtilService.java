/*
 * Stand-in for the anti-DDoS server's device facts ("ddosApp/commonUtilService"): the anti-DDoS
 * version of a device is the ddosVersion column of the data table devices.csv (see
 * neGlobalApp/aticDeviceService), read afresh on each call.
 */
package standin.ddosapp;

import java.util.Map;

import com.hs.vsm.secservice.sdk.module.ddos.service.ICommonUtilService;

import standin.neglobalapp.AticDeviceService;

/**
 * Device versions.
 */
public class CommonUtilService implements ICommonUtilService {
    /**
     * @return the version, or null when no device has the address
     */
    public String getDDoSVersion(String deviceIp) {
        Map<String, String> row = AticDeviceService.rowByIp(deviceIp);
        return null == row ? null : row.get("ddosVersion");
    }
}
