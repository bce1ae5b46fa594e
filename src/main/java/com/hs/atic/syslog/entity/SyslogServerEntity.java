/*
 * Holds the syslog forwarding settings as a serializable bean: the destination server address and
 * port, a minimum alarm severity, and nine switches, one per kind of log or alarm. Every field is
 * boxed, so a setting that was never filled reads as null, which differs from an explicit 0. The
 * setters store values as given, with no range checks.
 */
package com.hs.atic.syslog.entity;

import java.io.Serializable;

/**
 * Where ATIC forwards its logs as syslog, and which kinds it forwards (1 yes, 0 no).
 */
public class SyslogServerEntity implements Serializable {
    /**
     * Serialization checks this value when reading, so changing it breaks forms serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    /** IP address of the syslog server */
    private String serverIp;

    /** UDP port of the syslog server */
    private Integer serverPort;

    /** lowest alarm severity forwarded (1 warning to 4 critical) */
    private Integer alarmMinLevel;

    /** ATIC operation logs */
    private Integer aticOptlog;

    /** device logs */
    private Integer deviceSyslog;

    /** third-party logs */
    private Integer thirdSyslog;

    /** traffic logs */
    private Integer flowSyslog;

    /** alarms */
    private Integer alarmSyslog;

    /** anomaly alarms */
    private Integer alarmAbnormityLog;

    /** attack alarms */
    private Integer alarmAttackLog;

    /** alarm updates */
    private Integer alarmRefreshLog;

    /** alarm details */
    private Integer alarmDetailLog;

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * Null until set; unboxing it into an int without a null check throws NullPointerException.
     */
    public Integer getServerPort() {
        return serverPort;
    }

    /**
     * Stores the port unchecked.
     */
    public void setServerPort(Integer serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * Null when unset, so code comparing it with a severity must handle null before unboxing.
     */
    public Integer getAlarmMinLevel() {
        return alarmMinLevel;
    }

    public void setAlarmMinLevel(Integer alarmMinLevel) {
        this.alarmMinLevel = alarmMinLevel;
    }

    /**
     * Like every switch below, reads 1 or 0 once filled and null before.
     */
    public Integer getAticOptlog() {
        return aticOptlog;
    }

    public void setAticOptlog(Integer aticOptlog) {
        this.aticOptlog = aticOptlog;
    }

    public Integer getDeviceSyslog() {
        return deviceSyslog;
    }

    public void setDeviceSyslog(Integer deviceSyslog) {
        this.deviceSyslog = deviceSyslog;
    }

    public Integer getThirdSyslog() {
        return thirdSyslog;
    }

    public void setThirdSyslog(Integer thirdSyslog) {
        this.thirdSyslog = thirdSyslog;
    }

    public Integer getFlowSyslog() {
        return flowSyslog;
    }

    public void setFlowSyslog(Integer flowSyslog) {
        this.flowSyslog = flowSyslog;
    }

    /**
     * A separate switch from the four alarm kinds that follow; each is stored on its own.
     */
    public Integer getAlarmSyslog() {
        return alarmSyslog;
    }

    public void setAlarmSyslog(Integer alarmSyslog) {
        this.alarmSyslog = alarmSyslog;
    }

    public Integer getAlarmAbnormityLog() {
        return alarmAbnormityLog;
    }

    public void setAlarmAbnormityLog(Integer alarmAbnormityLog) {
        this.alarmAbnormityLog = alarmAbnormityLog;
    }

    public Integer getAlarmAttackLog() {
        return alarmAttackLog;
    }

    public void setAlarmAttackLog(Integer alarmAttackLog) {
        this.alarmAttackLog = alarmAttackLog;
    }

    public Integer getAlarmRefreshLog() {
        return alarmRefreshLog;
    }

    public void setAlarmRefreshLog(Integer alarmRefreshLog) {
        this.alarmRefreshLog = alarmRefreshLog;
    }

    public Integer getAlarmDetailLog() {
        return alarmDetailLog;
    }

    /**
     * Like the other switches, any Integer is kept as it comes, including values other than 1 and
     * 0.
     */
    public void setAlarmDetailLog(Integer alarmDetailLog) {
        this.alarmDetailLog = alarmDetailLog;
    }
}
