/*
 * Mutable bean with a plain getter and setter for each of its three properties and no validation.
 */
package com.hs.atic.analysis.report.attack.droptrend;

/**
 * Chart row for the dropped packets of one drop type at one time.
 */
public class DropTrend {

    /**
     * Milliseconds.
     */
    private long dateTime;

    private String dropTypeName;

    /**
     * Primitive long: it reads 0 when never set and can't hold null, unlike the name beside it.
     */
    private long dropTypePackagePps;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }

    public long getDropTypePackagePps() {
        return dropTypePackagePps;
    }

    public void setDropTypePackagePps(long dropTypePackagePps) {
        this.dropTypePackagePps = dropTypePackagePps;
    }
}
