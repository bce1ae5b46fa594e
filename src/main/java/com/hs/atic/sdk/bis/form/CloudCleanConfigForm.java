package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.List;

/**
 * Cloud cleaning parameters: provider platform, how cleaning is triggered and the device flow
 * thresholds.
 */
public class CloudCleanConfigForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** "nothing", "CTCC" or "HW" */
    private String serviceProvider;

    /** address of the provider platform */
    private String url;

    /** public key for the provider platform */
    private String publicKey;

    /** private key for the provider platform */
    private String privateKey;

    /** time after which a block is lifted */
    private String unblockTime;

    /** default scope, "1" (whole net) to "4" (other) */
    private String defaultPolicy;

    /** "auto" or "manual" */
    private String mode;

    /** which IPs are reported: "attack" or "all" */
    private String ipStatus;

    /** "clean" or "block" */
    private String defendAction;

    /** IP flow value that triggers cloud cleaning */
    private String ipFlowValue;

    /** how many top IPs by flow are listed */
    private String ipFlowTopn;

    /** IPs never sent to cloud cleaning */
    private String ipWhiteList;

    /** per-device flow thresholds */
    private List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(String unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getDefaultPolicy() {
        return defaultPolicy;
    }

    public void setDefaultPolicy(String defaultPolicy) {
        this.defaultPolicy = defaultPolicy;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getIpStatus() {
        return ipStatus;
    }

    public void setIpStatus(String ipStatus) {
        this.ipStatus = ipStatus;
    }

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public String getIpFlowValue() {
        return ipFlowValue;
    }

    public void setIpFlowValue(String ipFlowValue) {
        this.ipFlowValue = ipFlowValue;
    }

    public String getIpFlowTopn() {
        return ipFlowTopn;
    }

    public void setIpFlowTopn(String ipFlowTopn) {
        this.ipFlowTopn = ipFlowTopn;
    }

    public String getIpWhiteList() {
        return ipWhiteList;
    }

    public void setIpWhiteList(String ipWhiteList) {
        this.ipWhiteList = ipWhiteList;
    }

    public List<CloudCleanConfigDevFlowForm> getCloudCleanConfigDevFlows() {
        return cloudCleanConfigDevFlows;
    }

    public void setCloudCleanConfigDevFlows(List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows) {
        this.cloudCleanConfigDevFlows = cloudCleanConfigDevFlows;
    }
}
