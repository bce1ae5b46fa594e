package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * Cascade settings: whether this system reports to a superior one, the superior's address and
 * SOAP account, and the SOAP account the superior uses to call this system.
 */
public class CascadeControlForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /** 0 enabled, 1 disabled, null not set */
    private Long status;

    /** IP address of the superior system */
    private String superIp;

    /** SOAP user name at the superior system */
    private String superSoapName;

    /** SOAP password at the superior system */
    private String superSoapPwd;

    /** SOAP user name the superior uses here */
    private String inferiorSoapName;

    /** SOAP password the superior uses here (stored encrypted) */
    private String inferiorSoapPwd;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getSuperIp() {
        return superIp;
    }

    public void setSuperIp(String superIp) {
        this.superIp = superIp;
    }

    public String getSuperSoapName() {
        return superSoapName;
    }

    public void setSuperSoapName(String superSoapName) {
        this.superSoapName = superSoapName;
    }

    public String getSuperSoapPwd() {
        return superSoapPwd;
    }

    public void setSuperSoapPwd(String superSoapPwd) {
        this.superSoapPwd = superSoapPwd;
    }

    public String getInferiorSoapName() {
        return inferiorSoapName;
    }

    public void setInferiorSoapName(String inferiorSoapName) {
        this.inferiorSoapName = inferiorSoapName;
    }

    public String getInferiorSoapPwd() {
        return inferiorSoapPwd;
    }

    public void setInferiorSoapPwd(String inferiorSoapPwd) {
        this.inferiorSoapPwd = inferiorSoapPwd;
    }
}
