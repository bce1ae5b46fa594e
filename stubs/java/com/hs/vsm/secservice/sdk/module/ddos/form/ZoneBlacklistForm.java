/*
 * Stand-in for the host product's zone black-list form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A black-list entry of a zone.
 */
public class ZoneBlacklistForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone id */
    private Long zoneId;

    /** address/mask */
    private String ipAndMask;

    /** protocol, "ALL" for any */
    private String protocol;

    /** port, null for any */
    private Integer port;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getIpAndMask() {
        return ipAndMask;
    }

    public void setIpAndMask(String ipAndMask) {
        this.ipAndMask = ipAndMask;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }
}
