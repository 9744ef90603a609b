package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo, not served): the converted body of a reply, or the
 * error that ended the request.
 */
public class Response<T> {
    private T body;
    private Throwable exception;

    /** Sets the body and error (the request fills them in before handing the response on). */
    public void set(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** The converted body; null when the request failed. */
    public T body() {
        return body;
    }

    /** The error that ended the request; null when it succeeded. */
    public Throwable getException() {
        return exception;
    }
}
