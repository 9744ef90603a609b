/*
 * Sends command byte arrays to a card reader and returns its reply, over classic Bluetooth or BLE
 * as chosen by BleConfig.useBle on each call. getInstance must run first, because it creates the
 * shared BluetoothConnector and, when BleConfig.bleReady is set, the BleSender that the send
 * methods use. getDeviceInfo advances the per-instance state counter, builds a packet carrying it
 * through TlvUtils2.buildPacket and sends it with sendOrder. sendOrderWithTimeout and
 * sendOrderChunked differ in chunk size, timeout and whether a failed write stops the loop. Both
 * return null when nothing usable came back.
 */
package app.blue;

import android.content.Context;

import app.ble.BleSender;
import app.bluetooth.BluetoothConnector;
import app.bluetooth.util.TlvUtils2;
import app.bluetooth2.ConnectorHolder;
import app.ble.config.BleConfig;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.lang.ref.WeakReference;

public class BlueSendManager {

    /**
     * Set on the first getInstance call; the classic path of both send methods reaches the device
     * through its deviceStore holder.
     */
    public static BluetoothConnector connectionManager;
    /**
     * Stays null unless BleConfig.bleReady was true when the instance was first created, yet the
     * BLE path of both send methods calls it directly.
     */
    public static BleSender swipeSender;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public static volatile BlueSendManager instance;
    /**
     * Sequence value placed in each device-info packet; it starts at 0x00 and only advanceState
     * changes it.
     */
    public char state = 0x00;
    /**
     * Holds the command packet last built by getDeviceInfo, not the device's reply.
     */
    public byte[] lastResponse = null;

    public static long timestamp;

    public byte[] getDeviceInfo() {
        AppUtils.logDebugTrace("----------getDeviceInfo----------");
        // Advancing before the build gives each request a new state value, e.g. from 0x00 the
        // first packet carries 0x02.
        advanceState();
        byte[] deviceInfoCommand = TlvUtils2.buildPacket('L', 'K', '/', '\u00f1', (char) 1, state, null, (char) 3);
        lastResponse = deviceInfoCommand;
        StringBuilder deviceInfoSend = LogMessages.newBuilderWith("sendMsg::");
        LogMessages.appendEncodedBytes(deviceInfoCommand, deviceInfoSend);
        // sendOrder passes a zero timeout: the classic path raises it to 30 seconds, while the BLE
        // path hands the zero to BleSender. A null result means no usable reply.
        byte[] deviceInfoResponse = sendOrder(deviceInfoCommand);
        StringBuilder deviceInfoReceive = LogMessages.newBuilderWith("receiveRes::");
        LogMessages.appendEncodedBytes(deviceInfoResponse, deviceInfoReceive);

        return deviceInfoResponse;

    }


    public static BlueSendManager getInstance(Context context) {

        AppUtils.logErrorTrace("createDCSwipeSendManager");
        // The context is read only during the first creation; later calls return the existing
        // instance and ignore it.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        if (instance == null) {
            synchronized (BlueSendManager.class) {
                if (instance == null) {
                    AppUtils.logDebugTrace("blueSendManager is null...");
                    instance = new BlueSendManager();
                    // BleSender is set up only when BLE is ready, so BLE sends depend on this flag
                    // having been true at creation.
                    if (BleConfig.bleReady) {
                        swipeSender = BleSender.getInstance();
                        swipeSender.init(contextWeakReference.get());
                    }

                    connectionManager = BluetoothConnector.getInstance();
                    connectionManager.init(contextWeakReference.get());
                }

            }
        }

