/*
 * Stand-in for the custom location server ("AticBis/locationCustomService"): keeps the custom IP
 * locations with their address ranges in memory and gives them back by the sort and paging keys.
 * Their deployment state is written by the library-file stand-in ("AticBis/libraryFileService"),
 * which deploys them as "Location_Custom" libraries; the ranges are also served by the location IP
 * stand-in ("AticBis/locationIpService").
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * The custom locations.
 */
public class LocationCustomService implements ILocationCustomService {
    /** The location does not exist. */
    private static final long NOT_EXIST = 571905L;

    private final Map<Long, LocationCustomForm> locations = new LinkedHashMap<Long, LocationCustomForm>();

    private long lastId;

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        return LibraryRecords.page(new ArrayList<LocationCustomForm>(locations.values()), condition, start, pageSize);
    }

    public synchronized LocationCustomForm findById(Long pkId) {
        return LibraryRecords.copy(locations.get(pkId));
    }

    public synchronized int getLocCustomCount() {
        return locations.size();
    }

    public synchronized boolean isExists(String locationName) {
        for (LocationCustomForm form : locations.values()) {
            if (form.getLocationName().equals(locationName)) {
                return true;
            }
        }
        return false;
    }

    public synchronized long saveLocationCustom(LocationCustomForm form) {
        LocationCustomForm stored = LibraryRecords.copy(form);
        if (null == stored.getPkId()) {
            stored.setPkId(++lastId);
        } else if (!locations.containsKey(stored.getPkId())) {
            return 0;
        }
        stored.setLocationIpList(new ArrayList<LocationIpForm>(ranges(form)));
        locations.put(stored.getPkId(), stored);
        return stored.getPkId();
    }

    public synchronized BatchOperationResult batchDelLocationCustom(List<BatchOperation> batchOpList) {
        GlobeDeployStatusService deployStatus = (GlobeDeployStatusService) ServiceContext.getInstance()
                .lookup("AticBis/globeDeployStatusService");
        for (BatchOperation operation : batchOpList) {
            if (null == locations.remove(operation.getTargetId())) {
                operation.setErrorCode(NOT_EXIST);
            } else {
                deployStatus.remove(LibraryFileService.LOCATION_CUSTOM, operation.getTargetId());
            }
        }
        return Records.result(batchOpList);
    }

    /**
     * The address ranges of every location, or of one.
     *
     * @param pkId location id, null for every location
     * @return ranges
     */
    synchronized List<LocationIpForm> getRanges(Long pkId) {
        List<LocationIpForm> found = new ArrayList<LocationIpForm>();
        for (LocationCustomForm form : locations.values()) {
            if (null == pkId || pkId.equals(form.getPkId())) {
                for (LocationIpForm range : ranges(form)) {
                    found.add(LibraryRecords.copy(range));
                }
            }
        }
        return found;
    }

    /**
     * Records the deployment state of a location.
     *
     * @param pkId location id
     * @param deployStatus state
     * @param deployTime time in seconds
     * @return false when the location does not exist
     */
    synchronized boolean setDeployStatus(long pkId, String deployStatus, long deployTime) {
        LocationCustomForm form = locations.get(pkId);
        if (null == form) {
            return false;
        }
        form.setDeployStatus(deployStatus);
        form.setDeployTime(deployTime);
        return true;
    }

    private static List<LocationIpForm> ranges(LocationCustomForm form) {
        return null == form.getLocationIpList() ? new ArrayList<LocationIpForm>() : form.getLocationIpList();
    }
}
