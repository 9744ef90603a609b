package app.core.pay.util;

import com.lzy.okgo.callback.Callback;

/**
 * The payment screens' backend calls under the name they use; app.util3.HttpHelper sends them.
 */
public class HttpHelper {

    public static void post(String url, Object params, Callback<String> callback) {
        app.util3.HttpHelper.sendJson(url, params, callback);
    }

    public static void request(String url, Object params, Callback<String> callback) {
        app.util3.HttpHelper.sendJson(url, params, callback);
    }

    public static void request(String url, Callback<String> callback) {
        app.util3.HttpHelper.sendRequest(url, callback);
    }

    public static void requestJson(String url, Object params, Callback<String> callback) {
        app.util3.HttpHelper.sendJson(url, params, callback);
    }
}
