/*
 * One no-argument callback, with no payload and no error reporting.
 */
package pos.callback;

/** 停止完成。 */
public interface StopListener {
    void onStop();
}
