package com.hs.atic.sdk.backup.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Progress of the one backup operation that may run at a time: whether it runs, its name, its
 * steps in order and the latest result of each step. The restore thread writes it while page
 * requests read it, so every method holds the object's lock.
 */
public class BackupProgress {

    private static final String RESULT_WAIT_TO_DO = "RESULT_WAIT_TO_DO";

    private boolean running;

    private String currentOper;

    private final List<String> steps = new ArrayList<String>();

    private final Map<String, StepResult> results = new HashMap<String, StepResult>();

    /**
     * Starts a new operation: the given steps (none if null), each waiting.
     *
     * @param newSteps step keys in order, or null
     */
    public synchronized void reset(String[] newSteps) {
        steps.clear();
        results.clear();
        if (null != newSteps) {
            for (String step : newSteps) {
                steps.add(step);
                results.put(step, new StepResult(step, RESULT_WAIT_TO_DO, ""));
            }
        }
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public synchronized String getCurrentOper() {
        return currentOper;
    }

    public synchronized void setCurrentOper(String currentOper) {
        this.currentOper = currentOper;
    }

    /**
     * Records the latest result of the step the result names.
     *
     * @param stepResult the result
     */
    public synchronized void setStepResult(StepResult stepResult) {
        if (null != stepResult && null != stepResult.getStep()) {
            results.put(stepResult.getStep(), stepResult);
        }
    }

    /**
     * @param step step key
     * @return the latest result of the step, or null for an unknown step
     */
    public synchronized StepResult getResult(String step) {
        return results.get(step);
    }

    /**
     * @return the steps of the current operation in order (a copy, never null)
     */
    public synchronized List<String> getSteps() {
        return new ArrayList<String>(steps);
    }

    /**
     * The share of steps that have ended (neither waiting nor running), in percent; 0 when the
     * operation has no steps.
     *
     * @return 0 to 100
     */
    public synchronized int getPercent() {
        if (steps.isEmpty()) {
            return 0;
        }
        int done = 0;
        for (String step : steps) {
            StepResult result = results.get(step);
            String state = null == result ? null : result.getResult();
            if (null != state && !RESULT_WAIT_TO_DO.equals(state) && !state.startsWith("RESULT_DOING")) {
                done++;
            }
        }
        return done * 100 / steps.size();
    }
}
