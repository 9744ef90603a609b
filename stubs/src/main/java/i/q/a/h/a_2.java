package i.q.a.h;

import com.lzy.okgo.model.Response;

/**
 * OkGo's Response under its obfuscated name (stand-in: {@link Response}): {@code a} = body,
 * {@code b} = the error.
 */
public class a_2<T> extends Response<T> {
    public T a;
    public Throwable b;

    @Override
    public void set(T body, Throwable exception) {
        super.set(body, exception);
        a = body;
        b = exception;
    }
}
