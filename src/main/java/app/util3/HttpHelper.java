package app.util3;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

/**
 * The presenters' calls to the backend, sent through OkGo: a POST whose body is the JSON
 * parameters ("{}" when there are none), or a GET with them in the query, each with the
 * logged-in user's token (the stored "Token") in the "token" header unless the caller hands one
 * in. The callback gets the reply as OkGo delivers it. The parameters are a JSON object of either
 * JSON library (anything whose text is a JSON object).
 */
public class HttpHelper {

    public static void sendJson(String url, Object params, Callback<String> callback) {
        sendJsonWithToken(url, storedToken(), params, callback);
    }

    public static void sendJsonWithToken(String url, String token, Object params, Callback<String> callback) {
        new PostRequest<String>(url)
                .headers("token", token)
                .upJson(params == null ? "{}" : String.valueOf(params))
                .execute(callback);
    }

    public static void sendRequest(String url, Callback<String> callback) {
        sendJson(url, null, callback);
    }

    public static void post(String url, Object params, Callback<String> callback) {
        sendJson(url, params, callback);
    }

    /** A GET with the parameters' fields (a JSON object or map) as query parameters. */
    public static void get(String url, Object params, Callback<String> callback) {
        GetRequest<String> request = new GetRequest<String>(url).headers("token", storedToken());
        if (params != null) {
            Map<String, Object> fields = com.alibaba.fastjson.JSON.parseObject(String.valueOf(params));
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                request.params(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        request.execute(callback);
    }

    static String storedToken() {
        return PrefsHelper.getInstance().getString("Token", "");
    }
}
