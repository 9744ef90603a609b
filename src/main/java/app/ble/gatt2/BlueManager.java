package app.ble.gatt2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import app.bluetooth.socket.BluetoothConnection;
import app.bluetooth.socket.BluetoothConnector;
import app.bluetooth.util.TlvUtils2;
import app.model.CommandFrame;
import app.util.AppUtils;
import bluetooth.swiper.BleEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AnFu reader's link: the readers a classic discovery finds, the serial connection, and one
 * command frame ("AF" frames) sent and its reply read at a time. Link and scan events go to the
 * listener.
 */
public class BlueManager {
    public static Context context;
    public static BlueManager instance;
    /** Transaction date (YYMMDD) and time (HHMMSS) as the reader's tags 9A and 9F21 take them. */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.ROOT);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.ROOT);

    public boolean isBle;
    public BluetoothConnector connectDevice;
    public boolean receiverRegistered;
    public BleEventListener listener;
    public boolean connected;
    public final List<AFBleDevice> devices = new CopyOnWriteArrayList<>();
    public AFBleDevice device;
    /** The frame sequence number of the next command. */
    public char sequence = 0;
    /** The last command frame built. */
    public byte[] lastOrder;
    public byte[] lastCommand;

    /** Found readers, the end of a discovery, and a lost link. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice found = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (BluetoothDevice.ACTION_FOUND.equals(action) && found != null) {
                for (AFBleDevice known : devices) {
                    if (found.getAddress().equalsIgnoreCase(known.getAddress())) {
                        return;
                    }
                }
                devices.add(new AFBleDevice(found.getName(), found.getAddress(), ""));
                if (listener != null) {
                    listener.onScanState(1, null);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (listener != null) {
                    listener.onScanState(0, null);
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) && found != null
                    && device != null && found.getAddress().equalsIgnoreCase(device.getAddress())) {
                connected = false;
                if (listener != null) {
                    listener.onStateChanged(2, device);
                }
            }
        }
    };

    /** Starts a new exchange: the next sequence number, and no reply yet. */
    public void clearReceived() {
        sequence = (char) (sequence == 0xFF ? 1 : sequence + 1);
        BluetoothConnection connection = connectDevice == null ? null : connectDevice.mConnection;
        if (connection != null) {
            connection.bufferPos = 0;
            connection.bytesBuffered = 0;
        }
    }

    public void resetResponse() {
        clearReceived();
    }

    /** One TLV field in hex: tag, length, value. */
    public String buildTlv(String tag, String value) {
        return TlvUtils2.encodeTlv(tag, value);
    }

    /**
     * Sends a command frame and waits for the reader's reply frame, up to timeoutSeconds (30 when
     * 0). Null when not sent; the timeout marker "07" when no reply came.
     */
    public byte[] sendAndReceive(byte[] order, int timeoutSeconds) {
        if (order == null || connectDevice == null) {
            return null;
        }
        BluetoothConnection connection = connectDevice.mConnection;
        if (connection == null) {
            return null;
        }
        int timeout = timeoutSeconds > 0 ? timeoutSeconds : 30;
        if (connection.send(order, timeout * 1000) <= 0) {
            return null;
        }
        long end = System.currentTimeMillis() + timeout * 1000L;
        while (System.currentTimeMillis() < end) {
            if (connection.bufferPos > 0) {
                connection.waitForTurn((byte) 1);
                byte[] reply = new byte[connection.bufferPos];
                System.arraycopy(connection.readBuffer, 0, reply, 0, reply.length);
                connection.bufferPos = 0;
                connection.readLock = false;
                return reply;
            }
            if (!connection.connected) {
                return null;
            }
            SystemClock.sleep(20);
        }
        return new byte[]{0x30, 0x37};
    }

    /** The reply's TLV entries as a map (mode 0 and 1 decode the values, others keep hex). */
    public Map<String, String> parseTlvMap(ArrayList<CommandFrame> entries, int mode) {
        return TlvUtils2.toMap(entries, mode);
    }

    public Map<String, String> parseTlv(String hex, int mode) {
        return parseTlvMap(AppUtils.parseTlvs(AppUtils.hexToBytes(hex)), mode);
    }
}
