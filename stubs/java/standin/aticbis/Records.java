/*
 * Shared part of the diversion stand-ins (outside code): the stores (one per data folder, so a test
 * with its own folder starts clean), filtering by the query keys the callers pass, sorting, paging,
 * copies of the stored forms, batch results and the device commands.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

import com.hs.atic.res.model.AticDevice;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secne.sdk.service.IAticDeviceService;

import standin.StandinData;

/**
 * Helpers of the diversion stand-ins.
 */
final class Records {
    /** A parameter is missing, out of range or names nothing stored. */
    static final long BAD_PARAMETER = 570505L;

    /** The same diversion is stored already. */
    static final long EXISTS = 571211L;

    /** The device did not carry out the command. */
    static final long COMMAND_FAILED = 571813L;

    /** Device status of an off-line device. */
    private static final int OFF_LINE = -1;

    private Records() {
    }

    /**
     * Stored forms by id, in the order they were stored.
     *
     * @param <T> form type
     */
    static final class Table<T> {
        final Map<Long, T> rows = new LinkedHashMap<Long, T>();

        private long lastId;

        long nextId() {
            return ++lastId;
        }
    }

    /**
     * The key of the current data folder, under which each stand-in keeps its store.
     */
    static String folder() {
        return StandinData.dir().getAbsolutePath();
    }

    /**
     * Whether a row value passes a filter key: an absent or empty key lets every row pass.
     *
     * @param condition query keys
     * @param key key name
     * @param value row value
     * @return true when the row passes
     */
    static boolean matches(Map<String, String> condition, String key, Object value) {
        String filter = condition.get(key);
        return null == filter || filter.isEmpty() || filter.equals(String.valueOf(value));
    }

    /**
     * Whether a row address equals the address of a filter key, compared in complete form.
     */
    static boolean sameIp(Map<String, String> condition, String key, String ip) {
        String filter = condition.get(key);
        return null == filter || filter.isEmpty() || sameIp(filter, ip);
    }

    static boolean sameIp(String ip, String other) {
        String complete = IPUtil4Atic.convert2CompleteIp(ip);
        return null != complete && complete.equals(IPUtil4Atic.convert2CompleteIp(other));
    }

    /**
     * Whether a time in seconds lies between the keys startTime and endTime ("0" or absent: open).
     */
    static boolean inTime(Map<String, String> condition, long time) {
        long from = seconds(condition.get("startTime"));
        long to = seconds(condition.get("endTime"));
        return (from <= 0 || time >= from) && (to <= 0 || time <= to);
    }

    private static long seconds(String value) {
        return null == value || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /**
     * The devices whose rows the user of the query may see: null for an administrator or when no
     * user is given, else the ids of the user's clean devices.
     */
    static Set<Long> visibleDevices(Map<String, String> condition) {
        String userId = condition.get("currentUserId");
        if (null == userId || "true".equalsIgnoreCase(condition.get("currentUserIsAdmin"))) {
            return null;
        }
        Set<Long> ids = new HashSet<Long>();
        List<AticDevice> devices = deviceService().getCleanDevice(Long.parseLong(userId));
        if (null != devices) {
            for (AticDevice device : devices) {
                ids.add(device.getMoId());
            }
        }
        return ids;
    }

    static boolean visible(Set<Long> devices, Long deviceId) {
        return null == devices || devices.contains(deviceId);
    }

    /**
     * Sorts the rows by the keys sortName and sortType (asc or desc) and gives one page of them,
     * with the count of all rows.
     */
    static Paging page(List<?> rows, Map<String, String> condition, int start, int pageSize) {
        final String sortName = condition.get("sortName");
        if (null != sortName && !rows.isEmpty() && PropertyUtils.isReadable(rows.get(0), sortName)) {
            Comparator<Object> order = new Comparator<Object>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(Object a, Object b) {
                    Comparable x = (Comparable) property(a, sortName);
                    Comparable y = (Comparable) property(b, sortName);
                    if (null == x || null == y) {
                        return null == x ? (null == y ? 0 : -1) : 1;
                    }
                    return x.compareTo(y);
                }
            };
            Collections.sort(rows, "desc".equalsIgnoreCase(condition.get("sortType"))
                ? Collections.reverseOrder(order) : order);
        }
        Paging paging = new Paging();
        int from = Math.max(0, Math.min(start, rows.size()));
        int to = (int) Math.min((long) from + Math.max(0, pageSize), rows.size());
        paging.setData(new ArrayList<Object>(rows.subList(from, to)));
        paging.setiCount(rows.size());
        return paging;
    }

    private static Object property(Object bean, String name) {
        try {
            return PropertyUtils.getProperty(bean, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A copy of a stored form, so that what callers change does not change the store.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(T form) {
        try {
            T copy = (T) form.getClass().getDeclaredConstructor().newInstance();
            PropertyUtils.copyProperties(copy, form);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The result operation of one batch item.
     */
    static BatchOperation outcome(BatchOperation op, Object form, LegoCheckedException failure) {
        BatchOperation result = new BatchOperation();
        result.setTargetId(op.getTargetId());
        result.setTargetName(op.getTargetName());
        result.setExtTargetId(form);
        if (null != failure) {
            result.setErrorCode(failure.getErrorCode());
            result.setDetailParam(failure.getParameters());
        }
        return result;
    }

    /**
     * The counted result of the batch items.
     */
    static BatchOperationResult result(List<BatchOperation> items) {
        BatchOperationResult result = new BatchOperationResult();
        int failed = 0;
        for (BatchOperation item : items) {
            failed += 0 == item.getErrorCode() ? 0 : 1;
        }
        result.setResult(items);
        result.setTotalCount(items.size());
        result.setFailCount(failed);
        result.setSucceedCount(items.size() - failed);
        return result;
    }

    /**
     * Sends a command to a device: it fails with 571813 when the device stand-in knows the device
     * and reports it off line, and otherwise only the caller's record of the new state remains.
     *
     * @param deviceId device
     */
    static void command(Long deviceId) {
        if (null != deviceId && null != deviceService().getDeviceByMoid(deviceId)
            && OFF_LINE == deviceService().getStatusByMoid(deviceId)) {
            throw new LegoCheckedException(COMMAND_FAILED, new String[] {"device " + deviceId + " is off line"});
        }
    }

    static IAticDeviceService deviceService() {
        return (IAticDeviceService) ServiceContext.getInstance().lookup("neGlobalApp/aticDeviceService");
    }
}
