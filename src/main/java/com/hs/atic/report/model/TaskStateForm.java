package com.hs.atic.report.model;

/**
 * A report task state to filter by: 0 paused, 1 running, 2 past its end, -1 any.
 */
public class TaskStateForm {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
