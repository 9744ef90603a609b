package app.bluetooth.callback;

/**
 * Told when the classic link to a reader is up, could not be made, or has dropped.
 */
public interface LegacyDisconnectCallback {

    void onDisconnected();

    default void onConnectSuccess() {
    }

    default void onConnectFail() {
    }
}
