package com.hs.atic.bis.lus.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要计算。
 */
public final class MD5Digester {
    private static final MD5Digester INSTANCE = new MD5Digester();

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private MD5Digester() {
    }

    public static MD5Digester getInstance() {
        return INSTANCE;
    }

    /**
     * 计算字符串（UTF-8编码）的MD5摘要，返回32位小写十六进制字符串。
     */
    public String digest(String content) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
        byte[] bytes = md.digest(content.getBytes(StandardCharsets.UTF_8));
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(hex);
    }
}
