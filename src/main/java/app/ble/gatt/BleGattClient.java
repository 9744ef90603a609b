/*
 * Connects to one Bluetooth LE device, finds a fixed service with a write and a notify
 * characteristic, and exchanges hex-framed commands with it. connectDevice starts the link, and
 * the callback object moves it through service discovery to connectionState 2. Status changes
 * reach the listener as numeric messages through the static handler. sendOrder splits a command
 * into 20-byte writes, sending each later slice from onCharacteristicWrite, then blocks polling
 * shared static fields until onCharacteristicChanged assembles a reply or the timeout passes. Most
 * transfer state is static, so all instances share it.
 */
package app.ble.gatt;

import static app.util.AppUtils.bytesToHexCompact;
import static app.util.AppUtils.hexToBytesChecked;
import static app.util.AppUtils.logDebugTrace;
import static app.util.AppUtils.logErrorTrace;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.ble.callback.BleListener;
import app.ble.callback.BleStateListener;

import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */

public class BleGattClient {

    /**
     * Always null when the constructor starts, so the constructor fetches it from the system
     * service; it is used again when a disconnect is reported.
     */
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;
    public Context context;
    public String address;
    /**
     * Both are set during service discovery by UUID match. writePacket needs writeCharacteristic
     * non-null, and sendOrder only writes once connectionState is 2, which discovery sets only
     * after both are found.
     */
    public static BluetoothGattCharacteristic writeCharacteristic;
    public static BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Set to 1 by connectDevice, to 2 by successful discovery, and to 0 on the timeout and
     * disconnect paths; sendOrder writes only at 2.
     */
    public int connectionState = 0;//0断开，1连接中，2连接成功
    /**
     * True from connectDevice until discovery finishes or a failure clears it. While it is true,
     * further connectDevice calls return early, and a connected event is only acted on when it is
     * true.
     */
    public boolean connecting = false;
    public static BluetoothDevice device;

    /**
     * Replaced by each constructor with a BleHandler on the main looper, so the connect timeout,
     * the delayed connectGatt and the listener messages all run there.
     */
    public static Handler handler;
    public static BleListener listener;
    /**
     * Set by each sendOrder to a PendingPacket; onCharacteristicWrite casts it back to read the
     * command.
     */
    public static BleStateListener pendingSend;

    /**
     * Polled by sendOrder; every path that finishes an exchange sets response first and then sets
     * this false.
     */
    public static boolean waiting = true;
    //----------------------------接收数据相关变量-------------------------------------
    //接收到的最终数据
    public static String response;
    //预计收到的数据长度
    public static int expectedLength;
    //是否是指令的第一包数据
    public static boolean firstPacket = true;
    /**
     * 需要发送的分包数量
     */
    public static int packetCount = 1;
    /**
     * 当前发送的分包序号
     */
    public static int packetIndex = 0;
    //----------------------------end 接收数据相关变量-------------------------------------
    public static int reconnectCount = 0;
    //----------------------------回显接收数据相关变量-------------------------------------
    public static boolean accumulating = true;
    // 待发送指令的十六进制字符串长度
    public static int expectedTotal;
    //接收的数据储存
    public static StringBuilder receiveBuffer = new StringBuilder();
    /**
     * Collects the reply hex when the first reply packet has the 2f header form and the command
     * took more than one packet. It is complete once its length reaches expectedTotal.
     */
    public static StringBuilder accumulator = new StringBuilder();
    //----------------------------end 回显接收数据相关变量-------------------------------------
    //连接超时后通知连接失败
    public Runnable connectTimeout = new Runnable() {
        // Posted ten seconds after connectDevice and removed when the connected callback arrives.
        // If it fires, it drops the state to 0 and sends 207, which BleHandler passes to
        // listener.connectTimeout.
        @Override
        public void run() {
            logDebugTrace("连接超时");
            connectionState = 0;
            Message message = Message.obtain();
            message.what = 207;
            handler.sendMessage(message);
        }
    };

    // Various callback methods defined by the BLE API.
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Runs on the Bluetooth callback thread. Message 208
        // (listener.disconnectedDueNotYourCallChange) is sent in only two cases: a successful
        // DISCONNECTED event whose re-queried state is disconnected or connected, and status 8.
        // Every other path returns first.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            logErrorTrace("onConnectionStateChange received: " + status + "--" + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        if (!connecting) return;

                        // The discovery result arrives in onServicesDiscovered. The connect
                        // timeout is cancelled here, so this class puts no time limit on discovery
                        // itself.
                        BleGattClient.this.gatt.discoverServices();
                        handler.removeCallbacks(connectTimeout);
                        logErrorTrace("Connected to GATT server,Attempting to start service discovery");

