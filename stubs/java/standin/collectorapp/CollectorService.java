/*
 * Stand-in for the collector server ("collectorApp/collectorService"): the collectors are
 * inventory, read afresh on each call from the data table
 *  collectors.csv: id, ipAddress, status (1 online, 2 offline).
 * A user who is not an administrator sees the collectors that serve a device he may see (the
 * collectorId column of devices.csv, see neGlobalApp/aticDeviceService).
 */
package standin.collectorapp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;

import standin.StandinData;
import standin.neglobalapp.AticDeviceService;

/**
 * The collectors of the data table.
 */
public class CollectorService implements ICollectorService {
    public List<CollectorInfo> listCollector(Map<String, String> queryMap) {
        String userId = null == queryMap ? null : queryMap.get("currentUserId");
        boolean all = null == userId || "true".equalsIgnoreCase(queryMap.get("currentUserIsAdmin"));
        Set<Long> visible = new HashSet<Long>();
        if (!all) {
            Long user = Long.valueOf(AticDeviceService.toLong(userId, -1));
            for (Map<String, String> device : StandinData.read("devices")) {
                if (AticDeviceService.isVisible(device, user)) {
                    visible.add(AticDeviceService.toLong(device.get("collectorId"), -1));
                }
            }
        }
        List<CollectorInfo> collectors = new ArrayList<CollectorInfo>();
        for (Map<String, String> row : StandinData.read("collectors")) {
            CollectorInfo collector = toCollector(row);
            if (all || visible.contains(collector.getId())) {
                collectors.add(collector);
            }
        }
        return collectors;
    }

    public CollectorInfo getCollectorInfo(Long collectorId) {
        if (null == collectorId) {
            return null;
        }
        for (Map<String, String> row : StandinData.read("collectors")) {
            if (AticDeviceService.toLong(row.get("id"), 0) == collectorId.longValue()) {
                return toCollector(row);
            }
        }
        return null;
    }

    private static CollectorInfo toCollector(Map<String, String> row) {
        CollectorInfo collector = new CollectorInfo();
        collector.setId(AticDeviceService.toLong(row.get("id"), 0));
        collector.setIpAddress(row.get("ipAddress"));
        collector.setStatus((int) AticDeviceService.toLong(row.get("status"), 1));
        return collector;
    }
}
