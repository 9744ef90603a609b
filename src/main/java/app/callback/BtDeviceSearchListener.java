package app.callback;

/**
 * Told of each card reader a Bluetooth search finds, and of the search's end (the screens take it
 * under the name onPointerCaptureChanged).
 */
public interface BtDeviceSearchListener {
    void onDeviceFound(BtDeviceInfo deviceInfo);

    void onPointerCaptureChanged(boolean hasCapture);
}
