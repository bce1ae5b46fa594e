package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * The domain name that belongs to a zone IP address.
 */
public class IpDomainForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone IP address */
    private String destIp;

    /** domain name */
    private String domain;

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
