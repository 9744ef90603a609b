package com.lzy.okgo.cache;

/**
 * Stand-in for OkGo's CacheMode (com.lzy.okgo, not served). With any mode but NO_CACHE a successful
 * reply is kept under the request's cache key (its URL unless set) in CacheManager.
 */
public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
