/*
 * Opens an outgoing Bluetooth socket to one device address and wires it into a fresh
 * BluetoothConnection. connect() replaces any earlier link, starts a TimeoutWatchdog on its own
 * thread, then blocks in socket.connect(). On success it publishes the streams and sets connected,
 * which ends the watchdog's wait, then starts the receive thread. On failure it sets errorFlag, so
 * the watchdog exits without doing a timeout close. mbConecting ends true only when the socket
 * connected.
 */
package app.bluetooth.socket;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import app.util.AppUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙连接
 */
@SuppressLint("NewApi")
public class BluetoothConnector extends Thread {
    // 是否在连接的标志
    public boolean mbConecting;
    // 接收数据缓冲区
    public byte[] mReceiveBuffer;

    // 本地蓝牙设备连接
    public BluetoothConnection mConnection;

    // 构造函数
    public BluetoothConnector() {
        this.mbConecting = false;
        // Starts with an unconnected connection, so the first connect() finds connected false and
        // skips close().
        this.mConnection = new BluetoothConnection();
        this.mReceiveBuffer = new byte[5000];
    }

    // 连接蓝牙特定的设备
    public void connect(final String address, final Context context, final long timeoutMs) {
        // An already connected link is closed first. Its receive thread then sees the stream fail
        // and exits without a report, because close() set closedByUser.
        this.mbConecting = this.mConnection.connected;
        if (this.mbConecting) {
            this.mConnection.close();
        }

        boolean flag = false;
        // Always a new object, because a connection's receive thread can be started only once.
        this.mConnection = new BluetoothConnection(address);

        // With the adapter disabled nothing is attempted, and mbConecting ends false.
        if (this.mConnection.adapter.isEnabled()) {
            if (this.mConnection.connected) {
                this.mConnection.close();
            }

            AppUtils.logInfo("BlueSocket", "outTime::" + timeoutMs);
            AppUtils.logInfo("BlueSocket", "MAC::" + this.mConnection.address);
            this.mConnection.remoteDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                            this.mConnection.address);

            // Standard Device UUID
            UUID uuid = UUID
                    .fromString("00001101-0000-1000-8000-00805F9B34FB");
            try {
                AppUtils.logInfo("BlueSocket", "start outTimetask...");
                // Stamped before the watchdog starts, because the watchdog measures elapsed time
                // from connectStartTime.
                this.mConnection.connectStartTime = System.currentTimeMillis();
                // The watchdog runs alongside the blocking connect() below. If timeoutMs passes
                // first, it closes the socket, which aborts connect() with an IOException that
                // lands in the catch block.
                new Thread(
                        new TimeoutWatchdog(
                                this.mConnection,
                                timeoutMs)).start();

                AppUtils.logInfo("BlueSocket",
                        "SDK_VER::" + this.mConnection.sdkVersion);
                // 取消查找
                this.mConnection.adapter.cancelDiscovery();

                // 创建RFCOMM套接字
                if (this.mConnection.sdkVersion >= Build.VERSION_CODES.GINGERBREAD_MR1) // API 10及以上使用insecure通道
                {
                    // API level 10 and above get an insecure RFCOMM socket, which does not require
                    // an authenticated link; older levels use the secure variant.
                    this.mConnection.socket = this.mConnection.remoteDevice
                            .createInsecureRfcommSocketToServiceRecord(uuid);
                } else {
                    this.mConnection.socket = this.mConnection.remoteDevice
                            .createRfcommSocketToServiceRecord(uuid);
                }

                // 连接设备，建立通讯信道
                AppUtils.logInfo("BlueSocket", "mbsSocket.connect()...");
                // 发起连接请求 (阻塞线程) 如果连接失败，就会抛出I/O异常
                this.mConnection.socket.connect();
                // Cleared so that later I/O failures on this link are reported through
                // errorListener.
                this.mConnection.closedByUser = false;
                this.mConnection.outputStream = this.mConnection.socket.getOutputStream();
                this.mConnection.inputStream = this.mConnection.socket.getInputStream();
                // connected must be true before the receive thread starts, because its loop runs
                // only while connected holds; the watchdog also stops polling once it sees it.
                this.mConnection.connected = true;
                System.currentTimeMillis();
                this.mConnection.receiveThread.start();
                this.mConnection.outputStream.flush();
                SystemClock.sleep(200L);
                flag = true;
            } catch (IOException ioException) {
                /* 连接失败则关闭连接并设置错误标记 */
                this.mConnection.close();
                // close() does nothing here because connected is still false, so the socket is
                // closed directly.
                if (this.mConnection.socket != null) {
                    try {
                        this.mConnection.socket.close();
                    } catch (IOException closeException) {
                        AppUtils.logInfo("BlueSocket", "socket close failed");
                    }
                }
                // Makes the watchdog leave its loop on its next poll and skip its own closing.
                this.mConnection.errorFlag = true;
            }
        }

        // True only when the success path reached its end.
        this.mbConecting = flag;
    }

}
