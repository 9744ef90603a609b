package app.callback.bluetooth;

/**
 * The outcome of linking to a card reader.
 */
public interface ConnectCallback {
    void openSucc();

    void onError(int code, String message);
}
