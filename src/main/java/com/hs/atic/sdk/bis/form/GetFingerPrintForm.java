package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * Which pcap files a fingerprint analysis reads: the attack file and the normal file to compare
 * with, each with its collector and protocol.
 */
public class GetFingerPrintForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** attack pcap file */
    private String fileName;

    /** collector holding the attack file */
    private String collectorIp;

    /** attack type code as text */
    private String attackType;

    /** protocol code as text, then its name */
    private String protocol;

    /** normal pcap file */
    private String normalFileName;

    /** collector holding the normal file */
    private String normalCollectorIp;

    /** protocol name for the normal file */
    private String normalProtocol;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getNormalFileName() {
        return normalFileName;
    }

    public void setNormalFileName(String normalFileName) {
        this.normalFileName = normalFileName;
    }

    public String getNormalCollectorIp() {
        return normalCollectorIp;
    }

    public void setNormalCollectorIp(String normalCollectorIp) {
        this.normalCollectorIp = normalCollectorIp;
    }

    public String getNormalProtocol() {
        return normalProtocol;
    }

    public void setNormalProtocol(String normalProtocol) {
        this.normalProtocol = normalProtocol;
    }
}
