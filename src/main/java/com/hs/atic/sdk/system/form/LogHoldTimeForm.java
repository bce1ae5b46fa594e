/*
 * Serializable bean carrying twelve int settings, held together as one record; it stores values
 * only and does no checking or conversion.
 */
package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * 日志保留参数: how long each kind of data is kept (the unit depends on the field).
 */
public class LogHoldTimeForm implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable across field changes, as long as
     * those changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a primitive int, so a form built without calling a setter carries 0 in each
     * rather than null, and a caller cannot tell an unset value from a real 0.
     */
    private int holdTime;

    private int tacticsLogTime;

    private int holdOriginal;

    private int holdHour;

    private int holdDay;

    private int dayReportTime;

    private int weekReportTime;

    private int monthReportTime;

    private int yearReportTime;

    private int divertDelayTime;

    private int devSyslogTime;

    /**
     * pageSizeNum sits among the retention values and is handled the same way: a plain int with no
     * default beyond 0.
     */
    private int pageSizeNum;

    public int getHoldTime() {
        return holdTime;
    }

    /**
     * Like every setter here, stores any int as given, zero and negatives included; no range is
     * enforced in this class.
     */
    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public int getTacticsLogTime() {
        return tacticsLogTime;
    }

    public void setTacticsLogTime(int tacticsLogTime) {
        this.tacticsLogTime = tacticsLogTime;
    }

    public int getHoldOriginal() {
        return holdOriginal;
    }

    public void setHoldOriginal(int holdOriginal) {
        this.holdOriginal = holdOriginal;
    }

    public int getHoldHour() {
        return holdHour;
    }

    public void setHoldHour(int holdHour) {
        this.holdHour = holdHour;
    }

    public int getHoldDay() {
        return holdDay;
    }

    public void setHoldDay(int holdDay) {
        this.holdDay = holdDay;
    }

    public int getDayReportTime() {
        return dayReportTime;
    }

    public void setDayReportTime(int dayReportTime) {
        this.dayReportTime = dayReportTime;
    }

    public int getWeekReportTime() {
        return weekReportTime;
    }

    public void setWeekReportTime(int weekReportTime) {
        this.weekReportTime = weekReportTime;
    }

    public int getMonthReportTime() {
        return monthReportTime;
    }

    public void setMonthReportTime(int monthReportTime) {
        this.monthReportTime = monthReportTime;
    }

    public int getYearReportTime() {
        return yearReportTime;
    }

    public void setYearReportTime(int yearReportTime) {
        this.yearReportTime = yearReportTime;
    }

    public int getDivertDelayTime() {
        return divertDelayTime;
    }

    public void setDivertDelayTime(int divertDelayTime) {
        this.divertDelayTime = divertDelayTime;
    }

    public int getDevSyslogTime() {
        return devSyslogTime;
    }

    public void setDevSyslogTime(int devSyslogTime) {
        this.devSyslogTime = devSyslogTime;
    }

    public int getPageSizeNum() {
        return pageSizeNum;
    }

    public void setPageSizeNum(int pageSizeNum) {
        this.pageSizeNum = pageSizeNum;
    }
}
