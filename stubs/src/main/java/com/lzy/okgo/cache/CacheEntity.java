package com.lzy.okgo.cache;

/** Stand-in for OkGo's CacheEntity (com.lzy.okgo, not served): one kept reply body. */
public class CacheEntity<T> {
    public final String key;
    public final T data;
    public final long localExpire;

    public CacheEntity(String key, T data, long localExpire) {
        this.key = key;
        this.data = data;
        this.localExpire = localExpire;
    }

    public T getData() {
        return data;
    }
}
