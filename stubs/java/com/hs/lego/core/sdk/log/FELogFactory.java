/*
 * Stand-in for the platform's log factory (outside code).
 */
package com.hs.lego.core.sdk.log;

/**
 * Gives the logger of a module.
 */
public final class FELogFactory {
    private FELogFactory() {
    }

    public static CodeLog getInstance(String module, long id) {
        return new CodeLog(module);
    }
}
