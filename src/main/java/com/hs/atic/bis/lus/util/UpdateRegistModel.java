/*
 * Carries a device's three registration values as plain mutable fields and joins them into one
 * text line.
 */
package com.hs.atic.bis.lus.util;

/**
 * 设备在安全中心注册的参数。toString()给出"key=value,key=value"，由UrlSwitchUpdate.getUrl转成请求参数。
 */
public class UpdateRegistModel {
    private String prdName;
    private String prdVer;
    private String devEsn;

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getPrdVer() {
        return prdVer;
    }

    public void setPrdVer(String prdVer) {
        this.prdVer = prdVer;
    }

    public String getDevEsn() {
        return devEsn;
    }

    public void setDevEsn(String devEsn) {
        this.devEsn = devEsn;
    }

    @Override
    public String toString() {
        // Order is fixed as prdName, prdVer, devEsn; a field never set appears as the word null in
        // the text.
        return "prdName=" + prdName + ",prdVer=" + prdVer + ",devEsn=" + devEsn;
    }
}
