package app.pay.core.util;

import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

/**
 * Bridges the two JSON libraries the requests are built with.
 */
public class JsonHelper {

    /** The fastjson object as an org.json object, so that a JSONArray holding it prints it as JSON. */
    public static org.json.JSONObject normalize(JSONObject object) {
        try {
            return new org.json.JSONObject(object.toJSONString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
