package com.torvirio.util;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

/**
 * Converts the JSON bodies of the restful interface into beans. The JSON keys are the bean
 * property names (zone_name, zone_ip, username, ...).
 */
public final class JSONUtil {

	private static final JSONUtil INSTANCE = new JSONUtil();

	private JSONUtil() {
	}

	public static JSONUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * Builds a bean of the given class from a JSON object text. Throws when the text is not a
	 * JSON object.
	 */
	@SuppressWarnings("unchecked")
	public <T> T fromJSON(String json, Class<T> clazz) throws Exception {
		if (null == json || json.trim().length() == 0) {
			throw new IllegalArgumentException("json is empty");
		}
		JSONObject jsonObject = JSONObject.fromObject(json.trim());
		if (jsonObject.isNullObject()) {
			throw new IllegalArgumentException("json is null");
		}
		JsonConfig jsonConfig = new JsonConfig();
		jsonConfig.setRootClass(clazz);
		return (T) JSONObject.toBean(jsonObject, jsonConfig);
	}
}
