package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One black-hole setting, stored as a name and a value (for example "nexthopIp").
 */
public class BlackholeConfForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** setting name */
    private String paramName;

    /** setting value */
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
