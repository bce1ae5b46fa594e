/*
 * Stand-in for the HA manager's monitor item (outside code), passed by RMI.
 */
package com.hs.ha.vo;

import java.io.Serializable;

/**
 * One monitored item of the high-availability pair.
 */
public class MonitorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** the monitored resource */
    private String name;

    /** kind of resource */
    private String type;

    /** its state */
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
