/*
 * Two stateless static helpers: one strips a leading "[" and a trailing "]" from a section name,
 * the other hashes bytes with MD5 and renders the digest as lowercase hex.
 */
package com.solrano.fds.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件内容处理工具
 */
public final class FileUtil {
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private FileUtil() {
	}

	/**
	 * 去掉段落名称两边的方括号，例如"[package]"得到"package"。没有方括号的内容原样返回。
	 */
	public static String parenthesesFilter(String content) {
		if (null == content) {
			return null;
		}
		String result = content;
		// Each bracket is removed on its own, so "[pkg" gives "pkg" and "]" alone gives "".
		if (result.startsWith("[")) {
			result = result.substring(1);
		}
		if (result.endsWith("]")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * 计算MD5摘要，返回32位小写十六进制字符串
	 */
	public static String md5(byte[] content) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not available", e);
		}
		byte[] bytes = digest.digest(content);
		char[] hex = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// High nibble first; the 0x0F mask drops sign bits the shift copies in, so byte -91
			// gives indexes 10 and 5, "a5".
			hex[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
			hex[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
		}
		return new String(hex);
	}
}
