/*
 * Passes an integer status on success, or a failure code with text.
 */
package pos.callback;

/** 报告整数状态或错误。 */
public interface CodeListener {
    void onStatus(int status);

    void onError(int code, String message);
}
