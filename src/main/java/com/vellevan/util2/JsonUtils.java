/*
 * Returns input.getString(tag), or an empty string whenever that call throws JSONException, such
 * as for a missing key.
 */
package com.vellevan.util2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	public static String getJsonString(JSONObject input, String tag) {
		String output = "";
		try {
			output = input.getString(tag);
		} catch (JSONException ex) {
		}
		return output;
	}
}
