package com.hs.atic.backup.model;

import java.io.Serializable;

/**
 * The last restore's outcome as shown to the user: the state text and its detail.
 */
public class DisplayRestoreResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /** state text */
    private String result;

    /** detail messages in the user's language */
    private String detail;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
