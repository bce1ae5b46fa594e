/*
 * Stand-in for the packet capture task server ("AticBis/packetTaskService"): keeps the tasks in
 * memory, one store per data folder (standin.data.dir), and gives them back by the query keys.
 * Deploying a task saves one task per chosen device, or per chosen zone and device of that zone
 * (ddosApp/zoneMgrNorthSerice), named as asked, or <name>_1, <name>_2 ... when there are several;
 * a new task is stopped (pcapTaskState 0). Starting, stopping and deleting only record the state
 * (1 started, 0 stopped) or remove the task. The collector named in an operation's optDetail
 * carries out the command: starting needs it (570512 when there is none) and on line (570504,
 * collectorApp/collectorService status 2 is off line); stopping and deleting through an off-line
 * collector need forceStop / forceDelete "yes". A user who is not an administrator sees the tasks
 * of the devices he may see (neGlobalApp/aticDeviceService).
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.AclRuleForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.bis.service.IPacketTaskService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.collector.ICollectorService;
import com.hs.vsm.collector.entity.CollectorInfo;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;

/**
 * The packet capture tasks.
 */
public class PacketTaskService implements IPacketTaskService {
    /** The device does not exist. */
    private static final long DEVICE_NOT_EXIST = 570502L;

    /** The collector is off line. */
    private static final long COLLECTOR_OFF_LINE = 570504L;

    /** The device has no collector. */
    private static final long NO_COLLECTOR = 570512L;

    /** Collector status of an off-line collector. */
    private static final int COLLECTOR_STATUS_OFF_LINE = 2;

