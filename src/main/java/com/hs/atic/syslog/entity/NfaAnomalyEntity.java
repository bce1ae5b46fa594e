package com.hs.atic.syslog.entity;

import java.io.Serializable;

/**
 * A traffic anomaly reported by a network traffic analyser (syslog linkage); also the search
 * condition of the list.
 */
public class NfaAnomalyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** log id */
    private Long id;

    /** time ATIC received the log */
    private String aticTimeString;

    /** IP address of the reporting device */
    private String devIp;

    /** anomaly text */
    private String detail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAticTimeString() {
        return aticTimeString;
    }

    public void setAticTimeString(String aticTimeString) {
        this.aticTimeString = aticTimeString;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
