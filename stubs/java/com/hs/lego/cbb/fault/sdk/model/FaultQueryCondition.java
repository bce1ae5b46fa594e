/*
 * Stand-in for the platform fault bundle's alarm query (outside code).
 */
package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * Filter, sort and page of an alarm query. A null filter field does not filter.
 */
public class FaultQueryCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    private Byte[] severity;

    private Byte sourceType;

    private Long zoneId;

    private long userID;

    private Byte clearStatus;

    private String sortField;

    private String sortType;

    private int start;

    private int pageSize;

    public Byte[] getSeverity() {
        return severity;
    }

    public void setSeverity(Byte[] severity) {
        this.severity = severity;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public Byte getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Byte clearStatus) {
        this.clearStatus = clearStatus;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
