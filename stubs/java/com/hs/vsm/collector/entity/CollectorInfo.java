/*
 * Stand-in for the host product's collector entity (outside code).
 */
package com.hs.vsm.collector.entity;

import java.io.Serializable;

/**
 * A collector that gathers traffic and attack data from devices.
 */
public class CollectorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** collector id */
    private long id;

    /** collector IP address */
    private String ipAddress;

    /** 1 online, 2 offline */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
