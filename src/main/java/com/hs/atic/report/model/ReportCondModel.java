package com.hs.atic.report.model;

/**
 * What a system or zone report is produced for, as chosen on the report form;
 * ReportConditionUtil turns it into the report engine's condition map. Times are "yyyy-MM-dd
 * HH:mm:ss"; scheduleType is day, week, month or year for a periodic report; reportIds and
 * topNValues are parallel comma-separated lists of the chosen chapters and their top-N counts;
 * selectAllDevice is true when the report is one of the clean and detect passes of an "all
 * devices" choice.
 */
public class ReportCondModel {

    private String deviceId;

    private String deviceName;

    private String deviceType;

    private Long zoneId;

    private String zoneName;

    private String startTime;

    private String endTime;

    private String isSchedule;

    private String scheduleType;

    private String topNValues;

    private String reportIds;

    private boolean selectAllDevice;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(String isSchedule) {
        this.isSchedule = isSchedule;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getTopNValues() {
        return topNValues;
    }

    public void setTopNValues(String topNValues) {
        this.topNValues = topNValues;
    }

    public String getReportIds() {
        return reportIds;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public boolean isSelectAllDevice() {
        return selectAllDevice;
    }

    public void setSelectAllDevice(boolean selectAllDevice) {
        this.selectAllDevice = selectAllDevice;
    }
}
