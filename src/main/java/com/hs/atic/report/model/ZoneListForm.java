package com.hs.atic.report.model;

/**
 * One zone of the zone report's zone list: id and shown name.
 */
public class ZoneListForm {

    private String zoneId;

    private String zoneName;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
