package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * The state of one step of a restore: the step key, its result key (e.g. "RESULT_DOING") and a
 * detail text.
 */
public class StepResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String step;

    private String result;

    private String stepDetail;

    public StepResult(String step, String result, String stepDetail) {
        this.step = step;
        this.result = result;
        this.stepDetail = stepDetail;
    }

    /**
     * Copies another step result; a null one gives an empty copy.
     *
     * @param other the step result to copy
     */
    public StepResult(StepResult other) {
        if (null != other) {
            this.step = other.step;
            this.result = other.result;
            this.stepDetail = other.stepDetail;
        }
    }

    public String getStep() {
        return step;
    }

    public String getResult() {
        return result;
    }

    public String getStepDetail() {
        return stepDetail;
    }
}
