/*
 * Computes the MD5 digest of a file's bytes and returns it as lowercase hex, through one shared
 * instance that holds no mutable state. Each digest call makes its own MessageDigest, streams the
 * file into it and then encodes the 16 result bytes as 32 hex chars, so concurrent callers share
 * nothing but the constant table.
 */
package com.hs.atic.bis.lus.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
     * 计算文件内容的MD5摘要，返回32位小写十六进制字符串。
     */
    public String digest(File file) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // read gives -1 only at end of stream; an empty file skips the loop and is still
            // digested.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                md.update(buffer, 0, read);
            }
        }
        byte[] bytes = md.digest();
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two chars, high nibble first; the mask drops the sign extension of
            // >>, so byte 0xAB gives 'a' then 'b'.
            hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(hex);
    }
}
