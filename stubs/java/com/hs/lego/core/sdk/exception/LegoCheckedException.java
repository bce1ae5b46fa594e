/*
 * Stand-in for the platform's error type (outside code): an error code and its parameters.
 */
package com.hs.lego.core.sdk.exception;

/**
 * An error that the pages show by its code ("lego.err.&lt;code&gt;").
 */
public class LegoCheckedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final long errorCode;

    private final String[] parameters;

    public LegoCheckedException(long errorCode) {
        this(errorCode, null);
    }

    public LegoCheckedException(long errorCode, String[] parameters) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
        this.parameters = parameters;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String[] getParameters() {
        return parameters;
    }
}
