package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One ACL rule of a packet capture task: which packets the device captures.
 * Unset ports stay null (the page sends "/" for "any").
 */
public class AclRuleForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** rule number within the task */
    private Long aclRuleId;

    /** protocol: IP, TCP, UDP or ICMP */
    private String aclRuleType;

    /** address family: IPV4 or IPV6 */
    private String aclRuleIpType;

    /** source "ip/mask", null for any */
    private String sourceIpAndMask;

    /** source port, null for any */
    private Integer sourcePort;

    /** destination "ip/mask", null for any */
    private String destIpAndMask;

    /** destination port, null for any */
    private Integer destPort;

    public Long getAclRuleId() {
        return aclRuleId;
    }

    public void setAclRuleId(Long aclRuleId) {
        this.aclRuleId = aclRuleId;
    }

    public String getAclRuleType() {
        return aclRuleType;
    }

    public void setAclRuleType(String aclRuleType) {
        this.aclRuleType = aclRuleType;
    }

    public String getAclRuleIpType() {
        return aclRuleIpType;
    }

    public void setAclRuleIpType(String aclRuleIpType) {
        this.aclRuleIpType = aclRuleIpType;
    }

    public String getSourceIpAndMask() {
        return sourceIpAndMask;
    }

    public void setSourceIpAndMask(String sourceIpAndMask) {
        this.sourceIpAndMask = sourceIpAndMask;
    }

    public Integer getSourcePort() {
        return sourcePort;
    }

    public void setSourcePort(Integer sourcePort) {
        this.sourcePort = sourcePort;
    }

    public String getDestIpAndMask() {
        return destIpAndMask;
    }

    public void setDestIpAndMask(String destIpAndMask) {
        this.destIpAndMask = destIpAndMask;
    }

    public Integer getDestPort() {
        return destPort;
    }

    public void setDestPort(Integer destPort) {
        this.destPort = destPort;
    }
}
