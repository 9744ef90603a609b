/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.ble.callback;

public interface BleStateListener {
}
