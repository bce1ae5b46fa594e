/*
 * Stand-in for the library file server ("AticBis/libraryFileService"): keeps the records of the
 * signature and location library files in memory and gives them back by the filter, sort and
 * paging keys. Deploying a library (a file, or a custom location of the custom location stand-in,
 * type "Location_Custom") only records the state: per device in the deployment state stand-in
 * ("AticBis/globeDeployStatusService"), success on a device that the device stand-in
 * ("neGlobalApp/aticDeviceService") knows and does not report off line (status -1), failure
 * otherwise; and for the library success, failure or part_suc.
 * Settings (libraryFileService.properties on the class path): libFilePath, the library folder
 * (relative to the stand-in data folder); esn, the device serial number for the online update
 * (empty: none); secDownHttpUrl and secDownHttpPort, the address of the vendor's update server
 * (an empty port: the update-server stand-in standin.secupdate.SecUpdateServer, started in this
 * program on 127.0.0.1 on first use).
 * The folder of the native encryption library is the folder "native" on the class path.
 * Data read from the deployed libraries comes from the data tables
 *  ipLocations.csv: id, shortName, locationNameZh, locationNameEn, locationType (the locations of
 *      the IP location library);
 *  zombies.csv: index, name (the bots of the BOT library).
 */
package standin.aticbis;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LibraryFileForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import standin.StandinData;
import standin.secupdate.SecUpdateServer;

/**
 * The library files and their deployment.
 */
public class LibraryFileService implements ILibraryFileService {
    /** Library type of the custom locations. */
    static final String LOCATION_CUSTOM = "Location_Custom";

    /** The library file does not exist. */
    private static final long NOT_EXIST = 571900L;

    /** Device status of an off-line device. */
    private static final int OFF_LINE = -1;

    private static final String DEPLOYING = "deploying";

    private final Map<Long, LibraryFileForm> files = new LinkedHashMap<Long, LibraryFileForm>();

    private final Properties settings = new Properties();

    private long lastId;

    public LibraryFileService() {
        InputStream in = LibraryFileService.class.getClassLoader().getResourceAsStream("libraryFileService.properties");
        if (null != in) {
            try {
                settings.load(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException("libraryFileService.properties can not be read", e);
            }
        }
    }

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        List<LibraryFileForm> found = new ArrayList<LibraryFileForm>();
        for (LibraryFileForm form : files.values()) {
            if (matches(condition, "libName", form.getLibName()) && matches(condition, "libType", form.getLibType())
                    && matches(condition, "importType", form.getImportType())) {
                found.add(form);
            }
        }
        return LibraryRecords.page(found, condition, start, pageSize);
    }

    public synchronized int getLibFileCount() {
        return files.size();
    }

    public synchronized boolean isExists(String libName) {
        for (LibraryFileForm form : files.values()) {
            if (form.getLibName().equals(libName)) {
                return true;
            }
        }
        return false;
    }

    public synchronized Long saveLibraryFile(LibraryFileForm form) {
        LibraryFileForm stored = LibraryRecords.copy(form);
        stored.setPkId(++lastId);
        files.put(stored.getPkId(), stored);
        return stored.getPkId();
    }

    public synchronized LibraryFileForm findById(Long pkId) {
        return LibraryRecords.copy(files.get(pkId));
    }

    public synchronized BatchOperationResult batchDelLibraryFile(List<BatchOperation> batchOpList) {
        for (BatchOperation operation : batchOpList) {
            LibraryFileForm form = files.remove(operation.getTargetId());
            if (null == form) {
                operation.setErrorCode(NOT_EXIST);
            } else {
                deployStatus().remove(form.getLibType(), form.getPkId());
            }
        }
        return Records.result(batchOpList);
    }

    /**
     * Marks a library as deploying; a device holds one library file of a type, so the other files
     * of its type become undeployed.
     */
    public synchronized boolean setLibFileToDepolying(Long libId, String libType) {
        if (LOCATION_CUSTOM.equals(libType)) {
            LocationCustomService locations = locations();
            return null != libId && null != locations.findById(libId)
                    && !DEPLOYING.equals(locations.findById(libId).getDeployStatus())
                    && locations.setDeployStatus(libId, DEPLOYING, now());
        }
        LibraryFileForm form = files.get(libId);
        if (null == form || DEPLOYING.equals(form.getDeployStatus())) {
            return false;
        }
        for (LibraryFileForm other : files.values()) {
            if (other != form && other.getLibType().equals(form.getLibType())) {
                other.setDeployStatus("undeployed");
                deployStatus().remove(other.getLibType(), other.getPkId());
            }
        }
        form.setDeployStatus(DEPLOYING);
        return true;
    }

