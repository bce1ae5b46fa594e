package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One of the top IPs by flow on a device, as listed on the cloud cleaning detail page.
 */
public class DeviceIpTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    /** the address */
    private String ip;

    /** flow of the address */
    private String ipFlowValue;

    /** "attack" when the address is under attack, otherwise "normal" */
    private String ipStatus;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpFlowValue() {
        return ipFlowValue;
    }

    public void setIpFlowValue(String ipFlowValue) {
        this.ipFlowValue = ipFlowValue;
    }

    public String getIpStatus() {
        return ipStatus;
    }

    public void setIpStatus(String ipStatus) {
        this.ipStatus = ipStatus;
    }
}
