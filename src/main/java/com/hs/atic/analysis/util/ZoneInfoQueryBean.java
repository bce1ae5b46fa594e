package com.hs.atic.analysis.util;

import java.io.Serializable;

/**
 * Search fields of the zone picker (GetReportZoneAction); kept in the session between pages.
 * zoneType is a numeric key of AticConstants.MAP_ZONE_TYPE_I18N, or empty for all.
 */
public class ZoneInfoQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String zoneName;

    private String zoneType;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }
}