    public synchronized LibraryFileForm getMaxVerLibFile(String libType) {
        LibraryFileForm max = null;
        for (LibraryFileForm form : files.values()) {
            if (form.getLibType().equals(libType)
                    && (null == max || version(form).compareTo(version(max)) >= 0)) {
                max = form;
            }
        }
        return LibraryRecords.copy(max);
    }

    public void deployLibFileOnDevice(Map<String, String> condition, List<Long> deviceIds) {
        send(condition, deviceIds, "success");
    }

    public void unDeployLibFileOnDevice(Map<String, String> condition, List<Long> deviceIds) {
        send(condition, deviceIds, "undeployed");
    }

    public String getLibFilePath() {
        File folder = new File(settings.getProperty("libFilePath", "libraryFile"));
        if (!folder.isAbsolute()) {
            folder = new File(StandinData.dir(), folder.getPath());
        }
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    public String getDllFilePath() {
        URL url = LibraryFileService.class.getClassLoader().getResource("native");
        try {
            return null == url ? new File("native").getAbsolutePath() : new File(url.toURI()).getPath();
        } catch (URISyntaxException e) {
            throw new IllegalStateException("native library folder " + url, e);
        }
    }

    public String getEsn4LibFileUpdate() {
        return settings.getProperty("esn", "");
    }

    public String getSecDownHttpUrl() {
        return settings.getProperty("secDownHttpUrl");
    }

    public String getSecDownHttpPort() {
        String port = settings.getProperty("secDownHttpPort", "").trim();
        return port.isEmpty() ? String.valueOf(SecUpdateServer.getInstance().getHttpPort()) : port;
    }

    public Map<Long, IpLocation> getIpLocationMap() {
        Map<Long, IpLocation> locations = new LinkedHashMap<Long, IpLocation>();
        for (Map<String, String> row : StandinData.read("ipLocations")) {
            IpLocation location = new IpLocation();
            location.setShortName(row.get("shortName"));
            location.setLocationNameZh(row.get("locationNameZh"));
            location.setLocationNameEn(row.get("locationNameEn"));
            location.setLocationType(row.get("locationType"));
            locations.put(Long.valueOf(row.get("id")), location);
        }
        return locations;
    }

    public Map<Integer, String> getZombieIndexNameRelation() {
        Map<Integer, String> zombies = new LinkedHashMap<Integer, String>();
        for (Map<String, String> row : StandinData.read("zombies")) {
            zombies.put(Integer.valueOf(row.get("index")), row.get("name"));
        }
        return zombies;
    }

    public Map<String, Integer> getZombieNameIndexRelation() {
        Map<String, Integer> zombies = new LinkedHashMap<String, Integer>();
        for (Map<String, String> row : StandinData.read("zombies")) {
            zombies.put(row.get("name"), Integer.valueOf(row.get("index")));
        }
        return zombies;
    }

    /**
     * Sends a library to the devices, or takes it off them: records the outcome per device and for
     * the library.
     *
     * @param condition objectId and objectType of the library
     * @param deviceIds target devices
     * @param done the state on a device that carried out the command
     */
    private synchronized void send(Map<String, String> condition, List<Long> deviceIds, String done) {
        long libId = Long.parseLong(condition.get("objectId"));
        String libType = condition.get("objectType");
        IAticDeviceService devices = (IAticDeviceService) ServiceContext.getInstance()
                .lookup("neGlobalApp/aticDeviceService");
        int succeeded = 0;
        for (Long deviceId : deviceIds) {
            AticDevice device = devices.getDeviceByMoid(deviceId);
            if (null == device) {
                continue;
            }
            boolean ok = devices.getStatusByMoid(deviceId) != OFF_LINE;
            deployStatus().setStatus(libType, libId, device, ok ? done : "failure");
            if (ok) {
                succeeded++;
            }
        }
        String state = succeeded == deviceIds.size() ? done : (0 == succeeded ? "failure" : "part_suc");
        if (LOCATION_CUSTOM.equals(libType)) {
            locations().setDeployStatus(libId, state, now());
        } else if (files.containsKey(libId)) {
            files.get(libId).setDeployStatus(state);
            files.get(libId).setDeployTime(now());
        }
    }

    /**
     * The version part of a library file name ("AM_H10010000_2024010101.sdb" gives
     * "2024010101.sdb").
     */
    private static String version(LibraryFileForm form) {
        String[] parts = form.getLibName().split("_");
        return parts.length > 2 ? parts[2] : "";
    }

    private static boolean matches(Map<String, String> condition, String key, String value) {
        String filter = condition.get(key);
        return null == filter || filter.equals(value);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static GlobeDeployStatusService deployStatus() {
        return (GlobeDeployStatusService) ServiceContext.getInstance().lookup("AticBis/globeDeployStatusService");
    }

    private static LocationCustomService locations() {
        return (LocationCustomService) ServiceContext.getInstance().lookup("AticBis/locationCustomService");
    }
}
