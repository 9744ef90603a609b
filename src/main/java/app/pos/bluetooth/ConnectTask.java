/*
 * Opens a Bluetooth RFCOMM serial connection to one MAC address and reports the outcome through
 * the manager's event listener. run() either calls connect() or hands the address to the manager's
 * linkHolder, depending on sdkMode, and clears manager.pending in its finally block. connect()
 * makes up to three attempts; each one closes any live link, puts a fresh BlueComm into the
 * manager's shared ConnectionState, starts a TimeoutTask thread, creates the socket, connects and
 * opens its streams. Afterwards a success builds a POSBleDevice and reports code 1, while a
 * failure reports code 0.
 */
package app.pos.bluetooth;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.mobile.pos.lib.Socket.POSBleDevice;

import app.pos.comm.BlueComm;
import app.pos.comm.ConnectionState;
import app.pos.comm.TimeoutTask;
import app.pos.swipe.PosController;
import app.pos.util.BleLogUtil;

import java.io.IOException;
import java.util.UUID;

public class ConnectTask implements Runnable {
    public final String address;
    public final PosBlueManager manager;
    /**
     * Milliseconds given to the TimeoutTask that each attempt starts.
     */
    public final long timeout;

    public ConnectTask(PosBlueManager manager, String address, long timeoutMilliseconds) {
        this.manager = manager;
        this.address = address;
        this.timeout = timeoutMilliseconds;
    }

