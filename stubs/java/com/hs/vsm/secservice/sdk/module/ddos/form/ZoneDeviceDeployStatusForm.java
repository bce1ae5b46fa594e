/*
 * Stand-in for the host product's zone deployment result (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * The result of deploying a zone policy on one device.
 */
public class ZoneDeviceDeployStatusForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** true when the deployment succeeded */
    private boolean deployState;

    /** message key of the failure */
    private String errorMsgKey;

    /** value for the $0 placeholder of the message */
    private String errorParam;

    public boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }
}
