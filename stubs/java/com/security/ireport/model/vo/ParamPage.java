/*
 * Stand-in for the report engine's paging request (outside code).
 */
package com.security.ireport.model.vo;

/**
 * First row (0-based) and page size of a query; a page size below 1 means all rows.
 */
public class ParamPage {

    private int start;

    private int pageSize;

    public ParamPage(int start, int pageSize) {
        this.start = start;
        this.pageSize = pageSize;
    }

    public int getStart() {
        return start;
    }

    public int getPageSize() {
        return pageSize;
    }
}