    public final void connect() {
        // Up to three attempts, two seconds apart
        for (int i = 0; i <= 2; i++) {
            ConnectionState state = this.manager.connectionState;
            String mac = this.address;
            Context context = PosBlueManager.context;
            long outTime = this.timeout;
            // The assignment copies blueComm.connected into state.connected and then tests it, so
            // a link left open from before is closed before its BlueComm is replaced.
            if (state.connected = state.blueComm.connected) {
                BleLogUtil.logDebug("ConnectDevice", "connectDevice is connection begfore");
                state.blueComm.close();
                BleLogUtil.logDebug("ConnectDevice", "connectDevice is connection after");
            }
            BleLogUtil.logDebug("ConnectDevice", "connectDevice::new BlueCom");
            BlueComm blueComm = new BlueComm(mac);
            // Stored in the shared state before connecting, because the checks after the attempt
            // read state.blueComm rather than this local variable.
            state.blueComm = blueComm;
            boolean connected;
            // With the adapter disabled, the attempt fails at once and no socket is created.
            if (blueComm.adapter.isEnabled()) {
                if (blueComm.connected) {
                    BleLogUtil.logDebug("BlueCom",
                            "createConn\uff0d>\u5df2\u7ecf\u5b58\u5728\u8fde\u63a5\u5173\u95ed\u524d");
                    blueComm.close();
                    BleLogUtil.logDebug("BlueCom",
                            "createConn\uff0d>\u5df2\u7ecf\u5b58\u5728\u8fde\u63a5\u5173\u95ed\u540e");
                }
                BleLogUtil.logDebug("BlueCom", "outTime::" + outTime);
                BleLogUtil.logDebug("BlueCom", "MAC::" + blueComm.macAddress);
                blueComm.device = blueComm.adapter.getRemoteDevice(blueComm.macAddress);
                // Serial Port Profile UUID
                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
                try {
                    BleLogUtil.logDebug("BlueCom", "start outTimetask...");
                    // startTime is recorded and the same BlueComm and outTime go to TimeoutTask on
                    // its own thread, because socket.connect() below blocks this thread.
                    blueComm.startTime = System.currentTimeMillis();
                    TimeoutTask timeoutTask = new TimeoutTask(blueComm, outTime);
                    new Thread(timeoutTask).start();
                    BleLogUtil.logDebug("BlueCom", "SDK_VER::" + BlueComm.sdkVersion);
                    // Discovery is cancelled first because Android documents that an active
                    // discovery slows down connection attempts.
                    blueComm.adapter.cancelDiscovery();
                    BleLogUtil.logMessage("BlueCom", "\u7248\u672c\uff1a" + Build.MODEL + " SDK:" + BlueComm.sdkVersion);
                    // The MI4LTE model on KitKat gets a secure socket. Other devices above API 10
                    // get an insecure one, and API 10 and below get a secure one, so API 10 itself
                    // takes the last branch.
                    if (Build.MODEL.trim().equals("MI4LTE") && BlueComm.sdkVersion == Build.VERSION_CODES.KITKAT) {
                        blueComm.socket = blueComm.device.createRfcommSocketToServiceRecord(uuid);
                    } else if (BlueComm.sdkVersion > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        blueComm.socket = blueComm.device.createInsecureRfcommSocketToServiceRecord(uuid);
                    } else {
                        blueComm.socket = blueComm.device.createRfcommSocketToServiceRecord(uuid);
                    }
                    BleLogUtil.logDebug("BlueCom", "mbsSocket.connect()...");
                    // Blocks until the link is up or throws IOException, which sends control to
                    // the catch block.
                    blueComm.socket.connect();
                    blueComm.timedOut = false;
                    blueComm.outputStream = blueComm.socket.getOutputStream();
                    blueComm.inputStream = blueComm.socket.getInputStream();
                    blueComm.connected = true;
                    System.currentTimeMillis();
                    // The read thread starts only after both streams and the connected flag are
                    // set.
                    blueComm.readThread.start();
                    blueComm.outputStream.flush();
                    connected = true;
                } catch (IOException e) {
                    BleLogUtil.logDebug("BlueCom", "mbsSocket.connect().\u5f02\u5e38\u5566.." + e.getMessage());
                    BleLogUtil.logDebug("BlueCom", "\u5f02\u5e38\u5173\u95ed\u524d");
                    blueComm.close();
                    BleLogUtil.logDebug("BlueCom", "\u5f02\u5e38\u5173\u95ed\u540e");
                    // The flag is set after close(), so it stays set whatever close() does to the
                    // object.
                    blueComm.connectFailed = true;
                    connected = false;
                }
            } else {
                connected = false;
            }
            // This local result is overwritten just below by blueComm.connected, and only that
            // value decides whether the loop stops.
            state.connected = connected;
            ConnectionState current = this.manager.connectionState;
            if (current.connected = current.blueComm.connected) {
                break;
            }
            // Also runs after the third failed attempt, so a complete failure takes at least 6
            // seconds of sleeping before it is reported.
            SystemClock.sleep(2000L);
        }
        ConnectionState state = this.manager.connectionState;
        // Rechecks the shared state after the loop. The same assign-and-test copies the link flag
        // into state.connected.
        if (state.connected = state.blueComm.connected) {
            BleLogUtil.logDebug("POSBlueManager", "\u8fde\u63a5" + this.address + "\u6210\u529f");
            this.manager.connected = true;
            ConnectionState current = this.manager.connectionState;
            BlueComm blueComm = current.blueComm;
            boolean isConnected = blueComm.connected;
            POSBleDevice device = null;
            if (isConnected) {
                // Name and address come from the BluetoothDevice that the successful attempt
                // resolved.
                String name = isConnected ? blueComm.device.getName() : null;
                BlueComm comm = current.blueComm;
                String deviceAddress = comm.connected ? comm.device.getAddress() : null;
                device = new POSBleDevice(name, deviceAddress, null);
            }
            // The listener must be a PosController.Callback or the cast throws. Code
            // 1 reports success, 0 failure.
            this.manager.connectedDevice = device;
            ((PosController.Callback) this.manager.eventListener)
                    .onConnection(1, this.manager.connectedDevice);
            return;
        }
        // On failure connectedDevice is not cleared, so the listener receives whatever device was
        // stored before.
        this.manager.connected = false;
        BleLogUtil.logDebug("POSBlueManager", "\u8fde\u63a5" + this.address + "\u5931\u8d25");
        ((PosController.Callback) this.manager.eventListener)
                .onConnection(0, this.manager.connectedDevice);
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // In SDK mode no result is reported from this class unless linkHolder.connect throws.
            if (!this.manager.sdkMode) {
                connect();
            } else {
                this.manager.linkHolder.connect(this.address);
            }
        } catch (Exception e) {
            // The exception is printed and reported to the listener as a failed connection.
            e.printStackTrace();
            // Unlike connect(), this path checks the listener's type before casting, so other
            // listeners get no report.
            if (this.manager.eventListener instanceof PosController.Callback) {
                ((PosController.Callback) this.manager.eventListener)
                        .onConnection(0, this.manager.connectedDevice);
            }
        } finally {
            // Reset whether the attempt succeeded, failed or threw.
            this.manager.pending = false;
        }
    }
}
