/*
 * Plain data holder for one row of an IP traffic top-N report: a zone IP and name, two long
 * counters (kbps and pps), a domain, and separate display strings for the table and the chart,
 * each read and written only through simple getters and setters.
 */
package com.hs.atic.analysis.report.flux.iptopn;

/**
 * Ip流量TopN  
 *
 */
public class IpFluxTopN {
    /**
     * Every field except disIpForChart has package access, so classes in this package can also
     * read or write it without the accessors.
     */
    String zoneIp;
    
    String zoneName;
    
    /**
     * kbps and pps are primitive longs, so a row whose setters were never called reads 0 rather
     * than null.
     */
    long kbps;
    
    long  pps;
    
    String displayZoneIp;
    
    private String disIpForChart;
    
    String   ipDomain; //ip对应的域名
    
    public String getIpDomain() {
		return ipDomain;
	}

	public void setIpDomain(String ipDomain) {
		this.ipDomain = ipDomain;
	}

	public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    /**
     * @return the disIpForChart
     * @note 用于图表的ip
     */
    public String getDisIpForChart() {
        return disIpForChart;
    }

    /**
     * @param disIpForChart the disIpForChart to set
     * @note 用于图表的ip
     */
    public void setDisIpForChart(String disIpForChart) {
        this.disIpForChart = disIpForChart;
    }
    
    

}
