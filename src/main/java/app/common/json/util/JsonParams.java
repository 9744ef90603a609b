package app.common.json.util;

import com.alibaba.fastjson.JSONObject;

import app.util2.LogMessages;

/**
 * Request bodies of one or two string fields, under the name the screens use; LogMessages holds
 * the helpers.
 */
public class JsonParams {

    public static JSONObject of(String key, String value) {
        return LogMessages.buildJsonSingle(key, value);
    }

    public static JSONObject single(String key, String value) {
        return LogMessages.buildJsonSingle(key, value);
    }

    public static JSONObject pair(String key1, String value1, String key2, String value2) {
        return LogMessages.buildJsonPair(key1, value1, key2, value2);
    }
}
