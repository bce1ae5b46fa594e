/*
 * Stand-in for the report engine's paged query result (outside code).
 */
package com.security.ireport.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a query: the rows of the page and the number of all matching rows.
 */
public class PageInfo {

    private int total;

    @SuppressWarnings("rawtypes")
    private List results;

    /**
     * Cuts the page that page asks for out of all matching rows.
     */
    public PageInfo(List<?> allRows, ParamPage page) {
        this.total = allRows.size();
        int from = Math.max(0, page.getStart());
        int to = page.getPageSize() < 1 ? total : Math.min(total, from + page.getPageSize());
        this.results = from >= to ? new ArrayList<Object>() : new ArrayList<Object>(allRows.subList(from, to));
    }

    public int getTotal() {
        return total;
    }

    @SuppressWarnings("rawtypes")
    public List getResults() {
        return results;
    }
}
