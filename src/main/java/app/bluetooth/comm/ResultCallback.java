/*
 * Receives a result code and payload; data is null for every locally produced error.
 */
package app.bluetooth.comm;

public interface ResultCallback {
    void onResult(byte result, byte[] data);
}
