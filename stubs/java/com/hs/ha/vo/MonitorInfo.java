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
}
