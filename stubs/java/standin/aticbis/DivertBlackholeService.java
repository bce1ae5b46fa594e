/*
 * Stand-in for the black-hole diversion server ("AticBis/divertBlackholeService"): keeps the
 * black-hole routes in memory and gives them back by the query keys. Deploying, enabling, disabling
 * and deleting only record the route's state (enableStatus 1 enabled, 0 disabled); a command for a
 * device that the device stand-in reports off line fails with 571813 (the reason in detailParam[0]),
 * an id that names no route fails with 570505, and a route for a device, address and mask that has
 * one already fails with 571211. One store per data folder (standin.data.dir), so a test with its
 * own folder starts clean.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;

/**
 * The black-hole routes.
 */
public class DivertBlackholeService implements IDivertBlackholeService {
    /** An operation on one stored route. */
    private interface Operation {
        DivertBlackholeForm apply(DivertBlackholeForm form);
    }

    /** The routes, by data folder. */
    private final Map<String, Records.Table<DivertBlackholeForm>> tables = new HashMap<String, Records.Table<DivertBlackholeForm>>();

    public synchronized Paging queryByPage(Map<String, String> condition, int start, int pageSize) {
        Set<Long> devices = Records.visibleDevices(condition);
        List<DivertBlackholeForm> rows = new ArrayList<DivertBlackholeForm>();
        for (DivertBlackholeForm route : routes().values()) {
            if (Records.visible(devices, route.getDeviceId()) && Records.sameIp(condition, "blackIP", route.getBlackIP())) {
                rows.add(Records.copy(route));
            }
        }
        return Records.page(rows, condition, start, pageSize);
    }

    public synchronized DivertBlackholeForm getDivertBlackholeById(Long id) {
        DivertBlackholeForm route = routes().get(id);
        return null == route ? null : Records.copy(route);
    }

    public synchronized DivertBlackholeForm createDivertBlackhole(DivertBlackholeForm form) {
        return save(form, false);
    }

    public synchronized DivertBlackholeForm createAndDeployDivertBlackhole(DivertBlackholeForm form) {
        return save(form, true);
    }

    public synchronized DivertBlackholeForm startDivertBlackhole(DivertBlackholeForm form) {
        return switchOver(find(form.getId()), 1);
    }

    public synchronized DivertBlackholeForm stopSingleDivertBlackhole(DivertBlackholeForm form) {
        return switchOver(find(form.getId()), 0);
    }

    public synchronized DivertBlackholeForm stopAndDeleteDivertBlackhole(DivertBlackholeForm form) {
        DivertBlackholeForm route = switchOver(find(form.getId()), 0);
        routes().remove(route.getId());
        return route;
    }

    public synchronized BatchOperationResult startDivertBlackholes(List<BatchOperation> batchOpList) {
        return batch(batchOpList, new Operation() {
            public DivertBlackholeForm apply(DivertBlackholeForm form) {
                return startDivertBlackhole(form);
            }
        });
    }

    public synchronized BatchOperationResult stopDivertBlackholes(List<BatchOperation> batchOpList) {
        return batch(batchOpList, new Operation() {
            public DivertBlackholeForm apply(DivertBlackholeForm form) {
                return stopSingleDivertBlackhole(form);
            }
        });
    }

    public synchronized BatchOperationResult stopAndDeleteDivertBlackholes(List<BatchOperation> batchOpList) {
        return batch(batchOpList, new Operation() {
            public DivertBlackholeForm apply(DivertBlackholeForm form) {
                return stopAndDeleteDivertBlackhole(form);
            }
        });
    }

    /**
     * Runs the operation on each route named by an operation's targetId; each result carries the
     * route as it is afterwards, or as it stays when the operation failed.
     */
    private BatchOperationResult batch(List<BatchOperation> batchOpList, Operation operation) {
        List<BatchOperation> items = new ArrayList<BatchOperation>();
        for (BatchOperation op : batchOpList) {
            DivertBlackholeForm form = new DivertBlackholeForm();
            form.setId(op.getTargetId());
            try {
                items.add(Records.outcome(op, operation.apply(form), null));
            } catch (LegoCheckedException e) {
                items.add(Records.outcome(op, getDivertBlackholeById(op.getTargetId()), e));
            }
        }
        return Records.result(items);
    }

    private DivertBlackholeForm save(DivertBlackholeForm form, boolean deploy) {
        for (DivertBlackholeForm route : routes().values()) {
            if (Objects.equals(route.getDeviceId(), form.getDeviceId()) && Records.sameIp(route.getBlackIP(), form.getBlackIP())
                && Objects.equals(route.getBlackMask(), form.getBlackMask())) {
                throw new LegoCheckedException(Records.EXISTS);
            }
        }
        if (deploy) {
            Records.command(form.getDeviceId());
        }
        DivertBlackholeForm route = Records.copy(form);
        route.setId(table().nextId());
        route.setEnableStatus(deploy ? 1 : 0);
        if (deploy && null == route.getEnableTime()) {
            route.setEnableTime(System.currentTimeMillis());
        }
        routes().put(route.getId(), route);
        return Records.copy(route);
    }

    private Records.Table<DivertBlackholeForm> table() {
        return tables.computeIfAbsent(Records.folder(), k -> new Records.Table<DivertBlackholeForm>());
    }

    private Map<Long, DivertBlackholeForm> routes() {
        return table().rows;
    }

    private DivertBlackholeForm find(Long id) {
        DivertBlackholeForm route = routes().get(id);
        if (null == route) {
            throw new LegoCheckedException(Records.BAD_PARAMETER);
        }
        return route;
    }

    private DivertBlackholeForm switchOver(DivertBlackholeForm route, int status) {
        Records.command(route.getDeviceId());
        route.setEnableStatus(status);
        if (1 == status) {
            route.setEnableTime(System.currentTimeMillis());
        }
        return Records.copy(route);
    }
}
