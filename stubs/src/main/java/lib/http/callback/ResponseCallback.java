package lib.http.callback;

import i.q.a.d.d_2;

/**
 * OkGo's StringCallback under a renamed name (stand-in: com.lzy.okgo.callback.StringCallback, via
 * {@link d_2}): callers override onSuccess/onError(lib.http.model.HttpResponse).
 */
public abstract class ResponseCallback extends d_2 {
}
