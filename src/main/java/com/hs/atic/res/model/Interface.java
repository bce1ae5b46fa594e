package com.hs.atic.res.model;

import java.io.Serializable;

/**
 * A monitored interface of a device.
 */
public class Interface implements Serializable {
    private static final long serialVersionUID = 1L;

    /** SNMP interface index */
    private int ifIndex;

    /** interface description (its name) */
    private String ifDescr;

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfDescr() {
        return ifDescr;
    }

    public void setIfDescr(String ifDescr) {
        this.ifDescr = ifDescr;
    }
}
