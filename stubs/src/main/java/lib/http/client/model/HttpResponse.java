package lib.http.client.model;

/** OkGo's Response under a renamed name (stand-in: com.lzy.okgo.model.Response; body in {@code body}). */
public class HttpResponse<T> extends lib.http.model.HttpResponse<T> {
}
