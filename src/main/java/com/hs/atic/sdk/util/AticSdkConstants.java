package com.hs.atic.sdk.util;

/**
 * Constants shared by the ATIC pages and services.
 */
public final class AticSdkConstants {
    /** cloud cleaning defend scope 1 (CTCC): the whole network */
    public static final int CLOUDCLEAN_DEFENDSCOPE_ONE = 1;

    /** cloud cleaning defend scope 2 (CTCC) */
    public static final int CLOUDCLEAN_DEFENDSCOPE_TWO = 2;

    /** cloud cleaning defend scope 3 (CTCC) */
    public static final int CLOUDCLEAN_DEFENDSCOPE_THREE = 3;

    /** cloud cleaning defend scope 4 (CTCC) */
    public static final int CLOUDCLEAN_DEFENDSCOPE_FOUR = 4;

    private AticSdkConstants() {
    }
}
