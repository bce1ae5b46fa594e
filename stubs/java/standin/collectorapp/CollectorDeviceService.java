/*
 * Stand-in for the collector server's device assignment ("collectorApp/collectorDeviceService"):
 * which collector serves which device is the collectorId column of the data table devices.csv
 * (see neGlobalApp/aticDeviceService), read afresh on each call.
 */
package standin.collectorapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.res.service.ICollectorDeviceService;

import standin.StandinData;
import standin.neglobalapp.AticDeviceService;

/**
 * The devices that collectors serve.
 */
public class CollectorDeviceService implements ICollectorDeviceService {
    public List<Long> getAllDeviceAccess() {
        List<Long> ids = new ArrayList<Long>();
        for (Map<String, String> row : StandinData.read("devices")) {
            if (!row.getOrDefault("collectorId", "").isEmpty()) {
                ids.add(AticDeviceService.toLong(row.get("moId"), 0));
            }
        }
        return ids;
    }

    public Long getCollectorIdByDevId(Long devId) {
        Map<String, String> row = AticDeviceService.row(devId);
        if (null == row || row.getOrDefault("collectorId", "").isEmpty()) {
            return null;
        }
        return AticDeviceService.toLong(row.get("collectorId"), 0);
    }
}
