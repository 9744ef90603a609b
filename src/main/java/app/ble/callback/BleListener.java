package app.ble.callback;

public interface BleListener {
}
