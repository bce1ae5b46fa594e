package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Common part of the flux top-N rows: traffic in kbps and pps.
 */
public class TopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long kbps;

    private Long pps;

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
