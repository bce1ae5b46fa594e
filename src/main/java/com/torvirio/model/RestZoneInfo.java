package com.torvirio.model;

import java.util.List;

/**
 * This is a bean which describe the zone's information access through restful interface.
 */
public class RestZoneInfo {

    /**
     * The lower-case accessors getzone_name and getzone_ip give bean properties named exactly
     * zone_name and zone_ip.
     */
    private String zone_name;

    private List<String> zone_ip;

    /**
     * @return the zone_name
     */
    public String getzone_name() {
        return zone_name;
    }

    /**
     * @param zone_name the zone_name to set
     */
    public void setzone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    /**
     * @return the zone_ip
     */
    public List<String> getzone_ip() {
        return zone_ip;
    }

    /**
     * @param zone_ip the zone_ip to set
     */
    public void setzone_ip(List<String> zone_ip) {
        this.zone_ip = zone_ip;
    }

}
