/*
 * Appends text to a file through a BufferedWriter over a FileWriter opened in append mode, so
 * existing content is kept. init must run before write or writeLine. Text may stay in the buffer
 * until dispose closes the writers, and close failures are only logged.
 */
package com.solrano.fds.util;

import com.hs.lego.core.sdk.log.CodeLog;
import com.hs.lego.core.sdk.log.FELogFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class OsLineFileWriter extends LineFileWriter {
	private FileWriter fw;

	private BufferedWriter bw;

	private static final CodeLog log = FELogFactory.getInstance("vsm_atic_ui_lib_location",
			653110176260096L);

	public OsLineFileWriter(String filenameWithPath) {
		super(filenameWithPath);
	}

	@Override
	public void dispose() {
		if (null != bw) {
			try {
				// The buffered writer is closed first so that its pending text is flushed into fw
				// before fw itself is closed.
				bw.close();
			} catch (IOException e) {
				log.error("write file failed", e);
			}
		}

		if (null != fw) {
			try {
				fw.close();
			} catch (IOException e) {
				log.error("write file failed", e);
			}
		}
	}

	@Override
	public void init() throws Exception {
		fw = new FileWriter(filenameWithPath, true);
		bw = new BufferedWriter(fw);
	}

	@Override
	public void write(String content) throws Exception {
		bw.write(content);
	}

	@Override
	public void writeLine(String content) throws Exception {
		bw.write(content);
		bw.newLine();
	}

}
