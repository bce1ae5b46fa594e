package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * Whether the high-availability (HA) service is installed and whether it runs.
 */
public class HaInfoForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean install;

    private boolean start;

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
