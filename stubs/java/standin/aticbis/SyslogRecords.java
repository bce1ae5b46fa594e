/*
 * Shared part of the stand-ins for the log record servers ("AticBis/devSyslogService",
 * "AticBis/nfaAnomalyService"): selection, order and paging of data-file records.
 */
package standin.aticbis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.hs.lego.core.sdk.comm.Paging;

/**
 * Records are column maps of a data table with an "id" and an "aticTime" column
 * ("yyyy-MM-dd HH:mm:ss", the time ATIC received the log, in the server's time zone).
 */
final class SyslogRecords {
    private SyslogRecords() {
    }

    /**
     * The receive time of a record, in seconds.
     */
    static long aticSeconds(Map<String, String> row) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.get("aticTime")).getTime() / 1000L;
        } catch (ParseException e) {
            throw new IllegalStateException("bad aticTime in record " + row.get("id") + ": " + row.get("aticTime"), e);
        }
    }

    /**
     * Whether the record was received within the query's startTime and endTime (seconds; absent,
     * empty or 0 is no bound).
     */
    static boolean inTime(Map<String, String> row, Map<String, String> query) {
        long time = aticSeconds(row);
        long from = seconds(query.get("startTime"));
        long to = seconds(query.get("endTime"));
        return (from <= 0 || time >= from) && (to <= 0 || time <= to);
    }

    /**
     * Whether a column value passes a condition; an absent or empty condition passes all.
     */
    static boolean matches(String value, String wanted, boolean exact) {
        if (null == wanted || wanted.trim().isEmpty()) {
            return true;
        }
        if (null == value) {
            return false;
        }
        return exact ? value.equals(wanted.trim()) : value.contains(wanted.trim());
    }

    /**
     * Orders the records by a column ("asc" ascending, else descending); without a known column,
     * newest first.
     */
    static void sort(List<Map<String, String>> rows, final String column, String sortType) {
        boolean known = null != column && !rows.isEmpty() && rows.get(0).containsKey(column);
        final String key = known ? column : "aticTime";
        Comparator<Map<String, String>> order = new Comparator<Map<String, String>>() {
            public int compare(Map<String, String> a, Map<String, String> b) {
                if ("id".equals(key)) {
                    return Long.compare(Long.parseLong(a.get(key)), Long.parseLong(b.get(key)));
                }
                return a.get(key).compareTo(b.get(key));
            }
        };
        boolean ascending = known && "asc".equalsIgnoreCase(sortType);
        Collections.sort(rows, ascending ? order : Collections.reverseOrder(order));
    }

    /**
     * One page of the items and the count of all.
     */
    static Paging page(List<?> items, int start, int pageSize) {
        int from = Math.max(0, Math.min(start, items.size()));
        int to = pageSize <= 0 ? items.size() : Math.min(items.size(), from + pageSize);
        Paging paging = new Paging();
        paging.setData(new ArrayList<Object>(items.subList(from, to)));
        paging.setiCount(items.size());
        return paging;
    }

    /**
     * Whether the record's id is among the comma-separated ids.
     */
    static boolean idIn(Map<String, String> row, String ids) {
        if (null == ids) {
            return false;
        }
        for (String id : ids.split(",")) {
            if (id.trim().equals(row.get("id"))) {
                return true;
            }
        }
        return false;
    }

    private static long seconds(String value) {
        if (null == value || value.trim().isEmpty()) {
            return 0L;
        }
        return Long.parseLong(value.trim());
    }
}
