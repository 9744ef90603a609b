/*
 * Single no-argument callback, with no payload and no error path.
 */
package pos.callback;

/** 取消完成。 */
public interface CancelListener {
    void onCancel();
}
