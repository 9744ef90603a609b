/*
 * Single no-argument callback, onReady, with no data and no error path.
 */
package pos.callback;

public interface ReadyListener {
    void onReady();
}