        return instance;

    }

    /**
     * Steps state by two and wraps back to 0x01 only when it equals 0xFF exactly, e.g. 0xFD
     * becomes 0xFF and then 0x01.
     */
    public final void advanceState() {
        state = state == 0xFF
                ? (char) 0x01
                : (char) (state + 0x02);
    }

    public final byte[] sendOrder(byte[] commandBytes) {
        return sendOrderWithTimeout(commandBytes, 0);
    }

    /**
     * The transport is chosen per call from BleConfig.useBle. On the classic path a null or empty
     * command, a closed link, a failed write or a null read all give null.
     */
    public final byte[] sendOrderWithTimeout(byte[] commandBytes, int timeoutSeconds) {
        byte[] responseBytes = null;
        if (commandBytes != null) {
            LogMessages.appendEncodedBytes(commandBytes, LogMessages.newBuilderWith("sendBytes::"));
        } else {
            AppUtils.logErrorTrace("sendBytes is null...");
        }
        AppUtils.logErrorTrace(LogMessages.newBuilderWith("当前的蓝牙状态为:").append(BleConfig.useBle ? "" : "").toString());
        if (!BleConfig.useBle) {
            ConnectorHolder holder = connectionManager.deviceStore;
            // Enforces a 30-second minimum on the classic path only: 10 becomes 30, while 45 stays
            // 45.
            int timeout = (timeoutSeconds >= 30) ? timeoutSeconds : 30;
            app.bluetooth.connection.BluetoothConnector deviceConnector = holder.connector;
            // The cached connected flag is refreshed from the live connection before every send,
            // so a dropped link is seen at once.
            deviceConnector.connected = deviceConnector.connection.isConnected();
            if (deviceConnector.connected) {
                if (commandBytes == null) {
                    responseBytes = null;
                } else {
                    LogMessages.appendEncodedBytes(commandBytes, LogMessages.newBuilderWith("connectDevice orderStr::"));

                    int sendResult = 0;
                    int totalBytes = commandBytes.length;
                    // send in chunks of at most 100 bytes, stop on the first failed write
                    for (int offset = 0; offset < totalBytes;) {
                        int remaining = totalBytes - offset;
                        int chunkSize = remaining < 100 ? remaining : 100;
                        byte[] chunk = new byte[chunkSize];

                        AppUtils.logDebugTrace(LogMessages.newBuilderWithIntStringIntString("connectDevice offset::", offset, " endL::", chunkSize, " orderStrPacket1::").append(chunk.length).toString());
                        System.arraycopy(commandBytes, offset, chunk, 0, chunkSize);

                        AppUtils.logDebugTrace(AppUtils.bytesToHexCompact(chunk));
                        sendResult = deviceConnector.connection.sendData(chunk, timeout);
                        if (sendResult <= 0) {
                            break;
                        }

                        AppUtils.logDebugTrace("normal c::" + sendResult);
                        // Stepping by the fixed 100 rather than chunkSize still works, because
                        // only the last chunk can be shorter and the loop ends after it.
                        offset += 100;
                    }

                    // The read happens even after a failed write; sendResult still holds the
                    // failed value then, so the bytes read are discarded by the check below.
                    responseBytes = deviceConnector.connection.readData();
                    if (sendResult > 0 && responseBytes != null) {
                        LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("connectDevice jieshou::"));
                    } else {
                        AppUtils.logDebugTrace("blueCom disConnected");
                        responseBytes = null;
                    }
                }
            } else {
                AppUtils.logDebugTrace("blueCom disConnected");
                responseBytes = null;
            }

            LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("ClassicBTOrderInternal revBytes::"));
        } else {
            // The BLE path gets the caller's timeout unchanged, with no 30-second floor, and skips
            // the chunking done above.
            responseBytes = swipeSender.sendAndReceive(commandBytes, timeoutSeconds);

        }

       if (responseBytes == null) {
            return null;
        }

        // a bare "07" reply is passed back without logging
        if (responseBytes.length == 2 && responseBytes[0] == '0' && responseBytes[1] == '7') {
            return responseBytes;
        }

        LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("revBytes::"));

       return responseBytes;

    }

    /**
     * Works like sendOrderWithTimeout, but adds five seconds to the timeout on both paths and
     * splits the command by BleConfig.packetSize. It writes every packet whatever the earlier
     * writes returned.
     */
    public final byte[] sendOrderChunked(byte[] commandBytes, int timeoutSeconds) {
        byte[] responseBytes = null;
        if (commandBytes != null) {
            LogMessages.appendEncodedBytes(commandBytes, LogMessages.newBuilderWith("sendBytes::"));
        } else {
            AppUtils.logErrorTrace("sendBytes is null...");
        }

        AppUtils.logErrorTrace(LogMessages.newBuilderWith("当前的蓝牙状态为:").append(BleConfig.useBle ? "" : "").toString());
        if (!BleConfig.useBle) {
            int timeout = timeoutSeconds + 5;
            ConnectorHolder holder = connectionManager.deviceStore;
            // The five seconds are added before the floor is applied: 20 becomes 25 and then 30,
            // while 40 becomes 45.
            int timeoutFinal = (timeout >= 30) ? timeout : 30;
            app.bluetooth.connection.BluetoothConnector deviceConnector = holder.connector;
            deviceConnector.connected = deviceConnector.connection.isConnected();
            if (deviceConnector.connected) {
                if (commandBytes == null) {
                    responseBytes = null;
                } else {
                    LogMessages.appendEncodedBytes(commandBytes, LogMessages.newBuilderWith("connectDevice orderStr::"));
                    int sendResult = 0;
                    int totalBytes = commandBytes.length;
                    int packetSize = BleConfig.packetSize;
                    // Ceiling division: 250 bytes with a packet size of 100 gives 3 packets.
                    // packetSize must be positive, or the modulo throws ArithmeticException.
                    int packetCount = totalBytes % packetSize > 0 ? totalBytes / packetSize + 1 : totalBytes / packetSize;
                    // every packet is written, the result of the last write decides success
                    for (int index = 0; index < packetCount; index++) {
                        int offset = index * packetSize;
                        byte[] chunk;
                        // A full packet is sent while a whole packetSize still fits; the final
                        // packet takes only the remaining bytes, 50 in the example above.
                        if (totalBytes >= (index + 1) * packetSize) {
                            chunk = new byte[packetSize];
                            System.arraycopy(commandBytes, offset, chunk, 0, packetSize);
                        } else {
                            int remaining = totalBytes - offset;
                            chunk = new byte[remaining];
                            System.arraycopy(commandBytes, offset, chunk, 0, remaining);
                        }
                        sendResult = deviceConnector.connection.sendData(chunk, timeoutFinal);
                        AppUtils.logDebugTrace("normal c::" + sendResult);
                    }

                    responseBytes = deviceConnector.connection.readData();
                    // An empty command gives zero packets and leaves sendResult at 0, so the reply
                    // is dropped here.
                    if (sendResult > 0 && responseBytes != null) {
                        LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("connectDevice jieshou::"));
                    } else {
                        AppUtils.logDebugTrace("blueCom disConnected");
                        responseBytes = null;
                    }
                }
            } else {
                AppUtils.logDebugTrace("blueCom disConnected");
                responseBytes = null;
            }

            LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("ClassicBTOrderInternal revBytes::"));
        } else {
            // BLE gets timeoutSeconds plus five, again without the 30-second floor.
            responseBytes = swipeSender.sendAndReceive(commandBytes, timeoutSeconds + 5);
        }

        if (responseBytes == null) {
            return null;
        }

        // a bare "07" reply is passed back without logging
        if (responseBytes.length == 2 && responseBytes[0] == '0' && responseBytes[1] == '7') {
            return responseBytes;
        }

        LogMessages.appendEncodedBytes(responseBytes, LogMessages.newBuilderWith("revBytes::"));

       return responseBytes;

    }

}
