/*
 * Single sink for OCR outcomes, which receives either a recognition result object or an error
 * message string.
 */
package app.auth;

public interface ResultCallback {

    void onResult(Object result);
}
