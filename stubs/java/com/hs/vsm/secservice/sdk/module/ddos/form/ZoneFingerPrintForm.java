/*
 * Stand-in for the host product's zone fingerprint form (outside code).
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A fingerprint (content match) entry of a zone on a device.
 */
public class ZoneFingerPrintForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** zone id */
    private Long zoneId;

    /** device moId */
    private Long devId;

    /** protocol, null for any */
    private String protocol;

    /** offset of the content in the packet */
    private String offset;

    /** content to match */
    private String content;

    /** match type */
    private int matchType;

    /** content type */
    private int contentType;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
