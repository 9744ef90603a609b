/*
 * Callback that receives one result value of type T through onResult.
 */
package app.callback;

public interface ResultCallback<T> { void onResult(T data); }
