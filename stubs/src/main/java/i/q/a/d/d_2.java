package i.q.a.d;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import i.q.a.h.a_2;

/**
 * OkGo's StringCallback under its obfuscated name (stand-in: {@link StringCallback}):
 * {@code b} = onSuccess, {@code a} = onError. Subclasses override the success hook under any of
 * the names the app uses for it (one per response name); each hook hands on to the next, ending in
 * {@code b}, so whichever one a subclass overrides runs, and its {@code super} call reaches
 * {@code b}. Errors likewise end in {@code a}.
 */
public abstract class d_2 extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        handleResponse((app.lib.http.model.HttpResponse<String>) response);
    }

    public void handleResponse(app.lib.http.model.HttpResponse<String> response) {
        handleResponse((app.http.client.model.HttpResponse<String>) response);
    }

    public void handleResponse(app.http.client.model.HttpResponse<String> response) {
        onResponse((app.http.HttpResponse<String>) response);
    }

    public void onResponse(app.http.HttpResponse<String> response) {
        handleResponse((lib.http.client.model.HttpResponse<String>) response);
    }

    public void handleResponse(lib.http.client.model.HttpResponse<String> response) {
        onSuccess((lib.http.model.HttpResponse<String>) response);
    }

    public void onSuccess(lib.http.model.HttpResponse<String> response) {
        onSuccess((http.model.HttpResponse<String>) response);
    }

    public void onSuccess(http.model.HttpResponse<String> response) {
        b(response);
    }

    public void b(a_2<String> response) {
    }

    @Override
    public void onError(Response<String> response) {
        onError((app.http.client.model.HttpResponse<String>) response);
    }

    public void onError(app.http.client.model.HttpResponse<String> response) {
        onError((lib.http.model.HttpResponse<String>) response);
    }

    public void onError(lib.http.model.HttpResponse<String> response) {
        a(response);
    }

    public void a(a_2<String> response) {
    }
}
