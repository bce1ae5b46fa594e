/*
 * Stand-in for the platform's AES helper (outside code): only the byte to hex conversion is used.
 */
package com.hs.lego.core.sdk.util;

/**
 * AES helpers.
 */
public final class AESUtil {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private AESUtil() {
    }

    /**
     * The bytes as upper-case hex text, two digits a byte.
     */
    public static String parseByte2HexStr(byte[] buf) {
        char[] hex = new char[buf.length * 2];
        for (int i = 0; i < buf.length; i++) {
            hex[i * 2] = HEX_DIGITS[(buf[i] >> 4) & 0x0F];
            hex[i * 2 + 1] = HEX_DIGITS[buf[i] & 0x0F];
        }
        return new String(hex);
    }
}
