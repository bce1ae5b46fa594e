/*
 * Stand-in for the location IP server ("AticBis/locationIpService"): gives back the address ranges
 * that the custom location stand-in ("AticBis/locationCustomService") keeps with its locations.
 */
package standin.aticbis;

import java.util.List;

import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.lego.core.sdk.base.ServiceContext;

/**
 * The address ranges of the custom locations.
 */
public class LocationIpService implements ILocationIpService {
    public List<LocationIpForm> getAllLocationIp() {
        return locations().getRanges(null);
    }

    public List<LocationIpForm> getLocationIpByLocId(Long locationId) {
        return locations().getRanges(null == locationId ? Long.valueOf(0) : locationId);
    }

    private static LocationCustomService locations() {
        return (LocationCustomService) ServiceContext.getInstance().lookup("AticBis/locationCustomService");
    }
}
