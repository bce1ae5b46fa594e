/*
 * Plain serializable bean that records one system command and how it went, filled through the
 * setters and read through the getters.
 */
package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * The outcome of one system command: the command, whether it succeeded, its output and its error
 * text.
 */
public class CmdResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cmd;

    /**
     * This is a primitive boolean, so a result that is never marked reads as failed.
     */
    private boolean success;

    /**
     * Both message fields may stay null when never set, so check for null before showing them.
     */
    private String displayMessage;

    private String errorMessage;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
