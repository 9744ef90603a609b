package app.lib.http.model;

/**
 * OkGo's Response under a renamed name (stand-in: com.lzy.okgo.model.Response; body in
 * {@code body}). The last class of the name line: every request hands its callback one of these.
 */
public class HttpResponse<T> extends app.http.client.model.HttpResponse<T> {
}
