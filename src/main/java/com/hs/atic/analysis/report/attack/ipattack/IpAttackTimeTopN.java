package com.hs.atic.analysis.report.attack.ipattack;

/**
 * IpAttackTimeTopN
 *
 */
public class IpAttackTimeTopN {
    /**
     * 被攻击Ip
     */
    private String disIp;
    /**
     * A label separate from disIp. Nothing in this class derives one from the other, so callers
     * set both.
     */
    private String disIpForChart;

    /**
     * 区域名称
     */
    private String zoneName;

    /**
     * 区域ip
     */
    private String zoneIp;

    /**
     * 持续攻击时长
     */
    private Long totalDate;

    /**
     * on table view ,need to display use
     */
    private String disTotalDate;

    /**
     * 起始日期
     */
    private Long startDate;

    /**
     * 结束日期
     */
    private Long endData;

    /**
     * Stored and returned as given, with no display variant.
     */
    private String deviceIp;

    /**
     * @return startDate
     */
    public Long getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     *            startDate
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return endData
     */
    public Long getEndData() {
        // The bean property is named endData after these accessors, so any lookup by property
        // name, such as BeanComparator, must use that spelling.
        return endData;
    }

    /**
     * @param endData
     *            endData
     */
    public void setEndData(Long endData) {
        this.endData = endData;
    }

    /**
     * @return deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp
     *            deviceIp
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * getter method
     *
     * @return the disIp
     * @see IpAttackTimeTopN#disIp
     */

    public String getDisIp() {
        return disIp;
    }

    /**
     * setter method
     *
     * @param disIp
     *            the disIp to set
     * @see IpAttackTimeTopN#disIp
     */

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    /**
     * getter method
     *
     * @return the zoneIp
     * @see IpAttackTimeTopN#zoneIp
     */

    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * setter method
     *
     * @param zoneIp
     *            the zoneIp to set
     * @see IpAttackTimeTopN#zoneIp
     */

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * getter method
     *
     * @return the totalDate
     * @see IpAttackTimeTopN#totalDate
     */

    public Long getTotalDate() {
        return totalDate;
    }

    /**
     * setter method
     *
     * @param totalDate
     *            the totalDate to set
     * @see IpAttackTimeTopN#totalDate
     */

    public void setTotalDate(Long totalDate) {
        // disTotalDate is not derived from totalDate here. Whoever sets one must also set the
        // other to keep the table text and the value in step.
        this.totalDate = totalDate;
    }

    /**
     * getter method
     *
     * @return the disTotalDate
     * @see IpAttackTimeTopN#disTotalDate
     */

    public String getDisTotalDate() {
        return disTotalDate;
    }

    /**
     * setter method
     *
     * @param disTotalDate
     *            the disTotalDate to set
     * @see IpAttackTimeTopN#disTotalDate
     */

    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    /**
     * getter method
     *
     * @return the zoneName
     * @see IpAttackTimeTopN#zoneName
     */

    public String getZoneName() {
        return zoneName;
    }

    /**
     * setter method
     *
     * @param zoneName
     *            the zoneName to set
     * @see IpAttackTimeTopN#zoneName
     */

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * getter method
     *
     * @return the disIpForChart
     * @see IpAttackTimeTopN#disIpForChart
     */

    public String getDisIpForChart() {
        return disIpForChart;
    }

    /**
     * setter method
     *
     * @param disIpForChart
     *            the disIpForChart to set
     * @see IpAttackTimeTopN#disIpForChart
     */

    public void setDisIpForChart(String disIpForChart) {
        this.disIpForChart = disIpForChart;
    }

}
