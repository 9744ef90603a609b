package ble;

import ble.notification.NotificationManager;

/**
 * Stand-in for the iBridge SDK's notification GATT server (ble, not served), through which a JHL
 * reader with a display reads the phone's notices: what the notification manager hands it to send.
 */
public class BleServer {

    /** Sends a notification event (8 bytes: event, flags, category, count, UID) to the reader. */
    public interface WriteCallback extends NotificationManager.Listener {
        void onSend(byte[] data);
    }
}
