package com.hs.atic.analysis.report.integration;

/**
 * Row of the integrated-report top-N of zones or IP addresses: attack count and total duration.
 */
public class ZoneOrIpTopNView {

    private String name;

    private Long attackTimes;

    private String disTotalDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAttackTimes() {
        return attackTimes;
    }

    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
    }

    public String getDisTotalDate() {
        return disTotalDate;
    }

    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }
}
