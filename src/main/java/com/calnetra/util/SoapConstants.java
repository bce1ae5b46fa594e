/*
 * Holds string key names for language, charset and locale; the class cannot be instantiated.
 */
package com.calnetra.util;

/**
 * 静态通用
 */
public final class SoapConstants {
    public static final String LANGUAGE = "language";

    public static final String CHARSET = "charset";

    public static final String LOCAL_LANG = "WW_TRANS_I18N_LOCALE";

    private SoapConstants() {

    }
}
