package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One captured pcap file on a collector.
 */
public class PacketFileForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** file name */
    private String fileName;

    /** address of the collector holding the file */
    private String ftpAddress;

    /** id of the capture task */
    private Long pcapId;

    /** name of the capture task */
    private String pcapName;

    /** capture task type */
    private Integer pcapType;

    /** display text of the task type */
    private String pcapTypeStr;

    /** zone id, 0 or null when none */
    private Long zoneId;

    /** attack type; 10 and above are predefined, below 10 custom policies */
    private Integer attackType;

    /** display name of the attack type */
    private String attackTypeName;

    /** protocol code */
    private Integer protocol;

    /** protocol name */
    private String protocolType;

    /** port */
    private Integer port;

    /** capture start time in seconds (default sort key) */
    private Long startTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFtpAddress() {
        return ftpAddress;
    }

    public void setFtpAddress(String ftpAddress) {
        this.ftpAddress = ftpAddress;
    }

    public Long getPcapId() {
        return pcapId;
    }

    public void setPcapId(Long pcapId) {
        this.pcapId = pcapId;
    }

    public String getPcapName() {
        return pcapName;
    }

    public void setPcapName(String pcapName) {
        this.pcapName = pcapName;
    }

    public Integer getPcapType() {
        return pcapType;
    }

    public void setPcapType(Integer pcapType) {
        this.pcapType = pcapType;
    }

    public String getPcapTypeStr() {
        return pcapTypeStr;
    }

    public void setPcapTypeStr(String pcapTypeStr) {
        this.pcapTypeStr = pcapTypeStr;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
