package http.model;

import i.q.a.h.a_2;

/** OkGo's Response under a renamed name (stand-in: com.lzy.okgo.model.Response): {@code data} = body. */
public class HttpResponse<T> extends a_2<T> {
    public T data;

    @Override
    public void set(T body, Throwable exception) {
        super.set(body, exception);
        data = body;
    }
}
