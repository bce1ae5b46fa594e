package com.hs.atic.report.model;

/**
 * Device choice of the system or zone report form: the combo id ("0" all, "-1" clean, "-2"
 * detect, or "moId_type[_model]") and the shown name.
 */
public class DeviceListForm {

    private String systemDeviceId;

    private String systemDeviceName;

    private String zoneDeviceId;

    private String zoneDeviceName;

    public String getSystemDeviceId() {
        return systemDeviceId;
    }

    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }

    public String getSystemDeviceName() {
        return systemDeviceName;
    }

    public void setSystemDeviceName(String systemDeviceName) {
        this.systemDeviceName = systemDeviceName;
    }

    public String getZoneDeviceId() {
        return zoneDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
    }

    public String getZoneDeviceName() {
        return zoneDeviceName;
    }

    public void setZoneDeviceName(String zoneDeviceName) {
        this.zoneDeviceName = zoneDeviceName;
    }
}
