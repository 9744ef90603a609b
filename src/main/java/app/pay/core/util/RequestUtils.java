package app.pay.core.util;

import com.lzy.okgo.callback.Callback;

/**
 * The identity checks' backend calls under the name IdentityPresenter uses; app.util3.HttpHelper
 * sends them.
 */
public class RequestUtils {

    public static void post(String url, Object params, Callback<String> callback) {
        app.util3.HttpHelper.sendJson(url, params, callback);
    }

    public static void postWithoutParams(String url, Callback<String> callback) {
        app.util3.HttpHelper.sendRequest(url, callback);
    }
}
