package app.common.util.helper;

import com.alibaba.fastjson.JSONObject;

import app.util2.LogMessages;

/**
 * Helpers under the name the presenters use; LogMessages holds them.
 */
public class CommonHelper {

    public static JSONObject jsonOf(String key1, String value1, String key2, String value2) {
        return LogMessages.buildJsonPair(key1, value1, key2, value2);
    }

    /** Appends the bytes as hex to the builder and logs the whole text under tag. */
    public static void appendAndLog(byte[] data, StringBuilder builder, String tag) {
        LogMessages.appendBytesAndSave(data, builder, tag);
    }
}
