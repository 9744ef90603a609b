package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo, not served): an okhttp interceptor that
 * logs each request and its reply through java.util.logging. The app sets its fields under their
 * obfuscated names: {@code a} = what to print, {@code b} = the log level used.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /** nothing */
        NONE,
        /** request line and reply status */
        BASIC,
        /** and the headers */
        HEADERS
    }

    public Level a = Level.NONE;
    public java.util.logging.Level b = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (a == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(b, "--> " + request.method() + ' ' + request.url()
                + (a == Level.HEADERS ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log(b, "<-- " + response.code() + ' ' + response.message() + ' ' + request.url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)"
                + (a == Level.HEADERS ? "\n" + response.headers() : ""));
        return response;
    }
}
