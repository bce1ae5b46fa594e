/*
 * Stand-in for the interface traffic server ("AticAnalysis/devIfTrafficServiceImpl"): the recent
 * traffic samples of device interfaces come from the data table
 *  interfaceTraffic.csv: deviceIp (management IP address of the device), ifIndex (interface
 *      index), monitorTime (time of the sample, milliseconds since 1970), inKbps, inPps, outKbps,
 *      outPps (traffic into and out of the interface).
 * Interface index -1 ("All") stands for the whole device: the samples of all its interfaces summed
 * per time.
 */
package standin.aticanalysis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandinData;

import com.hs.atic.sdk.homepage.model.DevTrafficObj;
import com.hs.atic.sdk.homepage.model.IfMemoryDataKey;
import com.hs.atic.sdk.homepage.service.IDevIfTrafficService;

/**
 * Reads the samples of one interface, or of a whole device, from the data table.
 */
public class DevIfTrafficServiceImpl implements IDevIfTrafficService {
    /** interface index of the whole device */
    private static final int ALL_INTERFACES = -1;

    public List<DevTrafficObj> getDevIfTrafficData(IfMemoryDataKey key) {
        Map<Long, DevTrafficObj> byTime = new LinkedHashMap<Long, DevTrafficObj>();
        for (Map<String, String> row : StandinData.read("interfaceTraffic")) {
            if (!row.get("deviceIp").equalsIgnoreCase(key.getDeviceIp())) {
                continue;
            }
            if (ALL_INTERFACES != key.getIfIndex() && Integer.parseInt(row.get("ifIndex")) != key.getIfIndex()) {
                continue;
            }
            long time = Long.parseLong(row.get("monitorTime"));
            DevTrafficObj sample = byTime.get(time);
            if (null == sample) {
                sample = new DevTrafficObj();
                sample.setMonitorTime(time);
                byTime.put(time, sample);
            }
            sample.setInKbps(sample.getInKbps() + Long.parseLong(row.get("inKbps")));
            sample.setInPps(sample.getInPps() + Long.parseLong(row.get("inPps")));
            sample.setOutKbps(sample.getOutKbps() + Long.parseLong(row.get("outKbps")));
            sample.setOutPps(sample.getOutPps() + Long.parseLong(row.get("outPps")));
        }
        return new ArrayList<DevTrafficObj>(byTime.values());
    }
}
