/*
 * Finish-or-error callback pair, the same shape as ProcessListener and ResultListener.
 */
package pos.callback;

public interface SessionListener {
    void onFinish();

    void onError(int code, String message);
}
