/*
 * Relays Android service bind events to registered listeners. The connection field is the
 * ServiceConnection to pass when binding. On connect it checks the binder's type, reads the bridge
 * from BluetoothIBridgeAdapter's static field and passes it to each non-null listener; on
 * disconnect it notifies each non-null listener. The listener list is locked on itself for every
 * change and read.
 */
package app.bluetooth.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.bluetooth.ibridge.core.BridgeLink;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectionHolder {

    public interface ConnectionListener {

        void onConnected(BridgeLink bridge);

        void onDisconnected();

    }

    public Context context;

    public List<ConnectionListener> listeners;

    public boolean connected;

    /** Whether the connection is bound to the service. */
    public boolean bound;

    public ServiceConnectionHolder(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
    }

    public void addListener(ConnectionListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            BluetoothIBridgeAdapter.AdapterBinder binder = (BluetoothIBridgeAdapter.AdapterBinder) service;
            // The cast lets null through, so this check throws before any listener is told of a
            // connection.
            if (binder == null) throw new NullPointerException();
            // The binder only serves as a type check; the bridge handed to listeners is read from
            // a static field, not taken from the binder.
            BridgeLink bridgeLink = BluetoothIBridgeAdapter.bridge;
            List<ConnectionListener> snapshot;
            synchronized (listeners) {
                // Copying under the lock lets callbacks run unlocked, so a listener may add or
                // remove listeners during dispatch; such changes take effect from the next event.
                snapshot = new ArrayList<>(listeners);
            }
            for (ConnectionListener listener : snapshot) {
                if (listener != null) {
                    listener.onConnected(bridgeLink);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<ConnectionListener> snapshot;
            synchronized (listeners) {
                snapshot = new ArrayList<>(listeners);
            }
            for (ConnectionListener listener : snapshot) {
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        }
    };
}
