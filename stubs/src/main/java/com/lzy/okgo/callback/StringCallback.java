package com.lzy.okgo.callback;

/** Stand-in for OkGo's StringCallback (com.lzy.okgo, not served): the reply body as text. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
