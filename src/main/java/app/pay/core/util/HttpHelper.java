package app.pay.core.util;

import com.lzy.okgo.callback.Callback;

/**
 * The record queries' backend calls under the name PayRecordPresenter uses; app.util3.HttpHelper
 * sends them.
 */
public class HttpHelper {

    public static void request(String url, Object params, Callback<String> callback) {
        app.util3.HttpHelper.sendJson(url, params, callback);
    }

    public static void request(String url, Callback<String> callback) {
        app.util3.HttpHelper.sendRequest(url, callback);
    }
}
