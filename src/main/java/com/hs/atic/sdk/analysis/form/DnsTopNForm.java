package com.hs.atic.sdk.analysis.form;

/**
 * A DNS/HTTP/HTTPS/SIP top-N row: name (domain, URL, host, caller...), request type and source IP
 * at one log time (epoch seconds).
 */
public class DnsTopNForm extends TopNForm {
    private static final long serialVersionUID = 1L;

    private String dnsName;

    private String requestType;

    private String srcIp;

    private Long logTime;

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }
}
