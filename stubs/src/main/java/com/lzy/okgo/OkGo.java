package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo's global configuration (com.lzy.okgo, not served): the one instance that every
 * request reads its client, common headers, cache mode and retry count from, and that delivers
 * callbacks on the main thread. Requests are sent for real through okhttp.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    public Application application;
    public OkHttpClient okHttpClient;
    public HttpHeaders commonHeaders;
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    /** How long a cache entry stays valid in ms; -1 = for ever. */
    public long cacheTime = -1L;
    /** How many times a request that failed with an I/O error is sent again. */
    public int retryCount;

    private Handler delivery;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** The client set by the app, or a default one when none was set. */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Runs the task on the main thread. */
    public void runOnUiThread(Runnable task) {
        synchronized (this) {
            if (delivery == null) {
                delivery = new Handler(Looper.getMainLooper());
            }
        }
        delivery.post(task);
    }

    /** Cancels the calls of the given client, waiting or running, whose request carries the tag. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
