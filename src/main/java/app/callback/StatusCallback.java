/*
 * Callback reporting success, or failure with an integer code and message.
 */
package app.callback;

public interface StatusCallback { void onSuccess(); void onError(int code, String msg); }
