/*
 * Stand-in for the host product's device packet-capture settings form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

/**
 * The packet capture settings of a device.
 */
public class FWDefenceAbnormalForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** captured length per packet */
    private Integer pcapLength;

    /** capture mode */
    private Integer pcapMode;

    public Integer getPcapLength() {
        return pcapLength;
    }

    public void setPcapLength(Integer pcapLength) {
        this.pcapLength = pcapLength;
    }

    public Integer getPcapMode() {
        return pcapMode;
    }

    public void setPcapMode(Integer pcapMode) {
        this.pcapMode = pcapMode;
    }
}
