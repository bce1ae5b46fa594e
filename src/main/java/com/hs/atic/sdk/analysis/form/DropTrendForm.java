/*
 * Holds one point of a drop trend series per drop type as plain properties.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Dropped packet rate of one drop type at one time (epoch seconds).
 */
public class DropTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long dateTime;

    /**
     * A primitive long, so an unset rate reads 0. The boxed dateTime reads null when unset.
     */
    private long dropPackagePps;

    private String dropTypeName;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public long getDropPackagePps() {
        return dropPackagePps;
    }

    public void setDropPackagePps(long dropPackagePps) {
        this.dropPackagePps = dropPackagePps;
    }

    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }
}
