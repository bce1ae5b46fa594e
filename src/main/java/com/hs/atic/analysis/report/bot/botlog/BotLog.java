package com.hs.atic.analysis.report.bot.botlog;

/**
 * 
 * Description: <br>
 *      僵尸网络访问日志统计结果实体类<br>
 */
public class BotLog {
    private Integer botId;//僵尸网络ID
    private String deviceIp;//设备IP
    /**
     * The data set fills this from the query result's device IP as is; the source and destination
     * strings below are compressed instead.
     */
    private String deviceIpStr;
    private Long deviceId;
    /**
     * Holds the bot name from the library file service, or the bot ID as text when the library has
     * no name for that ID.
     */
    private String name;//僵尸网络名称
    /**
     * Holds "Worm" for numeric type 1, "Botnet" for 2 and "DDoS" for any other value.
     */
    private String type;//僵尸网络类型
    private String sourceIp;//源IP
    private String sourceIpStr;//压缩格式的源IP
    private String descIp;//目的IP
    private String descIpStr;//压缩格式的目的IP
    /**
     * BotLogComparator unboxes this value, so a null here throws NullPointerException when sorting
     * by accessTime.
     */
    private Long accessTime;//发生时间
    /**
     * Display form of accessTime, produced by AticUtil.convertTimeLong.
     */
    private String accessTimeStr;//发生时间字符串
    private Long filterPackets;//丢弃包数
    private Long passPackets;//转发包数
    /**
     * Holds the zone description, or the unknown-zone text followed by the zone ID when the zone
     * service finds no zone.
     */
    private String zoneName;//区域名
    
    
    /**
     * @return deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }
    /**
     * @param deviceIp 要设置的 deviceIp
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }
    /**
     * @return deviceIpStr
     */
    public String getDeviceIpStr() {
        return deviceIpStr;
    }
    /**
     * @param deviceIpStr 要设置的 deviceIpStr
     */
    public void setDeviceIpStr(String deviceIpStr) {
        this.deviceIpStr = deviceIpStr;
    }
    /** 
     * @return deviceId 
     */
    public Long getDeviceId() {
        return deviceId;
    }
    /**
     * @param deviceId 要设置的 deviceId
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    /**
     * @return name
     */
    public String getName() {
        return name;
    }
    /**
     * @param name 要设置的 name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return sourceIp
     */
    public String getSourceIp() {
        return sourceIp;
    }
    /**
     * @param sourceIp 要设置的 sourceIp
     */
    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }
    /**
     * @return sourceIpStr
     */
    public String getSourceIpStr() {
        return sourceIpStr;
    }
    /**
     * @param sourceIpStr 要设置的 sourceIpStr
     */
    public void setSourceIpStr(String sourceIpStr) {
        this.sourceIpStr = sourceIpStr;
    }
    /**
     * @return descIp
     */
    public String getDescIp() {
        return descIp;
    }
    /**
     * @param descIp 要设置的 descIp
     */
    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }
    /**
     * @return descIpStr
     */
    public String getDescIpStr() {
        return descIpStr;
    }
    /**
     * @param descIpStr 要设置的 descIpStr
     */
    public void setDescIpStr(String descIpStr) {
        this.descIpStr = descIpStr;
    }
    /**
     * @return accessTime
     */
    public Long getAccessTime() {
        return accessTime;
    }
    /**
     * @param accessTime 要设置的 accessTime
     */
    public void setAccessTime(Long accessTime) {
        this.accessTime = accessTime;
    }
    /**
     * @return accessTimeStr
     */
    public String getAccessTimeStr() {
        return accessTimeStr;
    }
    /**
     * @param accessTimeStr 要设置的 accessTimeStr
     */
    public void setAccessTimeStr(String accessTimeStr) {
        this.accessTimeStr = accessTimeStr;
    }
    /**
     * @return type
     */
    public String getType() {
        return type;
    }
    /**
     * @param type 要设置的 type
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * @return botId
     */
    public Integer getBotId() {
        return botId;
    }
    /**
     * @param botId 要设置的 botId
     */
    public void setBotId(Integer botId) {
        this.botId = botId;
    }
    /**
     * @return filterPackets
     */
    public Long getFilterPackets() {
        return filterPackets;
    }
    /**
     * @param filterPackets 要设置的 filterPackets
     */
    public void setFilterPackets(Long filterPackets) {
        this.filterPackets = filterPackets;
    }
    /**
     * @return passPackets
     */
    public Long getPassPackets() {
        return passPackets;
    }
    /**
     * @param passPackets 要设置的 passPackets
     */
    public void setPassPackets(Long passPackets) {
        this.passPackets = passPackets;
    }
    /**
     * @return zoneName
     */
    public String getZoneName() {
        return zoneName;
    }
    /** 
     * @param zoneName 要设置的 zoneName 
     */
    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
    
}
