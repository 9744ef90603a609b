package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OkGo's CacheManager (com.lzy.okgo, not served): reply bodies kept by cache key for
 * the life of the process (OkGo keeps them in a database).
 */
public class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();

    private final ConcurrentHashMap<String, CacheEntity<?>> entries = new ConcurrentHashMap<>();

    /** The entry kept under the key, or null when there is none or it has expired. */
    public CacheEntity<?> get(String key) {
        CacheEntity<?> entity = entries.get(key);
        if (entity != null && entity.localExpire > 0 && entity.localExpire < System.currentTimeMillis()) {
            entries.remove(key, entity);
            return null;
        }
        return entity;
    }

    /** Keeps the data under the key; cacheTime in ms, -1 for ever. */
    public <T> CacheEntity<T> replace(String key, T data, long cacheTime) {
        long expire = cacheTime < 0 ? -1 : System.currentTimeMillis() + cacheTime;
        CacheEntity<T> entity = new CacheEntity<>(key, data, expire);
        entries.put(key, entity);
        return entity;
    }
}
