/*
 * Hands out the OsLineFileWriter implementation of LineFileWriter for a given file path.
 */
package com.solrano.fds.util;

public class FileToolsFactory {
	/**
	 * 获取文件行的写入
	 */
	public static LineFileWriter getFileWriter(String filenameWithPath) {
		return new OsLineFileWriter(filenameWithPath);
	}
}
