package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's callback base (com.lzy.okgo, not served). A request calls onStart, then
 * convertResponse on okhttp's thread, then onSuccess or onError and last onFinish; all but
 * convertResponse run on the main thread.
 */
public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Turns the reply of a successful call into the body type. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
