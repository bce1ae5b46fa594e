/*
 * Parses an INI-style file into a map from each section header, kept with its brackets such as
 * "[engine_enable]", to that section's key/value map. load clears earlier content and reads the
 * file line by line. The getters wrap the section name they receive in brackets before the lookup.
 * Key/value lines that come before any header go into a "[ROOT]" section. In sections for which
 * FileUtil.parenthesesFilter yields engine_enable or product_enable, every later line up to the
 * next header is also stored as a key with an empty value.
 */
package com.solrano.fds.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpsIniFile {
	// 段落名称到段落键值的映射
	private Map<String, Map<String, String>> values = new HashMap<String, Map<String, String>>();

	public static final String ROOT_SECTION = "ROOT";

	public static final String ENGINE_ENABLE = "engine_enable";

	public static final String PRODUCT_ENABLE = "product_enable";

	public static final String ENGINE_DISABLE = "engine_disable";
	
	public static final String PRODUCT_DISABLE = "product_disable";

	/**
	 * Synchronized so that two concurrent loads cannot interleave their clear and fill steps on
	 * the shared map.
	 */
	public synchronized void load(final File file) throws IOException {
		init(file);
	}

	private void init(final File file) throws IOException {
		clear();
		Map<String, String> sectionValues = null;
		String line = null;
		String innerContent = null;
		boolean isParagraph = false;
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// 过滤注释
				line = line.split(";", -1)[0];
				// 去掉回车符
				line = line.replaceAll("\r", "");
				// 去掉换行符
				line = line.replaceAll("\n", "");
				if (line.equals("")) {
					continue;
				}
				// 读取段落名称
				if (line.matches("\\[.*\\]")) {
					isParagraph = true;
					sectionValues = new HashMap<String, String>();
					// A repeated header replaces the earlier section's map, so only the last block
					// with that name survives.
					values.put(line, sectionValues);
					innerContent = FileUtil.parenthesesFilter(line);
					// 实际有用的段落数据
					if (null != innerContent && !innerContent.equals(ENGINE_ENABLE)
							&& !innerContent.equals(PRODUCT_ENABLE)) {
						// innerContent stays non-null only for the two listed sections, and it
						// keeps that value until the next header arrives.
						innerContent = null;
					}
				} else {
					isParagraph = false;
				}
				// 读取键值对
				if (line.matches(".*=.*")) {
					// The root section is created lazily, only when a key/value line appears
					// before the first header.
					if (sectionValues == null) {
						sectionValues = new HashMap<String, String>();
						values.put("[" + ROOT_SECTION + "]", sectionValues);
					}
					int i = 0;
					if (line.indexOf('=') > 0) {
						i = line.indexOf('=');
					}
					// The first '=' splits the line, so "a = b=c ;note" becomes key "a" and value
					// "b=c". A line starting with '=' gives key "".
					String key = line.substring(0, i).trim();
					String value = line.substring(i + 1).trim();
					sectionValues.put(key, value);
				}

				// 单行数据加入进去
				if (null != innerContent && !isParagraph && null != sectionValues) {
					sectionValues.put(line, "");
				}
			}
		} finally {
			reader.close();
		}
	}

	private void clear() {
		if (null == values) {
			values = new HashMap<String, Map<String, String>>();
		} else {
			values.clear();
		}

	}

	/**
	 * Returns null when either the section or the key is absent.
	 */
	public String get(final String sectionName, final String key) {
		String result = null;
		if (null != values) {
			Map<String, String> sectionValues = values.get("[" + sectionName + "]");
			if (null != sectionValues) {
				result = sectionValues.get(key);
			}
		}
		return result;
	}

	public Map<String, String> get(final String sectionName) {
		Map<String, String> sectionValues = null;
		if (null != values) {
			sectionValues = values.get("[" + sectionName + "]");
		}
		return sectionValues;
	}

	public Map<String, String> getRoot() {
		return get(ROOT_SECTION);
	}

	/**
	 * This is the live map and not a copy: a later load clears it in place.
	 */
	public Map<String, Map<String, String>> getAllValues() {
		return values;
	}
}
