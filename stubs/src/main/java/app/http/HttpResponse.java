package app.http;

/** OkGo's Response under a renamed name (stand-in: com.lzy.okgo.model.Response; body in {@code body}). */
public class HttpResponse<T> extends lib.http.client.model.HttpResponse<T> {
}
