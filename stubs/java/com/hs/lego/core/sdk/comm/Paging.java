/*
 * Stand-in for the platform's page of query results (outside code).
 */
package com.hs.lego.core.sdk.comm;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of rows and the count of all rows.
 */
@SuppressWarnings("rawtypes")
public class Paging {
    private List data = new ArrayList();

    private int iCount;

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

    public int getiCount() {
        return iCount;
    }

    public void setiCount(int iCount) {
        this.iCount = iCount;
    }
}
