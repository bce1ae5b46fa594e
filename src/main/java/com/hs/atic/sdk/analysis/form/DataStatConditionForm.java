/*
 * Carries the query condition for the data statistics queries as a mutable bean, adding to the
 * inherited base condition. It holds the device selection, the top-N, attack, application, unit,
 * protocol and port selectors, paging, and the bot, IP, domain and schedule filters. Lists of
 * BizTypePoJo describe the services. Nothing here validates or links the fields, so every
 * combination is accepted and each field is only read back as it was set.
 */
package com.hs.atic.sdk.analysis.form;

import java.util.List;
import java.util.Map;

/**
 * Query condition of the data statistics service (IDataStatService): the device (or -1 all clean,
 * -2 all detect devices) and its service type (0 clean, 1 detect), the zone, service and top-N
 * settings, paging and the filters of the attack, bot and DNS reports.
 */
public class DataStatConditionForm extends BaseConditionForm {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no device was chosen. Negative values are stored like any other id.
     */
    private Long deviceId;

    private String deviceIp;

    /**
     * Boxed, so null is kept apart from every service type value.
     */
    private Integer devSerType;

    /**
     * The int selectors from here on default to 0 when never set, so a 0 from an unset field looks
     * the same as a deliberate 0.
     */
    private int topnType;

    private int attackType;

    private int appType;

    private int unit;

    private int protocol;

    private int port;

    private long bisId;

    private String bisType;

    private int abnormalType;

    private long dropPacket;

    /**
     * Paging offset. Neither it nor limit is range-checked here, so negative values pass through
     * unchanged.
     */
    private int startRow;

    /**
     * Page size. It stays 0 until set, so a caller that forgets it passes a zero limit.
     */
    private int limit;

    private int isClean;

    /**
     * Boxed, unlike most selectors, so null can stand for "any bot".
     */
    private Integer botId;

    private String botType;

    private String descIp;

    /**
     * Spelled as declared. Its accessors are getSouceIp and setSouceIp, so property-based binding
     * must use this spelling.
     */
    private String souceIp;

    private String domain;

    private String schedule;

    /**
     * The list getters return the stored reference, so changing a returned list changes this
     * form's list too. Each list is null until set.
     */
    private List<String> requestTrendType;

    /**
     * The key and value lists are kept separately, and nothing here keeps them the same length or
     * in matching order.
     */
    private List<String> attackTypeKey;

    private List<String> attackTypeValue;

    /**
     * Each BizTypePoJo carries a boxed bizId, while bisId above is a primitive long, so copying a
     * null bizId into bisId would fail on unboxing.
     */
    private List<BizTypePoJo> bizTypeList4App;

    /**
     * Maps a string key to its service list. It is null until set, and the getter returns the same
     * map instance.
     */
    private Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public int getTopnType() {
        return topnType;
    }

    public void setTopnType(int topnType) {
        this.topnType = topnType;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public long getBisId() {
        return bisId;
    }

    public void setBisId(long bisId) {
        this.bisId = bisId;
    }

    public String getBisType() {
        return bisType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public int getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType = abnormalType;
    }

    public long getDropPacket() {
        return dropPacket;
    }

    public void setDropPacket(long dropPacket) {
        this.dropPacket = dropPacket;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getIsClean() {
        return isClean;
    }

    public void setIsClean(int isClean) {
        this.isClean = isClean;
    }

    public Integer getBotId() {
        return botId;
    }

    public void setBotId(Integer botId) {
        this.botId = botId;
    }

    public String getBotType() {
        return botType;
    }

    public void setBotType(String botType) {
        this.botType = botType;
    }

    public String getDescIp() {
        return descIp;
    }

    public void setDescIp(String descIp) {
        this.descIp = descIp;
    }

    public String getSouceIp() {
        return souceIp;
    }

    public void setSouceIp(String souceIp) {
        this.souceIp = souceIp;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public List<String> getRequestTrendType() {
        return requestTrendType;
    }

    public void setRequestTrendType(List<String> requestTrendType) {
        this.requestTrendType = requestTrendType;
    }

    public List<String> getAttackTypeKey() {
        return attackTypeKey;
    }

    public void setAttackTypeKey(List<String> attackTypeKey) {
        this.attackTypeKey = attackTypeKey;
    }

    public List<String> getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(List<String> attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public List<BizTypePoJo> getBizTypeList4App() {
        return bizTypeList4App;
    }

    public void setBizTypeList4App(List<BizTypePoJo> bizTypeList4App) {
        this.bizTypeList4App = bizTypeList4App;
    }

    public Map<String, List<BizTypePoJo>> getBizTypeMap4AppDevice() {
        return bizTypeMap4AppDevice;
    }

    public void setBizTypeMap4AppDevice(Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice) {
        this.bizTypeMap4AppDevice = bizTypeMap4AppDevice;
    }
}