    /** The tasks, by data folder. */
    private final Map<String, Records.Table<PacketTaskForm>> tables = new HashMap<String, Records.Table<PacketTaskForm>>();

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        Set<Long> devices = visibleDevices(condition);
        String name = condition.get("taskName");
        List<PacketTaskForm> rows = new ArrayList<PacketTaskForm>();
        for (PacketTaskForm task : tasks().rows.values()) {
            if (Records.visible(devices, task.getPcapDeviceId())
                && Records.matches(condition, "pcapDeviceId", task.getPcapDeviceId())
                && Records.matches(condition, "pcapTaskState", task.getPcapTaskState())
                && Records.matches(condition, "pcapType", task.getPcapType())
                && Records.matches(condition, "zoneId", task.getZoneId())
                && (null == name || name.isEmpty() || lower(task.getPcapTaskName()).contains(lower(name)))) {
                rows.add(Records.copy(task));
            }
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public synchronized PacketTaskForm findById(Long id) {
        PacketTaskForm task = tasks().rows.get(id);
        return null == task ? null : Records.copy(task);
    }

    /**
     * @return whether a task has the name, or a name made from it (<name>_n), in any case
     */
    public synchronized boolean isTaskExistByFuzzyQuery(String taskName) {
        String name = lower(taskName).trim();
        for (PacketTaskForm task : tasks().rows.values()) {
            String other = lower(task.getPcapTaskName());
            if (other.equals(name) || other.startsWith(name + "_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the tasks of the form's devices (pcapDeviceIds) and zones (zoneIds), comma lists.
     *
     * @throws LegoCheckedException 570505 when no device is given or no chosen device is linked
     *             to a chosen zone, 570502 when a device does not exist
     */
    public synchronized void deployPacketTask(PacketTaskForm form, long userId, Boolean isAdmin, String terminalIp,
        String userName) {
        List<Long> deviceIds = ids(form.getPcapDeviceIds());
        List<Long> zoneIds = ids(form.getZoneIds());
        List<Long[]> pairs = new ArrayList<Long[]>();
        for (Long deviceId : deviceIds) {
            AticDevice device = Records.deviceService().getDeviceByMoid(deviceId);
            if (null == device) {
                throw new LegoCheckedException(DEVICE_NOT_EXIST, new String[] {String.valueOf(deviceId)});
            }
            if (zoneIds.isEmpty()) {
                pairs.add(new Long[] {deviceId, null});
                continue;
            }
            List<Long> linked = zoneMgr().getZoneByDev(deviceId);
            for (Long zoneId : zoneIds) {
                if (null != linked && linked.contains(zoneId)) {
                    pairs.add(new Long[] {deviceId, zoneId});
                }
            }
        }
        if (pairs.isEmpty()) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        Records.Table<PacketTaskForm> table = tasks();
        for (int i = 0; i < pairs.size(); i++) {
            PacketTaskForm task = Records.copy(form);
            task.setId(table.nextId());
            task.setPcapTaskName(pairs.size() == 1 ? form.getPcapTaskName() : form.getPcapTaskName() + "_" + (i + 1));
            task.setPcapDeviceId(pairs.get(i)[0]);
            task.setPcapDeviceIds(String.valueOf(pairs.get(i)[0]));
            task.setZoneId(pairs.get(i)[1]);
            task.setZoneIds(null == pairs.get(i)[1] ? null : String.valueOf(pairs.get(i)[1]));
            task.setPcapTaskState(null == form.getPcapTaskState() ? Integer.valueOf(0) : form.getPcapTaskState());
            task.setListAclRuleForm(null == form.getListAclRuleForm() ? new ArrayList<AclRuleForm>()
                : new ArrayList<AclRuleForm>(form.getListAclRuleForm()));
            table.rows.put(task.getId(), task);
        }
    }

    public synchronized BatchOperationResult batchStartPacketTask(List<BatchOperation> batchOpList) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            PacketTaskForm task = tasks().rows.get(op.getTargetId());
            LegoCheckedException failure = null;
            try {
                check(op, task, true, "no");
                task.setPcapTaskState(1);
            } catch (LegoCheckedException e) {
                failure = e;
            }
            items.add(Records.outcome(op, null == task ? null : Records.copy(task), failure));
        }
        return Records.result(items);
    }

    public synchronized BatchOperationResult batchStopPacketTask(List<BatchOperation> batchOpList, String forceStop) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            PacketTaskForm task = tasks().rows.get(op.getTargetId());
            LegoCheckedException failure = null;
            try {
                check(op, task, false, forceStop);
                task.setPcapTaskState(0);
            } catch (LegoCheckedException e) {
                failure = e;
            }
            items.add(Records.outcome(op, null == task ? null : Records.copy(task), failure));
        }
        return Records.result(items);
    }

    public synchronized BatchOperationResult batchDelPacketTask(List<BatchOperation> batchOpList, boolean northbound,
        String forceDelete) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            PacketTaskForm task = tasks().rows.get(op.getTargetId());
            LegoCheckedException failure = null;
            try {
                check(op, task, false, forceDelete);
                tasks().rows.remove(op.getTargetId());
            } catch (LegoCheckedException e) {
                failure = e;
            }
            items.add(Records.outcome(op, null == task ? null : Records.copy(task), failure));
        }
        return Records.result(items);
    }

    public synchronized List<Long> getAllDeployDevice() {
        Set<Long> ids = new LinkedHashSet<Long>();
        for (PacketTaskForm task : tasks().rows.values()) {
            ids.add(task.getPcapDeviceId());
        }
        return new ArrayList<Long>(ids);
    }

    /**
     * Whether the collector of an operation can carry out the command on the task.
     *
     * @param needCollector whether a command without a collector fails
     * @param force "yes" to carry it out through an off-line collector
     */
    private void check(BatchOperation op, PacketTaskForm task, boolean needCollector, String force) {
        if (null == task) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        String collectorIp = op.getOptDetail();
        if (null == collectorIp) {
            if (needCollector) {
                throw new LegoCheckedException(NO_COLLECTOR);
            }
            return;
        }
        ICollectorService collectors = (ICollectorService) ServiceContext.getInstance().lookup("collectorApp/collectorService");
        for (CollectorInfo collector : collectors.listCollector(null)) {
            if (collectorIp.equals(collector.getIpAddress()) && COLLECTOR_STATUS_OFF_LINE == collector.getStatus()
                && !"yes".equals(force)) {
                throw new LegoCheckedException(COLLECTOR_OFF_LINE, new String[] {collectorIp});
            }
        }
    }

    /**
     * The devices whose tasks the user of the query may see: null for an administrator or when no
     * user is given, else the ids of the user's anti-DDoS devices.
     */
    private static Set<Long> visibleDevices(Map<String, String> condition) {
        String userId = condition.get("currentUserId");
        if (null == userId || "true".equalsIgnoreCase(condition.get("currentUserIsAdmin"))) {
            return null;
        }
        Set<Long> ids = new LinkedHashSet<Long>();
        List<AticDevice> devices = Records.deviceService().getAntiDDoSDevice(Long.parseLong(userId));
        if (null != devices) {
            for (AticDevice device : devices) {
                ids.add(device.getMoId());
            }
        }
        return ids;
    }

    private static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<Long>();
        if (null != list) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Long.valueOf(id.trim()));
                }
            }
        }
        return ids;
    }

    private static String lower(String text) {
        return null == text ? "" : text.toLowerCase(Locale.ENGLISH);
    }

    private static IZoneMgrNorthSerice zoneMgr() {
        return (IZoneMgrNorthSerice) ServiceContext.getInstance().lookup("ddosApp/zoneMgrNorthSerice");
    }

    private Records.Table<PacketTaskForm> tasks() {
        Records.Table<PacketTaskForm> table = tables.get(Records.folder());
        if (null == table) {
            table = new Records.Table<PacketTaskForm>();
            tables.put(Records.folder(), table);
        }
        return table;
    }
}
