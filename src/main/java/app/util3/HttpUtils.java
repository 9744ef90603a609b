package app.util3;

import com.lzy.okgo.callback.Callback;

/**
 * A JSON POST to the backend with the stored token (HttpHelper).
 */
public class HttpUtils {

    public static void post(String url, Object params, Callback<String> callback) {
        HttpHelper.post(url, params, callback);
    }
}
