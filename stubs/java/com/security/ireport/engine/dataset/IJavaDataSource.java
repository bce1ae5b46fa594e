/*
 * Stand-in for the report engine's Java data source contract (outside code).
 */
package com.security.ireport.engine.dataset;

import java.util.List;
import java.util.Map;

/**
 * Base of every Java data set a report template names by class. For one data set of a report the
 * engine calls, in this order: getPrepareParasMap (template parameters; some data sets build their
 * rows here), prepareData, fetchData (pageIndex is 1-based; 0, 0 means all rows; sortList may be
 * null), then getAllCount. Data sets whose splitTask returns true run after the other data sets of
 * the same report session. queryCond maps each condition field to its JsonValueObj.
 */
public abstract class IJavaDataSource {

    public abstract int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId);

    public abstract List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId);

    public abstract long getAllCount(String dataSourceId, long sessionId);

    /**
     * Column headers of a table whose columns are only known at run time; null for a fixed table.
     */
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    /**
     * Template parameters (name to values); null when the data set sets none.
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        return null;
    }

    /**
     * True when the data set must run after the other data sets of the same report session.
     */
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return false;
    }
}
