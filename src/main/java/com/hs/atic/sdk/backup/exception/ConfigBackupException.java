package com.hs.atic.sdk.backup.exception;

import java.util.Arrays;

/**
 * A failure of configuration backup or restore. The error code names the message text:
 * "lego.err." followed by the code, filled with the parameters.
 */
public class ConfigBackupException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    private final String[] params;

    public ConfigBackupException(int errorCode) {
        this(errorCode, null, null);
    }

    public ConfigBackupException(int errorCode, String[] params) {
        this(errorCode, params, null);
    }

    public ConfigBackupException(int errorCode, Throwable cause) {
        this(errorCode, null, cause);
    }

    public ConfigBackupException(int errorCode, String[] params, Throwable cause) {
        super(buildMessage(errorCode, params), cause);
        this.errorCode = errorCode;
        this.params = null == params ? null : params.clone();
    }

    private static String buildMessage(int errorCode, String[] params) {
        String message = "lego.err." + errorCode;
        if (null != params && params.length > 0) {
            message = message + " " + Arrays.toString(params);
        }
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return the i18n key of the message, "lego.err.<code>"
     */
    public String getErrorResourceId() {
        return "lego.err." + errorCode;
    }

    public String[] getParams() {
        return null == params ? null : params.clone();
    }
}
