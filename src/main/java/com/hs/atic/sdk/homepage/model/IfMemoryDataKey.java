/*
 * Serializable hash key for one device interface: a device IP address and an interface index, both
 * compared by equals and hashCode.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names the traffic data of one device interface.
 */
public class IfMemoryDataKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private int ifIndex;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(int ifIndex) {
        this.ifIndex = ifIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IfMemoryDataKey)) {
            return false;
        }
        IfMemoryDataKey other = (IfMemoryDataKey) obj;
        // A null deviceIp matches only another null deviceIp.
        return ifIndex == other.ifIndex && Objects.equals(deviceIp, other.deviceIp);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike; changing a field through a
        // setter while the key sits in a hash map or set would lose the entry.
        return Objects.hash(deviceIp, ifIndex);
    }
}
