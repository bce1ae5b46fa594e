package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One divert (linkage) tactic: steering a device's traffic for an IP or subnet of a zone.
 */
public class DivertTacticsForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /** tactic id */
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

    /** "ip/mask" */
    private String divertIpAndMask;

    /** first address of the subnet */
    private String startIp;

    /** last address of the subnet */
    private String endIp;

    /** VPN instance of the zone on the device */
    private String vpnName;

    /** creation time in seconds */
    private long createTime;

    /** divert mode, 2 for tactics added by hand */
    private int divertMode;

    /** divert state code */
    private Integer divertStatus;

    /** id of the anomaly that created the tactic, 0 when none */
    private long nfaId;

    /** anomaly detail, "--" when none */
    private String detail;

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

    public String getDivertIpAndMask() {
        return divertIpAndMask;
    }

    public void setDivertIpAndMask(String divertIpAndMask) {
        this.divertIpAndMask = divertIpAndMask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(int divertMode) {
        this.divertMode = divertMode;
    }

    public Integer getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(Integer divertStatus) {
        this.divertStatus = divertStatus;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
