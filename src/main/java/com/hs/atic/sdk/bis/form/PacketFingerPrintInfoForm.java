package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One fingerprint found in a pcap file: content, where it sits and how often it occurs.
 */
public class PacketFingerPrintInfoForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** fingerprint content */
    private String content;

    /** offset in the packet, "--" where it has no meaning */
    private String offset;

    /** share of packets carrying it */
    private String percent;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
