/*
 * Holds a zone name with two boxed rates, kbps and pps. Nothing is computed here, and each value
 * reads back exactly as set.
 */
package com.hs.atic.analysis.report.flux.zonetopn;

/**
 * Row of the zone flow top-N.
 */
public class ZoneFluxTopN {

    private String zoneName;

    /**
     * Boxed, so an unset rate reads as null, and unboxing it to long throws.
     */
    private Long kbps;

    private Long pps;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getKbps() {
        return kbps;
    }

    public void setKbps(Long kbps) {
        this.kbps = kbps;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }
}
