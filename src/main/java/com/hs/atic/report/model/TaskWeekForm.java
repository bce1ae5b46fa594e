package com.hs.atic.report.model;

/**
 * A weekday of a weekly task: 1 Monday to 7 Sunday, and its shown name.
 */
public class TaskWeekForm {

    private String name;

    private int week;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
