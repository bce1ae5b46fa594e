/*
 * Holds one DNS defence log row as plain properties, with no validation.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * A DNS defence log row: source IP, domain and number of requests at one log time (epoch
 * seconds).
 */
public class DnsDefendLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long logTime;

    private String deviceIp;

    private String domain;

    /**
     * The source IP is kept as text and is not parsed or checked.
     */
    private String sourceIpStr;

    /**
     * Boxed, so it reads null when unset. The field of the same name in DnsDefendTopNForm is a
     * primitive int and reads 0 instead.
     */
    private Integer requestTime;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSourceIpStr() {
        return sourceIpStr;
    }

    public void setSourceIpStr(String sourceIpStr) {
        this.sourceIpStr = sourceIpStr;
    }

    public Integer getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(Integer requestTime) {
        this.requestTime = requestTime;
    }
}
