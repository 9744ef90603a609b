/*
 * Callback with a single method that receives one piece of text.
 */
package app.net.callback;

public interface TextCallback {
    void onText(String text);
}
