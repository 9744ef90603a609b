/*
 * Receives raw reply bytes; the socket manager passes an empty array on failure.
 */
package app.bluetooth.comm;

public interface DataCallback {
    void onData(byte[] data);
}
