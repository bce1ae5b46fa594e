/*
 * Stand-in for the defend group server ("AticBis/defendGroupService"): keeps the defend groups in
 * memory (one store per data folder, standin.data.dir, so a test with its own folder starts clean)
 * and gives them back sorted (sortName, sortType) and paged. A user who is not an administrator
 * (keys isAdmin, userId) sees the groups whose member devices the device stand-in lets that user
 * see. Names are compared without surrounding spaces. Saving or deleting a group that is not
 * stored fails with 571004 (per item in a batch).
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

import standin.neglobalapp.AticDeviceService;

/**
 * The defend groups.
 */
public class DefendGroupService implements IDefendGroupService {
    /** The defend group does not exist. */
    private static final long NOT_EXISTS = 571004L;

    /** The groups, by data folder. */
    private final Map<String, Records.Table<DefendGroupForm>> tables = new HashMap<String, Records.Table<DefendGroupForm>>();

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        Long userId = "true".equalsIgnoreCase(condition.get("isAdmin")) || null == condition.get("userId")
            ? null : Long.valueOf(condition.get("userId"));
        List<DefendGroupForm> rows = new ArrayList<DefendGroupForm>();
        for (DefendGroupForm group : groups().values()) {
            if (visible(group, userId)) {
                rows.add(Records.copy(group));
            }
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public synchronized DefendGroupForm findById(Long id) {
        DefendGroupForm group = groups().get(id);
        return null == group ? null : Records.copy(group);
    }

    public synchronized List<DefendGroupForm> getAll() {
        List<DefendGroupForm> all = new ArrayList<DefendGroupForm>();
        for (DefendGroupForm group : groups().values()) {
            all.add(Records.copy(group));
        }
        return all;
    }

    public synchronized int getCounts() {
        return groups().size();
    }

    public synchronized boolean isExists(Long id, String groupName) {
        for (DefendGroupForm group : groups().values()) {
            if (!group.getId().equals(id) && Objects.equals(trim(group.getGroupName()), trim(groupName))) {
                return true;
            }
        }
        return false;
    }

    public synchronized String getDevicesNotBelongMe(Long id) {
        StringBuilder devices = new StringBuilder();
        for (DefendGroupForm group : groups().values()) {
            if (!group.getId().equals(id)) {
                for (Long deviceId : group.getFirewallIds()) {
                    devices.append(devices.length() == 0 ? "" : ",").append(deviceId);
                }
            }
        }
        return devices.toString();
    }

    public synchronized void saveDefendGroup(DefendGroupForm form) {
        DefendGroupForm group = Records.copy(form);
        if (null == form.getId()) {
            group.setId(table().nextId());
        } else if (!groups().containsKey(form.getId())) {
            throw new LegoCheckedException(NOT_EXISTS);
        }
        groups().put(group.getId(), group);
    }

    public synchronized BatchOperationResult batchDelDefendGroup(List<BatchOperation> batchOpList) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            DefendGroupForm group = groups().remove(op.getTargetId());
            items.add(Records.outcome(op, group, null == group ? new LegoCheckedException(NOT_EXISTS) : null));
        }
        return Records.result(items);
    }

    /**
     * Whether a user may see every member device of a group.
     *
     * @param group group
     * @param userId user, null for an administrator
     * @return true when the user may see the group
     */
    private static boolean visible(DefendGroupForm group, Long userId) {
        for (Long deviceId : group.getFirewallIds()) {
            Map<String, String> device = AticDeviceService.row(deviceId);
            if (null == device || !AticDeviceService.isVisible(device, userId)) {
                return null == userId;
            }
        }
        return true;
    }

    private static String trim(String name) {
        return null == name ? null : name.trim();
    }

    private Records.Table<DefendGroupForm> table() {
        return tables.computeIfAbsent(Records.folder(), k -> new Records.Table<DefendGroupForm>());
    }

    private Map<Long, DefendGroupForm> groups() {
        return table().rows;
    }
}
