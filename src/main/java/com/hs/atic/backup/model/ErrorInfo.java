package com.hs.atic.backup.model;

import java.io.Serializable;

/**
 * One message of a restore: an i18n key with its parameters, and the exception behind it if any.
 */
public class ErrorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** i18n key of the message, e.g. "lego.err.571658" */
    private String errorCode;

    /** parameters of the message */
    private String[] params;

    /** the exception the message was made from, or null */
    private transient Throwable ex;

    public ErrorInfo() {
        super();
    }

    public ErrorInfo(String errorCode, String[] params) {
        this.errorCode = errorCode;
        this.params = params;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String[] getParams() {
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public Throwable getEx() {
        return ex;
    }

    public void setEx(Throwable ex) {
        this.ex = ex;
    }
}
