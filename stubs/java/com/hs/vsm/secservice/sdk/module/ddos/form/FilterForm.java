/*
 * Stand-in for the host product's anti-DDoS filter form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A filter rule of the anti-DDoS service.
 */
public class FilterForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** rule name */
    private String filterName;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
