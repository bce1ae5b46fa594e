/*
 * Stand-in for the host product's zone template form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A zone template (a set of services to protect).
 */
public class ZoneTemplateForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** template id */
    private Long pkid;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }
}
