/*
 * Stand-in for the condition framework's grid data source contract (outside code).
 */
package com.security.logserver.module.condition.interfaces.condition;

import java.util.List;
import java.util.Map;

/**
 * A data source for a condition grid: its columns and one page of its rows.
 */
public interface IGrid {

    List<ColumnModel> getGirdColumnModels(Map<String, Object> args);

    /**
     * @return "rows" (the page) and "total" (all matching rows)
     */
    Map<String, Object> getGridData(Map<String, String> args);
}
