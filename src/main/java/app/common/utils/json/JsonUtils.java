package app.common.utils.json;

import com.alibaba.fastjson.JSONObject;

import app.util2.LogMessages;

/**
 * A request body of two string fields, under the name SystemApi uses; LogMessages holds the helper.
 */
public class JsonUtils {

    public static JSONObject buildJsonPair(String key1, String value1, String key2, String value2) {
        return LogMessages.buildJsonPair(key1, value1, key2, value2);
    }
}
