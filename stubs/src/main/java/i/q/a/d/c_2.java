package i.q.a.d;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import i.q.a.h.a_2;

/**
 * OkGo's FileCallback under its obfuscated name (stand-in: {@link FileCallback}):
 * {@code a(Request)} = onStart, {@code b} = onSuccess, {@code a(a_2)} = onError.
 */
public abstract class c_2 extends FileCallback {

    public c_2(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        a(request);
    }

    @Override
    public void onSuccess(Response<File> response) {
        b((a_2<File>) response);
    }

    @Override
    public void onError(Response<File> response) {
        a((a_2<File>) response);
    }

    public void a(Request<File, ? extends Request> request) {
    }

    public void b(a_2<File> response) {
    }

    public void a(a_2<File> response) {
    }
}
