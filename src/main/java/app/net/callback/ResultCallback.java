/*
 * A pair of hooks marking when an operation starts and when it finishes.
 */
package app.net.callback;

public interface ResultCallback {
    void onStart();
    void onFinish();
}
