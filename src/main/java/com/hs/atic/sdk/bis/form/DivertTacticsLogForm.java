/*
 * Carries one divert operation log entry as a serializable bean, with a getter and a plain setter
 * for each field; nothing is validated or derived. logTime and logTimeStr are held separately, so
 * a caller that sets one must also set the other for them to agree. The coded fields (operType,
 * result, divertMode, level) hold whatever integer is given, null included.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One divert operation log entry.
 */
public class DivertTacticsLogForm implements Serializable {
    /**
     * Fixed at 1; Java serialization rejects stored instances whose value differs, so changing it
     * makes entries serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** entry id (getLogsByDivertTacticsLogIdS) */
    private Long id;

    /** device (MO) id */
    private Long deviceId;

    /** device name */
    private String deviceName;

    /** zone id */
    private Long zoneId;

    /** zone description */
    private String zoneDesc;

    /** diverted address */
    private String divertIp;

    /** mask length */
    private Integer mask;

    /** log time in seconds (default sort key) */
    private Long logTime;

    /** log time as text */
    private String logTimeStr;

    /** operation type code */
    private Integer operType;

    /** result code */
    private Integer result;

    /** divert mode code */
    private Integer divertMode;

    /** log level code */
    private Integer level;

    /** remark: a message key suffix, an error code or plain text */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getDivertIp() {
        return divertIp;
    }

    public void setDivertIp(String divertIp) {
        this.divertIp = divertIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    /**
     * The value is in seconds, not milliseconds: 90 is one and a half minutes. Multiply by 1000
     * before handing it to Date or other millisecond-based APIs.
     */
    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public String getLogTimeStr() {
        return logTimeStr;
    }

    /**
     * Not derived from logTime; storing text here leaves logTime unchanged, and the reverse holds
     * too.
     */
    public void setLogTimeStr(String logTimeStr) {
        this.logTimeStr = logTimeStr;
    }

    public Integer getOperType() {
        return operType;
    }

    public void setOperType(Integer operType) {
        this.operType = operType;
    }

    /**
     * Null when unset, so comparing it with == against an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stored as given; the text may be a key suffix, an error code or free text, and nothing in
     * this class tells which.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
