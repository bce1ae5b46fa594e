package com.hs.atic.report.model;

/**
 * A report task schedule: 1 day, 2 week, 3 month, 4 year (-1 any when filtering), and its shown
 * name.
 */
public class TaskScheduleForm {

    private String name;

    private int schedule;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }
}
