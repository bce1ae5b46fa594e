/*
 * Stand-in for the deployment state server ("AticBis/globeDeployStatusService"): keeps in memory
 * one row per library (type and id) and target device, written when the library-file stand-in
 * ("AticBis/libraryFileService") deploys or undeploys a library, and gives them back by library.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * The deployment state of the libraries per device.
 */
public class GlobeDeployStatusService implements IGlobeDeployStatusService {
    /** Rows by "libType/libId/deviceId". */
    private final Map<String, GlobeDeployStatusForm> rows = new LinkedHashMap<String, GlobeDeployStatusForm>();

    /** Library type of each row key. */
    private final Map<String, String> types = new LinkedHashMap<String, String>();

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        List<GlobeDeployStatusForm> found = new ArrayList<GlobeDeployStatusForm>();
        for (Map.Entry<String, GlobeDeployStatusForm> row : rows.entrySet()) {
            GlobeDeployStatusForm form = row.getValue();
            if (String.valueOf(form.getObjectId()).equals(condition.get("libId"))
                    && types.get(row.getKey()).equals(condition.get("libType"))) {
                found.add(form);
            }
        }
        return LibraryRecords.page(found, condition, start, pageSize);
    }

    /**
     * Records the state of a library on a device.
     *
     * @param libType library type
     * @param libId library id
     * @param device target device
     * @param deployStatus state
     */
    synchronized void setStatus(String libType, long libId, AticDevice device, String deployStatus) {
        String key = libType + "/" + libId + "/" + device.getMoId();
        GlobeDeployStatusForm form = new GlobeDeployStatusForm();
        form.setObjectId(libId);
        form.setTargetId(device.getMoId());
        form.setTargetName(device.getName());
        form.setTargetType(device.getDeviceModel());
        form.setTargetIp(device.getIpAddress());
        form.setDeployStatus(deployStatus);
        rows.put(key, form);
        types.put(key, libType);
    }

    /**
     * Forgets the rows of a library that no longer exists.
     *
     * @param libType library type
     * @param libId library id
     */
    synchronized void remove(String libType, long libId) {
        Iterator<Map.Entry<String, String>> it = types.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> row = it.next();
            if (row.getValue().equals(libType) && rows.get(row.getKey()).getObjectId() == libId) {
                rows.remove(row.getKey());
                it.remove();
            }
        }
    }
}
