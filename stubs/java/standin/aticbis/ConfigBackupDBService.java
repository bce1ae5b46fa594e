/*
 * Stand-in for the configuration backup record server ("AticBis/configBackupDBService"): keeps in
 * memory the records of the backups that "AticBis/aticConfigBackupService" makes and imports, and
 * gives them back by id or page by page, sorted by the property the caller names.
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.comparators.NullComparator;

import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupDBService;
import com.hs.lego.core.sdk.comm.Paging;

/**
 * The backup records. Callers get copies, so what they change on a record stays theirs.
 */
public class ConfigBackupDBService implements IATICConfigBackupDBService {
    private final List<ConfigBackupDBBean> records = new ArrayList<ConfigBackupDBBean>();

    private int nextId = 1;

    public synchronized ConfigBackupDBBean findConfig(int id) {
        ConfigBackupDBBean record = find(id);
        return null == record ? null : copy(record);
    }

    /**
     * Keys: sortName (a record property, e.g. "backupTime"; an unknown one keeps the order of
     * saving) and sortType ("desc", else ascending). A pageSize of 0 or less gives every row.
     */
    @SuppressWarnings("unchecked")
    public synchronized Paging getBackupConfigList(Map<String, String> queryMap, int start, int pageSize) {
        List<ConfigBackupDBBean> rows = new ArrayList<ConfigBackupDBBean>();
        for (ConfigBackupDBBean record : records) {
            rows.add(copy(record));
        }
        String sortName = null == queryMap ? null : queryMap.get("sortName");
        if (null != sortName && PropertyUtils.isReadable(new ConfigBackupDBBean(), sortName)) {
            Comparator<ConfigBackupDBBean> comparator = new BeanComparator(sortName, new NullComparator(false));
            if ("desc".equalsIgnoreCase(queryMap.get("sortType"))) {
                comparator = Collections.reverseOrder(comparator);
            }
            Collections.sort(rows, comparator);
        }
        int from = Math.min(Math.max(start, 0), rows.size());
        int to = pageSize <= 0 ? rows.size() : Math.min(from + pageSize, rows.size());
        Paging paging = new Paging();
        paging.setData(new ArrayList<ConfigBackupDBBean>(rows.subList(from, to)));
        paging.setiCount(rows.size());
        return paging;
    }

    /**
     * Stores a new record under the next id.
     *
     * @param record the record
     * @return a copy of the stored record, with its id
     */
    public synchronized ConfigBackupDBBean add(ConfigBackupDBBean record) {
        ConfigBackupDBBean stored = copy(record);
        stored.setId(nextId++);
        records.add(stored);
        return copy(stored);
    }

    /**
     * @param id record id
     * @return whether a record was removed
     */
    public synchronized boolean remove(int id) {
        return records.remove(find(id));
    }

    private ConfigBackupDBBean find(int id) {
        for (ConfigBackupDBBean record : records) {
            if (record.getId() == id) {
                return record;
            }
        }
        return null;
    }

    private static ConfigBackupDBBean copy(ConfigBackupDBBean record) {
        ConfigBackupDBBean copy = new ConfigBackupDBBean();
        try {
            PropertyUtils.copyProperties(copy, record);
        } catch (Exception e) {
            throw new IllegalStateException("copy of a backup record failed", e);
        }
        return copy;
    }
}
