package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo, not served): an okhttp interceptor that
 * logs each request and its reply through java.util.logging, printing what setPrintLevel names at
 * the log level setColorLevel gives.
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

    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    /** As in OkGo 3, the check is made on the current level, not on the one given. */
    public void setPrintLevel(Level level) {
        if (printLevel == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + ' ' + request.url()
                + (printLevel == Level.HEADERS ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.message() + ' ' + request.url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)"
                + (printLevel == Level.HEADERS ? "\n" + response.headers() : ""));
        return response;
    }
}
