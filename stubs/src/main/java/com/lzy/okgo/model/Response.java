package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo, not served): the converted body of a reply, or the
 * error that ended the request. The app reads it under nine names ({@code i.q.a.h.a_2} and eight
 * {@code HttpResponse} classes); they extend one another in a line, each adding the field name its
 * callers read, and a request always hands its callback the last of them
 * ({@code app.lib.http.model.HttpResponse}), so every name and field can be read on one object.
 */
public class Response<T> {
    private T body;
    private Throwable exception;

    /** Sets the body and error; subclasses copy them into the field names their callers read. */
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
