/*
 * Reports an error either as a plain message or as a dialog built from ids.
 */
package app.net.callback;

public interface ErrorCallback {
    void showMessage(String message, int messageArgId);
    void showDialog(int titleId, int layoutId, int messageId, String defaultTitle, String defaultMessage);
}