                        return;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        logErrorTrace("Disconnected from GATT server.");
                        // Waits a second on the callback thread, then asks BluetoothManager for
                        // its own view.
                        SystemClock.sleep(1000);
                        int state = bluetoothManager.getConnectionState(device,
                                BluetoothProfile.GATT);
                        switch (state) {
                            case BluetoothProfile.STATE_DISCONNECTED:
                                logErrorTrace("已经断开连接:" + connecting + "," +
                                        "mConnectionState:" + connectionState);
                                closeGatt(BleGattClient.this);
                                // Reconnects only when a connect was in progress and the link had
                                // already reached state 2. connecting is cleared first because
                                // connectDevice returns early while it is true.
                                if (connecting == true && connectionState == 2) {
                                    logErrorTrace("断开后连接");
                                    connecting = false;
                                    connectDevice(address);
                                }
                                break;
                            case BluetoothProfile.STATE_CONNECTING:
                                logErrorTrace("正在连接");
                                return;
                            case BluetoothProfile.STATE_CONNECTED:
                                logErrorTrace("已经连接");
                                closeGatt(BleGattClient.this);
                                if (connecting == true && connectionState == 2) {
                                    logErrorTrace("连接断开后连接");
                                    connecting = false;
                                    connectDevice(address);
                                }
                                break;
                            case BluetoothProfile.STATE_DISCONNECTING:
                                logErrorTrace("正在断开");
                                return;
                            default:
                                return;
                        }
                        // Only the settled disconnected and connected states reach here.
                        connectionState = 0;
                        break;
                    default:
                        return;
                }
            } else if (status == 8) {
                // Clears the state and closes without retrying, then falls through to the 208
                // message.
                logErrorTrace("设备非正常断开");
                connectionState = 0;
                connecting = false;
                closeGatt(BleGattClient.this);
            } else {
                // Any other non-success status triggers a retry. connectDevice resets
                // reconnectCount to 0, so the count is saved and restored around the call. The
                // count goes 1, 2, 3, giving two retries before the third failure stops; this
                // branch sends no message.
                logErrorTrace("设备重新连接");
                connectionState = 0;
                connecting = false;
                closeGatt(BleGattClient.this);
                reconnectCount++;
                if (reconnectCount < 3) {
                    int retries = reconnectCount;
                    connectDevice(address);
                    reconnectCount = retries;
                }
                return;
            }
            Message message = Message.obtain();
            message.what = 208;
            handler.sendMessage(message);
        }

        // On success, looks for the service with the fixed UUID and, inside it, the write and
        // notify characteristics; 209 (listener.initDevicing) is sent as soon as the service
        // matches. Finding both ends setup with connecting false, state 2 and 205
        // (listener.initDeviceOver). A failure status sends 210 (listener.findDeviceInServices).
        // If the service or either characteristic is absent, no further message is sent and
        // connecting and connectionState stay as connectDevice left them.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            logErrorTrace("onServicesDiscovered received: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {

                List<BluetoothGattService> services;
                if (BleGattClient.this.gatt == null) {
                    services = null;
                } else {
                    logErrorTrace("Find Services and obtain services...");
                    services = BleGattClient.this.gatt.getServices();
                }

                if (services != null && services.size() > 0) {
                    for (BluetoothGattService gattService : services) {
                        logErrorTrace("Scanned Service UUID：" + gattService.getUuid().toString());
                        if ("49535343-FE7D-4AE5-8FA9-9FAFD205E455".equalsIgnoreCase(gattService.getUuid().toString())) {
                            boolean hasNotifyCharacter = false;
                            boolean hasWriteCharacter = false;

                            Message message = new Message();
                            message.what = 209;
                            handler.sendMessage(message);

                            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                            for (BluetoothGattCharacteristic characteristic : characteristics) {
                                String characteristicUUID = characteristic.getUuid().toString();
                                if ("49535343-8841-43F4-A8D4-ECBE34729BB3".equalsIgnoreCase(characteristicUUID)) {

                                    logErrorTrace("Write Characteristic UUID：" + characteristicUUID);
                                    writeCharacteristic = characteristic;
                                    hasWriteCharacter = true;
                                }
                                if ("49535343-1E4D-4BD9-BA61-23C647249616".equalsIgnoreCase(characteristicUUID)) {
                                    logErrorTrace("Notify Characteristic UUID：" + characteristicUUID);
                                    notifyCharacteristic = characteristic;
                                    hasNotifyCharacter = true;
                                }
                                //connection succeed
                                if (hasWriteCharacter && hasNotifyCharacter) {
                                    // Reached as soon as both are set, whichever order they appear
                                    // in; the break below ends the scan.
                                    if (bluetoothAdapter == null || BleGattClient.this.gatt == null) {
                                        logErrorTrace("BluetoothAdapter not initialized");
                                    } else {
                                        // The peer only sends notifications after both the local
                                        // setCharacteristicNotification and the descriptor write.
                                        // The descriptor write is skipped if the characteristic
                                        // has no such descriptor.
                                        BleGattClient.this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
                                        BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(
                                                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                        if (descriptor != null) {
                                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                            BleGattClient.this.gatt.writeDescriptor(descriptor);
                                        }
                                        BleGattClient.this.gatt.setCharacteristicNotification(writeCharacteristic, true);
                                    }
                                    connecting = false;
                                    connectionState = 2;
                                    Message msg = Message.obtain();
                                    msg.what = 205;
                                    handler.sendMessage(msg);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                Message message = new Message();
                message.what = 210;
                handler.sendMessage(message);
                logErrorTrace("onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logErrorTrace("onCharacteristicRead：status=" + status + ",value=" + bytesToHexCompact(characteristic.getValue()));
            }
        }

        // Assembles a reply as hex text, and the first packet picks the mode. A packet of at least
        // five bytes with bytes 0-1 equal to 4c4b and byte 4 equal to 4f starts a length-framed
        // reply. With byte 4 equal to 2f, it starts the accumulator form. Anything else ends the
        // exchange with a null response. sendOrder resets firstPacket and clears accumulating, so
        // later packets go to receiveBuffer unless the 2f form set accumulating.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            logErrorTrace("onCharacteristicChanged received data：" + bytesToHexCompact(data));
            if (firstPacket) {
                firstPacket = false;
                String dataStr = bytesToHexCompact(data);
                //为了防止马上得到的是错误的指令，此处再判断一次，如果是错误的指令，将不再等待。
                boolean hasHeader = dataStr != null && dataStr.length() >= 10;
                if (hasHeader && ("4c4b".equalsIgnoreCase(dataStr.substring(0, 4)) || "4C4B".equalsIgnoreCase(dataStr.substring(0, 4)))
                        && ("4f".equalsIgnoreCase(dataStr.substring(8, 10)) || "4F".equalsIgnoreCase(dataStr.substring(8, 10)))) {
                    // Bytes 2-3 are read as a big-endian number N, and the reply is complete when
                    // the buffer holds N + 6 bytes. Example: the header 4c4b00104f gives N = 16,
                    // so completion needs 22 bytes (44 hex chars), since 44/2 - 6 = 16.
                    expectedLength = Integer.valueOf(dataStr.substring(4, 8), 16);
                    //获取包头和数据位
                    receiveBuffer.append(dataStr);
                    String receiveHexStr = receiveBuffer.toString();
                    if (receiveHexStr.length() / 2 - 6 != expectedLength) {
                        return;
                    }
                    // The second-to-last byte must also be 03 before the reply is accepted.
                    if (!"03".equals(receiveHexStr.substring(receiveHexStr.length() - 4, receiveHexStr.length() - 2))) {
                        return;
                    }
                    //接收成功
                    response = receiveBuffer.toString();
                    waiting = false;
                    return;
                } else if (hasHeader && ("4c4b".equalsIgnoreCase(dataStr.substring(0, 4)) || "4C4B".equalsIgnoreCase(dataStr.substring(0, 4)))
                        && ("2f".equalsIgnoreCase(dataStr.substring(8, 10)) || "2F".equalsIgnoreCase(dataStr.substring(8, 10)))) {
                    //获取到第一包数据
                    accumulating = true;
                    // A single-packet command is answered by this one packet. Otherwise the rest
                    // of the reply is collected in accumulator until it is as long as the
                    // command's hex.
                    if (packetCount != 1) {
                        accumulator.append(bytesToHexCompact(data));
                        return;
                    } else {
                        logErrorTrace("测试接收数据成功。");
                        String receiveData = bytesToHexCompact(data);
                        logErrorTrace("Instruction data receive Test Success");
                        response = receiveData;
                        waiting = false;
                    }
                    return;
                } else {
                    // Any other first packet, including one shorter than five bytes, ends the wait
                    // with a null response.
                    logErrorTrace("接收数据失败。");
                    logErrorTrace("Instruction data receive Failed");
                    response = null;
                    waiting = false;
                    return;
                }
            } else if (accumulating) {
                //获取到第二包数据
                String receiveData = bytesToHexCompact(data);
                accumulator.append(receiveData);
                String receiveDataStr = accumulator.toString();
                //获取到的数据满足预期指令长度，指令完成
                if (receiveDataStr.length() < (expectedTotal)) {
                    return;
                }
                logErrorTrace("测试接收数据成功。。。");
                String accumulated = accumulator.toString();
                logErrorTrace("Instruction data receive Test Success");
                response = accumulated;
                waiting = false;
                return;
            } else {
                // Continues a length-framed reply: the same length and trailer checks run on the
                // whole buffer, and only a pass falls through to publish it.
                String receiveData = bytesToHexCompact(data);
                //获取到第多包数据
                receiveBuffer.append(receiveData);
                String receiveDataStr = receiveBuffer.toString();
                //获取到的数据满足预期指令长度，指令完成
                if (receiveDataStr.length() / 2 - 6 != expectedLength) {
                    return;
                }
                //再判断帧尾
                if (!"03".equals(receiveDataStr.substring(receiveDataStr.length() - 4, receiveDataStr.length() - 2))) {
                    return;
                }
            }

            // Reached only from the continuation branch, since every other branch returns earlier.
            response = receiveBuffer.toString();
            waiting = false;
        }

        // Drives multi-packet sends. writePacket has already advanced packetIndex, so packetIndex
        // * 20 is the offset of the next slice. Example for 45 bytes (packetCount 3): after the
        // first write packetIndex is 1 and bytes 20-39 go out. After that it is 2, and the last 5
        // bytes from offset 40 go out. After the third write no branch matches and sending stops.
        // A failed write ends the exchange with a null response.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            logErrorTrace("特征：" + characteristic.getUuid());
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logErrorTrace("onCharacteristicWrite：" + "status=" + status + ",value=" + bytesToHexCompact(characteristic.getValue()));
                PendingPacket pending = (PendingPacket) pendingSend;
                logErrorTrace("sendDataSuccess:" + packetIndex);
                if (packetCount > 1) {
                    logErrorTrace("No " + packetIndex + " instruction send success");
                    if (packetCount > packetIndex + 1) {
                        // 发送下一个完整的20字节分包
                        byte[] packet = new byte[20];
                        System.arraycopy(pending.data, packetIndex * 20, packet, 0, 20);
                        pending.connection.writePacket(packet);
                    } else if (packetCount == packetIndex + 1) {
                        // 发送剩余的最后一个分包
                        byte[] command = pending.data;
                        int offset = packetIndex * 20;
                        byte[] packet = new byte[command.length - offset];
                        System.arraycopy(command, offset, packet, 0, command.length - offset);
                        pending.connection.writePacket(packet);
                    }
                } else {
                    logErrorTrace("Instruction send success");
                }
            } else {
                logErrorTrace("Instruction send Failed");
                response = null;
                waiting = false;
            }
        }
    };

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     */
    @SuppressLint("NewApi")
    public void connectDevice(final String address) {
        // The address is stored and reconnectCount is reset even when the call then returns early
        // because a connect is already in progress.
        logErrorTrace("...................connectDevice...................");
        this.address = address;
        reconnectCount = 0;
        if (connecting) return;
        connecting = true;
        if (bluetoothAdapter == null || address == null) {
            logErrorTrace("BluetoothAdapter not initialized or unspecified address.");
            return;

        }
        logErrorTrace("BluetoothAdapter initialized and address=" + address);
        device = bluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            logErrorTrace("Device not found.  Unable to connectDevice.");

            return;
        }
        logErrorTrace(device.getName() + "===" + device.getAddress());

        logErrorTrace("Connected ble device info:API=" + Build.VERSION.SDK_INT + ",VERSION="
                + Build.VERSION.RELEASE + ",MODEL=" + Build.MODEL + ",Mac=" + address);

        // connectGatt is posted 100 ms after the timeout, on the main looper. If a gatt already
        // exists, no new connectGatt is made, and only the timeout and the state change apply.
        handler.postDelayed(connectTimeout, 10 * 1000);
        if (gatt == null) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    // From API 23 the LE transport is requested explicitly; below it, connectGatt
                    // is followed by connect(). autoConnect is false in both cases, so this is a
                    // direct connection attempt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        logDebugTrace("6.0及以上连接");
                        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    } else {
                        logDebugTrace("6.0以下连接");
                        gatt = device.connectGatt(context, false, gattCallback);
                        gatt.connect();
                    }
                }
            }, 100);
        }

        logErrorTrace("Trying to create a new connection.");
        BleGattClient.this.address = address;
        connectionState = 1;

    }

    /**
     * Static so the callback object can close the outer instance's gatt. Nulling it makes the next
     * connectDevice create a fresh connection.
     */
    public static void closeGatt(BleGattClient connection) {
        logErrorTrace("...................close...................");
        if (connection.gatt != null) {
            connection.gatt.close();
            connection.gatt = null;
        }
    }

    /**
     * Replaces the shared static handler that all instances post to. bluetoothManager is still
     * null here, so it is always fetched. If the manager or adapter is missing, bluetoothAdapter
     * stays null, and connectDevice later logs and returns.
     */
    public BleGattClient(Context context) {
        logErrorTrace("...................bleInternalInit...................");
        this.context = context;
        handler = new BleHandler(this, context.getMainLooper());
        gatt = null;
        connectionState = 0;
        // Get a reference to BluetoothAdapter through BluetoothManager.
        if (bluetoothManager == null) {

            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

            if (bluetoothManager == null) {
                logErrorTrace("Unable to bleCheckInit BluetoothManager.");
                return;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            logErrorTrace("Unable to obtain a BluetoothAdapter.");
            return;
        }

    }

    /**
     * Sends an order to the connected device.
     *
     * @param command The command to be send.
     * @return The response from the connected device.
     */

    public byte[] sendOrder(byte[] command, int timeout) {
        // Blocks the calling thread, with timeout in seconds and at least 30. The shared receive
        // state is reset before anything else, so each call starts a fresh exchange.
        logErrorTrace("...................sendOrder...................");
        if (timeout < 30) timeout = 30;

        long startTime = System.currentTimeMillis();
        waiting = true;
        response = null;//每次指令下发前都先置空
        expectedLength = 0;
        firstPacket = true;
        packetIndex = 0;
        receiveBuffer.delete(0, receiveBuffer.length());
        // Without a gatt and finished setup (state 2), nothing is written, and the just-cleared
        // response is converted and returned.
        if (gatt == null || connectionState != 2) {
            logErrorTrace("Received data return：" + response);
            return hexToBytesChecked(response);
        }
        logErrorTrace("待发送数据：" + bytesToHexCompact(command));
        //------------------------------accumulator calculate command length--------------
        accumulating = false;
        String hex = bytesToHexCompact(command);
        // Two hex chars per byte, so the accumulator completes once it holds as many bytes as the
        // command.
        expectedTotal = hex.length();
        accumulator.delete(0, accumulator.length());
        //------------------------------end accumulator calculate command length--------------
        packetCount = (command.length % 20 == 0) ? command.length / 20 : command.length / 20 + 1;

        // packetCount is the length divided by 20, rounded up: 45 bytes gives 3 and 40 gives 2.
        // onCharacteristicWrite reads this count and the pending command to send the rest.
        pendingSend = new PendingPacket(this, command);

        // Only the first slice is written here; each remaining slice follows one write callback
        // later.
        if (packetCount == 1) {
            logErrorTrace("Pending instruction length：" + command.length + ",don't need subpackage");
            writePacket(command);
        } else {
            byte[] firstPacket = new byte[20];
            logErrorTrace("Pending instruction length：" + command.length + ",need subpackage");
            System.arraycopy(command, 0, firstPacket, 0, 20);
            writePacket(firstPacket);
        }
        // Polls every 100 ms, comparing elapsed time in whole seconds. With timeout 30, the loop
        // runs until about 31 s unless waiting clears first.
        long endTime = System.currentTimeMillis();
        //获取到返回结果，或超过等待时间，退出循环
        while (waiting && (endTime - startTime) / 1000 <= timeout) {
            endTime = System.currentTimeMillis();
            SystemClock.sleep(100);
        }
        // After a timeout the result is the fixed hex string 3037 rather than null.
        if ((endTime - startTime) / 1000 > timeout) {
            response = "3037";
        }
        logErrorTrace("Received data return：" + response);
        return hexToBytesChecked(response);
    }

    /**
     * packetIndex counts the writes handed off, so the write callback uses it as the next slice
     * index. WRITE_TYPE_DEFAULT requests a write response, which triggers onCharacteristicWrite
     * and the next slice.
     */
    public final void writePacket(byte[] packet) {
        packetIndex++;

        logErrorTrace("currSend:" + packetIndex + ",data=" + bytesToHexCompact(packet));
        writeCharacteristic.setValue(packet);
        writeCharacteristic.setWriteType(
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        gatt.writeCharacteristic(writeCharacteristic);
    }
}
