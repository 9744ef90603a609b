/*
 * Signals that a process finished, or that it failed with a code and a message.
 */
package pos.callback;

/** 返回一般进度结果。 */
public interface ProcessListener {
    void onFinish();

    void onError(int code, String message);
}
