package com.hs.atic.res.model;

import java.io.Serializable;

/**
 * An anti-DDoS device (network element) as the device service returns it; a device is identified by its moId.
 */
public class AticDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    /** managed-object id of the device */
    private long moId;

    /** device name */
    private String name;

    /** management IP address */
    private String ipAddress;

    /** device model */
    private String deviceModel;

    /** 0 clean, 1 detect, 2 detect and clean */
    private int ddosType;

    /** device kind: 2 is handled as a V1 device, 3 is left out of the home-page device lists */
    private int deviceType;

    /** 0 online, -1 offline, -2 unsupported */
    private int status;

    /** 1 normal */
    private int deviceState;

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getDdosType() {
        return ddosType;
    }

    public void setDdosType(int ddosType) {
        this.ddosType = ddosType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    /**
     * Two devices are the same device when their moIds are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AticDevice)) {
            return false;
        }
        return moId == ((AticDevice) obj).moId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(moId);
    }
}
