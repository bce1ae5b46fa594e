package com.torvirio.model;

import java.util.List;

public class RestZoneIpInfo {

    private List<String> zone_ip;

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
