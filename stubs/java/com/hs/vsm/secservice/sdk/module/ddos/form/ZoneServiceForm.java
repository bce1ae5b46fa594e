/*
 * Stand-in for the host product's zone service form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A service (business) protected in a zone on a device.
 */
public class ZoneServiceForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** service id */
    private Long pkid;

    /** service name */
    private String serviceName;

    /** protocol of the service, such as HTTP or UDP_DNS */
    private String protocol;

    /** device moId */
    private Long deviceId;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
}
