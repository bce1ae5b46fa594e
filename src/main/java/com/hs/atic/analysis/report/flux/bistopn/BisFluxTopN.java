/*
 * Plain mutable bean for one service's flow row, with one getter and one setter per field and no
 * logic; both rates are primitives, so an unfilled row reads 0.
 */
package com.hs.atic.analysis.report.flux.bistopn;

/**
 * Row of the service flow top-N.
 */
public class BisFluxTopN {

    private String bisName;

    /**
     * Set on its own; nothing here ties it to bisName.
     */
    private String zoneName;

    private long kbps;

    private long pps;

    public String getBisName() {
        return bisName;
    }

    public void setBisName(String bisName) {
        this.bisName = bisName;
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
}
