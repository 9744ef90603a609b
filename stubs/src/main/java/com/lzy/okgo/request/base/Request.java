package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's request base (com.lzy.okgo, not served): URL, headers, parameters, tag and
 * cache key of one request, sent by execute through the okhttp client of {@link OkGo}.
 * R is the concrete request type, so that the setters chain.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    public final String url;
    public final HttpHeaders headers = new HttpHeaders();
    public final HttpParams params = new HttpParams();
    public Object tag;
    public String cacheKey;

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        this.params.fileParamsMap.putAll(params.fileParamsMap);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** The okhttp request with this request's URL, method and body. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /**
     * Sends the request asynchronously. A reply with a 2xx status is converted by the callback and
     * handed to onSuccess; an I/O error (after OkGo's retryCount more tries), another status or a
     * failed conversion goes to onError. onFinish follows either.
     */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = generateRequest();
        if (okGo.commonHeaders != null) {
            for (Map.Entry<String, String> e : okGo.commonHeaders.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final okhttp3.Request request = builder.tag(tag).build();
        final CacheMode cacheMode = okGo.cacheMode;
        final String key = cacheKey != null ? cacheKey : request.url().toString();
        okGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retries++ < okGo.retryCount) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T body = callback.convertResponse(response);
                    if (cacheMode != null && cacheMode != CacheMode.NO_CACHE) {
                        CacheManager.INSTANCE.replace(key, body, okGo.cacheTime);
                    }
                    deliver(callback, body, null);
                } catch (Throwable t) {
                    deliver(callback, null, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, T body, final Throwable error) {
        final Response<T> response = new Response<>();
        response.set(body, error);
        OkGo.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
