package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One cloud cleaning policy for an IP or subnet.
 */
public class CloudCleanForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** policy id */
    private Long id;

    /** service provider: "CTCC" or "HW" */
    private String sp;

    /** protected "ip/mask" */
    private String ipMask;

    /** "enable" or "disable" */
    private String status;

    /** defend scope 1 to 4 (CTCC only), null otherwise */
    private Integer defendScope;

    /** "clean" or "block" */
    private String defendAction;

    /** device the policy came from, null for static policies */
    private Long deviceId;

    /** device name, "--" for static policies */
    private String deviceName;

    /** "static" for policies created by hand */
    private String policyType;

    /** user who created the policy */
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSP() {
        return sp;
    }

    public void setSP(String sp) {
        this.sp = sp;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(Integer defendScope) {
        this.defendScope = defendScope;
    }

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
