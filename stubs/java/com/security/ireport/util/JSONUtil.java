/*
 * Stand-in for the report engine's condition JSON helper (outside code).
 */
package com.security.ireport.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONException;
import net.sf.json.JSONNull;
import net.sf.json.util.JSONTokener;
import net.sf.json.util.JSONUtils;

import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

/**
 * Turns a report condition map into JSON and back, e.g.
 * {"dateRange":{"value":"","valueList":[{"value":"1356969600","text":"2013-01-01 00:00:00"},...]}}.
 * Strings are written and read as plain JSON strings through json-lib's quoting and tokenizer (not
 * through JSONObject, which turns strings such as "[1]" or "null" into arrays and nulls); a null
 * string is written as null.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    public static String mapToJson(Map<String, JsonValueObj> conditions) {
        StringBuilder json = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, JsonValueObj> entry : conditions.entrySet()) {
            if (null == entry.getValue()) {
                continue;
            }
            if (!first) {
                json.append(',');
            }
            first = false;
            json.append(quote(entry.getKey())).append(":{\"value\":").append(quote(entry.getValue().getValue()));
            json.append(",\"valueList\":[");
            List<JsonValueItem> items = entry.getValue().getValueList();
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    json.append(',');
                }
                json.append("{\"value\":").append(quote(items.get(i).getValue()));
                json.append(",\"text\":").append(quote(items.get(i).getText())).append('}');
            }
            json.append("]}");
        }
        return json.append('}').toString();
    }

    /**
     * @throws JSONException when json is not what mapToJson writes
     */
    public static Map<String, JsonValueObj> transformKeyValueObjMap(String json) {
        Map<String, JsonValueObj> conditions = new LinkedHashMap<String, JsonValueObj>();
        if (null == json || json.trim().length() == 0) {
            return conditions;
        }
        JSONTokener tokener = new JSONTokener(json);
        expect(tokener, '{');
        if (!closes(tokener, '}')) {
            do {
                String key = string(tokener);
                expect(tokener, ':');
                conditions.put(key, readObj(tokener));
            } while (separated(tokener, '}'));
        }
        return conditions;
    }

    private static JsonValueObj readObj(JSONTokener tokener) {
        String value = null;
        List<JsonValueItem> items = new ArrayList<JsonValueItem>();
        expect(tokener, '{');
        if (!closes(tokener, '}')) {
            do {
                String field = string(tokener);
                expect(tokener, ':');
                if ("valueList".equals(field)) {
                    readItems(tokener, items);
                } else if ("value".equals(field)) {
                    value = string(tokener);
                } else {
                    string(tokener);
                }
            } while (separated(tokener, '}'));
        }
        JsonValueObj obj = new JsonValueObj(value, null, null);
        obj.getValueList().clear();
        obj.getValueList().addAll(items);
        return obj;
    }

    private static void readItems(JSONTokener tokener, List<JsonValueItem> items) {
        expect(tokener, '[');
        if (closes(tokener, ']')) {
            return;
        }
        do {
            JsonValueItem item = new JsonValueItem();
            expect(tokener, '{');
            if (!closes(tokener, '}')) {
                do {
                    String field = string(tokener);
                    expect(tokener, ':');
                    String text = string(tokener);
                    if ("value".equals(field)) {
                        item.setValue(text);
                    } else if ("text".equals(field)) {
                        item.setText(text);
                    }
                } while (separated(tokener, '}'));
            }
            items.add(item);
        } while (separated(tokener, ']'));
    }

    private static String quote(String text) {
        return null == text ? "null" : JSONUtils.quote(text);
    }

    /** A JSON string or null; anything else is an error. */
    private static String string(JSONTokener tokener) {
        char c = tokener.nextClean();
        tokener.back();
        if (c != '"' && c != '\'' && c != 'n') {
            throw tokener.syntaxError("a string expected");
        }
        Object value = tokener.nextValue();
        if (value instanceof JSONNull) {
            return null;
        }
        if (!(value instanceof String)) {
            throw tokener.syntaxError("a string expected");
        }
        return (String) value;
    }

    private static void expect(JSONTokener tokener, char wanted) {
        if (tokener.nextClean() != wanted) {
            throw tokener.syntaxError("'" + wanted + "' expected");
        }
    }

    /** True (and consumed) when the next character closes the current object or array. */
    private static boolean closes(JSONTokener tokener, char close) {
        if (tokener.nextClean() == close) {
            return true;
        }
        tokener.back();
        return false;
    }

    /** True after a ',', false after the closing character. */
    private static boolean separated(JSONTokener tokener, char close) {
        char c = tokener.nextClean();
        if (c == ',') {
            return true;
        }
        if (c == close) {
            return false;
        }
        throw tokener.syntaxError("',' or '" + close + "' expected");
    }
}
