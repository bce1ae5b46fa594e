/*
 * Serializable query condition with plain getters and setters and no checks; nothing here tests
 * that startTime comes before endTime. The list and map fields are stored by reference as given,
 * so later changes to a passed list show up in the form.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Query condition shared by the analysis condition forms sent to a collector's data statistics
 * service: the time window, the device type, the zone and service filters and, for users who are
 * not administrators, the zones they may see (sessionId and zoneIdList are set together).
 * Times are epoch seconds.
 */
public class BaseConditionForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so an unset device type reads as 0 and cannot be told apart from a real type
     * 0.
     */
    private int deviceType;

    private long startTime;

    private long endTime;

    /**
     * timeSpanType is an int code with no enum or range check here.
     */
    private int timeSpanType;

    /**
     * zoneId, zoneIp, topn and bizId are reference types, so each can be left null, unlike the
     * primitive time and type fields.
     */
    private Long zoneId;

    private String zoneIp;

    private List<String> deviceIpList;

    private Integer topn;

    /**
     * sessionId and zoneIdList have separate setters and nothing here keeps them consistent, so
     * set both or neither.
     */
    private Long sessionId;

    private List<Long> zoneIdList;

    /**
     * A boxed Boolean read through getIsServiceGroup. It can be null, so unboxing it in a
     * condition throws NullPointerException when it is unset.
     */
    private Boolean isServiceGroup;

    /**
     * Maps a string key to a list of service ids; neither the map nor its lists are copied, so the
     * caller and the form share them.
     */
    private Map<String, List<Long>> serviceIds;

    private Long bizId;

    private Integer bizType;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(int timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getTopn() {
        return topn;
    }

    public void setTopn(Integer topn) {
        this.topn = topn;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public Boolean getIsServiceGroup() {
        return isServiceGroup;
    }

    public void setIsServiceGroup(Boolean isServiceGroup) {
        this.isServiceGroup = isServiceGroup;
    }

    public Map<String, List<Long>> getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(Map<String, List<Long>> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }
}
