/*
 * Abstract writer bound to one file path: subclasses open the file in init, add text with write or
 * writeLine, and release it in dispose.
 */
package com.solrano.fds.util;

/**
 * 
 * @description: 不同OS下文件操作的封装
 **/
public abstract class LineFileWriter {
	protected String filenameWithPath = "";

	public LineFileWriter(String filenameWithPath) {
		this.filenameWithPath = filenameWithPath;
	}

	public abstract void init() throws Exception;

	public abstract void write(String content) throws Exception;

	public abstract void writeLine(String content) throws Exception;

	public abstract void dispose();
}
