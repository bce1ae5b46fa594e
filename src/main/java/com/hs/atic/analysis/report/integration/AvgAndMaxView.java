/*
 * Holds one table row: a name, the colour text shown with it, an average and a peak with its time.
 * All values are kept exactly as set, with no computation or checks.
 */
package com.hs.atic.analysis.report.integration;

/**
 * Row of an integrated-report table giving the average and the peak of one series.
 */
public class AvgAndMaxView {

    private String name;

    private String nameColor;

    /**
     * Primitive, unlike the peak, so an unset average reads 0, while the peak and its time stay
     * null until set.
     */
    private long avgValue;

    private Long maxValue;

    /**
     * Time of the peak.
     */
    private Long logTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public long getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(long avgValue) {
        this.avgValue = avgValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}
