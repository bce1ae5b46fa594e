/*
 * Stand-in for the divert tactics server ("AticBis/divertTacticsService"): keeps the tactics in
 * memory and gives them back by the query keys. Sending a tactic to its device, starting, stopping
 * and deleting only record the tactic's state (divertStatus 1 started, 0 stopped); a command for a
 * device that the device stand-in reports off line fails with 571813, and a tactic for a device and
 * subnet that has one already fails with 571211. Each operation writes an entry, succeeded or
 * failed, to the divert log stand-in ("AticBis/divertTacticsLogService"). One store per data
 * folder (standin.data.dir), so a test with its own folder starts clean.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.hs.atic.res.model.AticDevice;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

/**
 * The divert tactics.
 */
public class DivertTacticsService implements IDivertTacticsService {
    /** The tactics, by data folder. */
    private final Map<String, Records.Table<DivertTacticsForm>> tables = new HashMap<String, Records.Table<DivertTacticsForm>>();

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        Set<Long> devices = Records.visibleDevices(condition);
        String detail = condition.get("detail");
        List<DivertTacticsForm> rows = new ArrayList<DivertTacticsForm>();
        for (DivertTacticsForm tactic : tactics().values()) {
            if (Records.visible(devices, tactic.getDeviceId()) && Records.matches(condition, "deviceId", tactic.getDeviceId())
                && Records.matches(condition, "zoneId", tactic.getZoneId())
                && Records.sameIp(condition, "divertIp", tactic.getDivertIp()) && Records.inTime(condition, tactic.getCreateTime())
                && Records.matches(condition, "divertMode", tactic.getDivertMode())
                && Records.matches(condition, "divertStatus", tactic.getDivertStatus())
                && (null == detail || detail.isEmpty() || null != tactic.getDetail() && tactic.getDetail().contains(detail))) {
                rows.add(Records.copy(tactic));
            }
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public synchronized boolean isExist(DivertTacticsForm form) {
        String[] range = range(form);
        for (DivertTacticsForm tactic : tactics().values()) {
            if (Objects.equals(tactic.getDeviceId(), form.getDeviceId()) && Records.sameIp(tactic.getStartIp(), range[0])
                && Records.sameIp(tactic.getEndIp(), range[1])) {
                return true;
            }
        }
        return false;
    }

    public synchronized void createDivertTactics(DivertTacticsForm form) {
        save(form, false);
    }

    public synchronized void deployAndSaveDivertTactics(DivertTacticsForm form, boolean isAuto, int source) {
        save(form, true);
    }

    public synchronized BatchOperationResult batchAddDivertTactics(List<BatchOperation> batchOpList) {
        return batchSave(batchOpList, true);
    }

    public synchronized BatchOperationResult batchCreateDivertTactics(List<BatchOperation> batchOpList) {
        return batchSave(batchOpList, false);
    }

    public synchronized BatchOperationResult deleteDivertTactics(List<BatchOperation> batchOpList, boolean northbound) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            DivertTacticsForm tactic = tactics().get(op.getTargetId());
            try {
                delete(tactic);
                items.add(Records.outcome(op, null == tactic ? null : Records.copy(tactic), null));
            } catch (LegoCheckedException e) {
                items.add(Records.outcome(op, null == tactic ? null : Records.copy(tactic), e));
            }
        }
        return Records.result(items);
    }

    public synchronized BatchOperationResult deleteAllDivertTactics(List<BatchOperation> batchOpList) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            LegoCheckedException failure = null;
            for (DivertTacticsForm tactic : new ArrayList<DivertTacticsForm>(tactics().values())) {
                if (Objects.equals(tactic.getDeviceId(), op.getTargetId())) {
                    try {
                        delete(tactic);
                    } catch (LegoCheckedException e) {
                        failure = e;
                    }
                }
            }
            BatchOperation item = Records.outcome(op, null, failure);
            if (null == item.getTargetName()) {
                AticDevice device = Records.deviceService().getDeviceByMoid(op.getTargetId());
                item.setTargetName(null == device ? String.valueOf(op.getTargetId()) : device.getName());
            }
            items.add(item);
        }
        return Records.result(items);
    }

    public synchronized BatchOperationResult startDivertTactics(List<BatchOperation> batchOpList) {
        return switchOver(batchOpList, 1, DivertTacticsLogService.START);
    }

    public synchronized BatchOperationResult stopDivertTactics(List<BatchOperation> batchOpList) {
        return switchOver(batchOpList, 0, DivertTacticsLogService.STOP);
    }

    public synchronized Set<Long> getDevIdsByDivertIds(Long[] divertIds) {
        boolean all = 1 == divertIds.length && Long.valueOf(0L).equals(divertIds[0]);
        Set<Long> devices = new LinkedHashSet<Long>();
        for (DivertTacticsForm tactic : tactics().values()) {
            for (Long id : divertIds) {
                if (all || tactic.getId().equals(id)) {
                    devices.add(tactic.getDeviceId());
                }
            }
        }
        return devices;
    }

    public synchronized List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp) {
        List<DivertTacticsForm> found = new ArrayList<DivertTacticsForm>();
        for (DivertTacticsForm tactic : tactics().values()) {
            if (IPUtil4Atic.checkStartEndIpArray(new String[] {startIp, tactic.getStartIp()})
                && IPUtil4Atic.checkStartEndIpArray(new String[] {tactic.getEndIp(), endIp})) {
                found.add(Records.copy(tactic));
            }
        }
        return found;
    }

    private BatchOperationResult batchSave(List<BatchOperation> batchOpList, boolean deploy) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            try {
                items.add(Records.outcome(op, save((DivertTacticsForm) op.getExtTargetId(), deploy), null));
            } catch (LegoCheckedException e) {
                items.add(Records.outcome(op, op.getExtTargetId(), e));
            }
        }
        return Records.result(items);
    }

    private BatchOperationResult switchOver(List<BatchOperation> batchOpList, int status, int operType) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            DivertTacticsForm tactic = tactics().get(op.getTargetId());
            try {
                if (null == tactic) {
                    throw new LegoCheckedException(Records.BAD_PARAMETER);
                }
                run(tactic, operType);
                tactic.setDivertStatus(status);
                items.add(Records.outcome(op, Records.copy(tactic), null));
            } catch (LegoCheckedException e) {
                items.add(Records.outcome(op, null == tactic ? null : Records.copy(tactic), e));
            }
        }
        return Records.result(items);
    }

    /**
     * Stores a new tactic, started when it is deployed, stopped otherwise.
     */
    private DivertTacticsForm save(DivertTacticsForm form, boolean deploy) {
        if (isExist(form)) {
            throw new LegoCheckedException(Records.EXISTS);
        }
        DivertTacticsForm tactic = Records.copy(form);
        String[] range = range(form);
        tactic.setStartIp(range[0]);
        tactic.setEndIp(range[1]);
        tactic.setDivertStatus(deploy ? 1 : 0);
        if (deploy) {
            run(tactic, DivertTacticsLogService.CREATE);
        } else {
            log().write(tactic, DivertTacticsLogService.CREATE, null);
        }
        tactic.setId(table().nextId());
        tactics().put(tactic.getId(), tactic);
        return Records.copy(tactic);
    }

    private void delete(DivertTacticsForm tactic) {
        if (null == tactic) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        run(tactic, DivertTacticsLogService.DELETE);
        tactics().remove(tactic.getId());
    }

    /**
     * Sends an operation to the tactic's device and logs it, succeeded or failed.
     */
    private void run(DivertTacticsForm tactic, int operType) {
        try {
            Records.command(tactic.getDeviceId());
        } catch (LegoCheckedException e) {
            log().write(tactic, operType, e);
            throw e;
        }
        log().write(tactic, operType, null);
    }

    private Records.Table<DivertTacticsForm> table() {
        return tables.computeIfAbsent(Records.folder(), k -> new Records.Table<DivertTacticsForm>());
    }

    private Map<Long, DivertTacticsForm> tactics() {
        return table().rows;
    }

    private static String[] range(DivertTacticsForm form) {
        if (null != form.getStartIp() && null != form.getEndIp()) {
            return new String[] {form.getStartIp(), form.getEndIp()};
        }
        String ip = form.getDivertIp();
        return IPUtil.getSubnetRange(ip.contains("/") ? ip.substring(0, ip.indexOf('/')) : ip, form.getMask());
    }

    private static DivertTacticsLogService log() {
        return (DivertTacticsLogService) ServiceContext.getInstance().lookup("AticBis/divertTacticsLogService");
    }
}
