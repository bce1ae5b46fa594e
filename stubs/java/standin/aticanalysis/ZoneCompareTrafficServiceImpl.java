/*
 * Stand-in for the zone traffic server ("AticAnalysis/zoneCompareTrafficServiceImpl"): the recent
 * traffic samples of zones on devices come from the data table
 *  zoneCompareTraffic.csv: deviceIp (management IP address of the device), deviceType (0 the
 *      device as cleaning device, 1 as detection device), zoneId, zoneIp (one IP address of the
 *      zone, empty for the whole zone), logTime (time of the sample, seconds since 1970), inKbps,
 *      inPps (traffic of the zone coming in), dropKbps, dropPps (the part of it the device cleaned
 *      away: the out values of a sample; the home page draws in minus these as the traffic going
 *      out).
 */
package standin.aticanalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandinData;

import com.hs.atic.sdk.homepage.model.ZoneCompareMemoryDataKey;
import com.hs.atic.sdk.homepage.model.ZoneCompareTrafficObj;
import com.hs.atic.sdk.homepage.service.IZoneCompareTrafficService;

/**
 * Reads the samples of a zone (or one of its IP addresses) on one device from the data table.
 */
public class ZoneCompareTrafficServiceImpl implements IZoneCompareTrafficService {
    public List<ZoneCompareTrafficObj> getZoneCompareTrafficData(ZoneCompareMemoryDataKey key) {
        String zoneIp = null == key.getZoneIp() ? "" : key.getZoneIp();
        List<ZoneCompareTrafficObj> samples = new ArrayList<ZoneCompareTrafficObj>();
        for (Map<String, String> row : StandinData.read("zoneCompareTraffic")) {
            if (!row.get("deviceIp").equalsIgnoreCase(key.getDeviceIp())
                    || (null != key.getDeviceType() && Integer.parseInt(row.get("deviceType")) != key.getDeviceType())
                    || !String.valueOf(key.getZoneId()).equals(row.get("zoneId"))
                    || !row.get("zoneIp").equalsIgnoreCase(zoneIp)) {
                continue;
            }
            ZoneCompareTrafficObj sample = new ZoneCompareTrafficObj();
            sample.setLogTime(Long.parseLong(row.get("logTime")));
            sample.setInKbps(Long.parseLong(row.get("inKbps")));
            sample.setInPps(Long.parseLong(row.get("inPps")));
            sample.setOutKbps(Long.parseLong(row.get("dropKbps")));
            sample.setOutPps(Long.parseLong(row.get("dropPps")));
            samples.add(sample);
        }
        return samples;
    }
}
