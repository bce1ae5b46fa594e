package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * Basic facts about the installation.
 */
public class BasicInfoForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** folder the product is installed in */
    private String installPath;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }
}
