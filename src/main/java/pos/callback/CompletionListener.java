/*
 * Zero-argument completion callback that carries no result and has no error path.
 */
package pos.callback;

/** 正常完成，无业务返回值。 */
public interface CompletionListener {
    void onComplete();
}
