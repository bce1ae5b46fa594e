/*
 * Shared part of the library stand-ins (outside code): copies of the stored forms, sorting and
 * paging by the keys the callers pass (batch results: Records).
 */
package standin.aticbis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

import com.hs.lego.core.sdk.comm.Paging;

/**
 * Helpers of the library stand-ins.
 */
final class LibraryRecords {
    private LibraryRecords() {
    }

    /**
     * A copy of a form, so that callers do not change what is stored.
     *
     * @param form form
     * @param <T> form type
     * @return copy, null for null
     */
    static <T> T copy(T form) {
        return null == form ? null : Records.copy(form);
    }

    /**
     * One page of the rows, sorted by the keys sortName (a property of the rows) and sortType
     * (ASC or DESC); pageSize 0 or less gives the count only.
     *
     * @param rows rows
     * @param condition query keys
     * @param start first row
     * @param pageSize rows per page
     * @return the page, with the count of all rows
     */
    static Paging page(List<?> rows, Map<String, String> condition, int start, int pageSize) {
        List<Object> sorted = new ArrayList<Object>(rows);
        final String sortName = condition.get("sortName");
        if (null != sortName && !sortName.isEmpty()) {
            Comparator<Object> order = new Comparator<Object>() {
                @SuppressWarnings({ "unchecked", "rawtypes" })
                public int compare(Object a, Object b) {
                    Comparable x = (Comparable) property(a, sortName);
                    Comparable y = (Comparable) property(b, sortName);
                    if (null == x || null == y) {
                        return null == x ? (null == y ? 0 : -1) : 1;
                    }
                    return x.compareTo(y);
                }
            };
            Collections.sort(sorted, "DESC".equalsIgnoreCase(condition.get("sortType")) ? order.reversed() : order);
        }
        List<Object> data = new ArrayList<Object>();
        int from = Math.max(start, 0);
        for (int i = from; pageSize > 0 && i < sorted.size() && i - from < pageSize; i++) {
            data.add(copy(sorted.get(i)));
        }
        Paging page = new Paging();
        page.setData(data);
        page.setiCount(sorted.size());
        return page;
    }

    private static Object property(Object bean, String name) {
        try {
            return PropertyUtils.getProperty(bean, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no sort property " + name, e);
        }
    }
}
