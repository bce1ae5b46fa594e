/*
 * Stand-in for the divert operation log server ("AticBis/divertTacticsLogService"): keeps in memory
 * the entries that the divert tactics stand-in writes for each operation, and gives them back by the
 * query keys, by id and deletes the old ones. One store per data folder (standin.data.dir), so a
 * test with its own folder starts clean.
 */
package standin.aticbis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.DivertTacticsLogForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsLogService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * The divert operation log.
 */
public class DivertTacticsLogService implements IDivertTacticsLogService {
    /** Log level of a succeeded operation (info). */
    private static final int LEVEL_INFO = 4;

    /** Log level of a failed operation (warning). */
    private static final int LEVEL_WARNING = 3;

    /** Operation types of the entries (the codes of BisConstants.DIVERT_LOG_OPER_TYPE_*). */
    static final int CREATE = 0, START = 1, STOP = 2, DELETE = 3;

    /** The entries, by data folder. */
    private final Map<String, Records.Table<DivertTacticsLogForm>> tables = new HashMap<String, Records.Table<DivertTacticsLogForm>>();

    /**
     * Writes the entry of one operation on a tactic.
     *
     * @param tactic the tactic
     * @param operType CREATE, START, STOP or DELETE
     * @param failure the error of a failed operation, null when it succeeded
     */
    public synchronized void write(DivertTacticsForm tactic, int operType, LegoCheckedException failure) {
        DivertTacticsLogForm entry = new DivertTacticsLogForm();
        entry.setId(table().nextId());
        entry.setDeviceId(tactic.getDeviceId());
        entry.setZoneId(tactic.getZoneId());
        entry.setDivertIp(tactic.getDivertIp());
        entry.setMask(tactic.getMask());
        entry.setDivertMode(tactic.getDivertMode());
        entry.setLogTime(System.currentTimeMillis() / 1000);
        entry.setLogTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(entry.getLogTime() * 1000)));
        entry.setOperType(operType);
        entry.setResult(null == failure ? 1 : 0);
        entry.setLevel(null == failure ? LEVEL_INFO : LEVEL_WARNING);
        entry.setRemark(null == failure ? null : String.valueOf(failure.getErrorCode()));
        table().rows.put(entry.getId(), entry);
    }

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        Set<Long> devices = Records.visibleDevices(condition);
        List<DivertTacticsLogForm> rows = new ArrayList<DivertTacticsLogForm>();
        for (DivertTacticsLogForm entry : table().rows.values()) {
            if (Records.visible(devices, entry.getDeviceId()) && Records.matches(condition, "deviceId", entry.getDeviceId())
                && Records.matches(condition, "zoneId", entry.getZoneId())
                && Records.sameIp(condition, "divertIp", entry.getDivertIp()) && Records.inTime(condition, entry.getLogTime())
                && Records.matches(condition, "divertMode", entry.getDivertMode())
                && Records.matches(condition, "level", entry.getLevel())) {
                rows.add(Records.copy(entry));
            }
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public synchronized List<DivertTacticsLogForm> getLogsByDivertTacticsLogIdS(String ids) {
        List<DivertTacticsLogForm> found = new ArrayList<DivertTacticsLogForm>();
        for (String id : null == ids ? new String[0] : ids.split(",")) {
            DivertTacticsLogForm entry = id.trim().matches("[0-9]+") ? table().rows.get(Long.valueOf(id.trim())) : null;
            if (null != entry) {
                found.add(Records.copy(entry));
            }
        }
        return found;
    }

    private Records.Table<DivertTacticsLogForm> table() {
        return tables.computeIfAbsent(Records.folder(), k -> new Records.Table<DivertTacticsLogForm>());
    }

    public synchronized int deleteLog(Long endTime) {
        int deleted = 0;
        for (Iterator<DivertTacticsLogForm> it = table().rows.values().iterator(); it.hasNext();) {
            if (it.next().getLogTime() < endTime) {
                it.remove();
                deleted++;
            }
        }
        return deleted;
    }
}
