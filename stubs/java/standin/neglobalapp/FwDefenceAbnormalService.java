/*
 * Stand-in for the device server's packet capture settings ("neGlobalApp/fwDefenceAbnormalService"):
 * the settings of a device are the pcapMode and pcapLength columns of the data table devices.csv
 * (see neGlobalApp/aticDeviceService), read afresh on each call.
 */
package standin.neglobalapp;

import java.util.Map;

import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;

/**
 * Packet capture settings of devices.
 */
public class FwDefenceAbnormalService implements IFWDefenceAbnormalService {
    /**
     * @return the settings (an empty value is null), or null when the device does not exist
     */
    public FWDefenceAbnormalForm queryByDeviceId(Long deviceId) {
        Map<String, String> row = AticDeviceService.row(deviceId);
        if (null == row) {
            return null;
        }
        FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
        form.setPcapMode(toInteger(row.get("pcapMode")));
        form.setPcapLength(toInteger(row.get("pcapLength")));
        return form;
    }

    private static Integer toInteger(String value) {
        return null == value || value.isEmpty() ? null : Integer.valueOf(value);
    }
}
