package com.hs.atic.analysis.report.integration.zone;

/**
 * One line of the zone contact card: a label and its value.
 */
public class ZoneInfo {

    private String lable;

    private String value;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
