/*
 * Callback interface with one no-argument hook, onAction, fired on an action.
 */
package app.net.callback;

public interface ActionListener {
    void onAction();
}
