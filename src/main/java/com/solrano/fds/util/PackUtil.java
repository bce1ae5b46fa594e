/*
 * Streams files into one zip archive, each as a root entry named after the file, copying through
 * one reused 8 KB buffer.
 */
package com.solrano.fds.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件打包工具
 */
public final class PackUtil {
	private static final int BUFFER_SIZE = 8192;

	private PackUtil() {
	}

	/**
	 * 将文件打包到zip文件中，每个文件以文件名作为条目名放在zip的根目录下。zip文件已存在时被覆盖，
	 * 打包失败时删除未完成的zip文件并抛出异常。
	 */
	public static void zipFiles(Collection<File> files, File zipFile) throws Exception {
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
			byte[] buffer = new byte[BUFFER_SIZE];
			for (File file : files) {
				try (InputStream in = new FileInputStream(file)) {
					// Entries take only the file name, so two equally named files give duplicate
					// entries, which ZipOutputStream rejects.
					zos.putNextEntry(new ZipEntry(file.getName()));
					int len;
					while ((len = in.read(buffer)) != -1) {
						zos.write(buffer, 0, len);
					}
					zos.closeEntry();
				}
			}
		} catch (Exception e) {
			// The stream is already closed here by try-with-resources, so the partial file can be
			// deleted before rethrowing.
			zipFile.delete();
			throw e;
		}
	}
}
