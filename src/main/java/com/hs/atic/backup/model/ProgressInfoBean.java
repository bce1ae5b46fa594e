package com.hs.atic.backup.model;

import java.io.Serializable;

/**
 * The state of one restore step as sent to the progress page.
 */
public class ProgressInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 0 waiting, 1 succeeded, 2 running, 3 failed or cancelled */
    private String status;

    /** the step's result key, e.g. "RESULT_SUCCEED" */
    private String result;

    /** the step's detail text, "0" when there is none */
    private String detail;

    public ProgressInfoBean(String status, String result, String detail) {
        this.status = status;
        this.result = result;
        this.detail = detail;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getDetail() {
        return detail;
    }
}
