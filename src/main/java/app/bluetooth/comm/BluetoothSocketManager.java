/*
 * Owns the one RFCOMM link to the device and writes framed commands over it. connect opens the
 * socket, takes its streams, sets BtStateManager to 2 and starts a BluetoothReceiveThread.
 * sendData and sendDataAsync reconnect first when the state is not 2, file the callback under a
 * key made from frame bytes 4 and 5, and write the frame in chunks. sendData then blocks on a
 * latch until completeRequest or disconnect counts it down; sendDataAsync returns once the last
 * chunk is written. disconnect tears the link down, hands every pending callback an empty array
 * and reports -13 to the connect request.
 */
package app.bluetooth.comm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.bluetooth.codec.HexUtil;
import app.connection.BtStateManager;
import app.connection.ConnectionHolder;
import app.log.AppLogger;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BluetoothSocketManager {
    /**
     * Created eagerly; getInstance builds a new one only if this field has been set to null.
     */
    public static BluetoothSocketManager instance = new BluetoothSocketManager();
    public BluetoothDevice device = null;//蓝牙设备
    public OutputStream outputStream = null;//蓝牙发送流
    public BluetoothSocket socket = null;//蓝牙原始
    public InputStream inputStream = null;//蓝牙读取流
    /**
     * Keyed by the hex of frame bytes 4 and 5, so a later send with the same pair replaces the
     * earlier callback; created lazily on the first send, so it may be null before that.
     */
    public ConcurrentHashMap<String, DataCallback> pendingCallbacks = null;//消息回调

    //模式：0 同步，1 异步
    public int mode = 0;

    /**
     * Guards mode, currentKey and latch between the sending thread and completeRequest.
     */
    public final Object lock = new Object();
    public String currentKey;
    /**
     * Holds a fresh count of one while sendData waits for a reply, and is null otherwise.
     */
    public CountDownLatch latch;
    /**
     * disconnect cancels and clears it; ConnectTimeoutTask cancels it through this field, so it
     * must be set before that task runs.
     */
    public Timer timer;

    public static synchronized BluetoothSocketManager getInstance() {
        if (instance == null) {
            instance = new BluetoothSocketManager();
        }
        return instance;
    }

    public void sendData(byte[] data, DataCallback callback) {
        AppLogger.d("MposBluetoothSocket", "MposBluetoothSocket----sendData----------");
        if (BtStateManager.getInstance().getState() != 2) { //蓝牙未连接
            int count = 30;
            // Makes up to 31 connect attempts (count 30 down to 0), with a 200 ms sleep after each
            // failure, about 6 s in all; an interrupted sleep leaves the count unchanged.
            while (count >= 0 && !connect(device, "00001101-0000-1000-8000-00805F9B34FB")) {
                try {
                    Thread.sleep(200);
                    count = count - 1;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Success is judged by the shared state, not by the loop's result; a failure hands the
            // callback an empty array.
            if (BtStateManager.getInstance().getState() != 2) {
                AppLogger.d("MposBT_BluetoothSocket", "---重连蓝牙失败---------");
                callback.onData(new byte[0]);
                return;
            }
        }
        // An empty frame or a missing stream also ends with an empty array, but only when a
        // callback was given.
        if (data.length <= 0 || outputStream == null) {
            if (callback != null) {
                AppLogger.e("MposBT_BluetoothSocket", "sendData() data is null or OutputStream is null");
                callback.onData(new byte[0]);
            }
            return;
        }
        try {
            final String key;
            if (pendingCallbacks == null) {
                pendingCallbacks = new ConcurrentHashMap<String, DataCallback>();
            }
            // Needs a frame of at least 6 bytes; bytes 4 and 5 are the positions ResponseHandler
            // reads as cmd and sub in a reply, and CommandTimeoutTask builds its completeRequest
            // key from the same pair.
            key = HexUtil.bytesToHex(new byte[]{data[4], data[5]});
            pendingCallbacks.put(key, callback);

            // The latch is set up under the lock before any byte is written, so a reply that
            // arrives during the write can already release it.
            synchronized (lock) {
                mode = 0;
                currentKey = key;
                latch = new CountDownLatch(1);
            }

            int sentLen = 0;
            AppLogger.d("MposBT_BluetoothSocket", "sendData() start! send data: " + AppUtils.bytesToHexSlice(data, 0, data.length));
            while (sentLen < data.length) {
                // Writes at most 2048 bytes at a time and pauses 30 ms after each write, using a
                // latch that is never counted down; a 5000-byte frame goes out as 2048, 2048 and
                // 904 bytes.
                int send = data.length - sentLen > 2048 ? 2048 : data.length - sentLen;
                AppLogger.d("MposBT_BluetoothSocket", "---- send to POS-->>>>>>: " + AppUtils.bytesToHexSlice(data, sentLen, send));
                outputStream.write(data, sentLen, send);
                sentLen += send;
                CountDownLatch countDownLatch = new CountDownLatch(1);
                try {
                    countDownLatch.await(30, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Waits with no time limit until the latch is counted down, as completeRequest and
                // disconnect do.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AppLogger.i("MposBT_BluetoothSocket", "sendData() send data runnable end!");
            // Cleared afterwards, so a late completeRequest finds no latch to release.
            synchronized (lock) {
                latch = null;
                currentKey = null;
            }

        } catch (IOException e) {
            if (BtStateManager.getInstance().getState() != 0) {
                disconnect();
            }
            AppLogger.e("MposBT_BluetoothSocket", "-----\u84dd\u7259\u53d1\u9001\u5f02\u5e38\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
        }
    }

    /**
     * Uses the same reconnect, key and chunked write as sendData, but sets mode 1 and creates no
     * latch.
     */
    public void sendDataAsync(byte[] data, DataCallback callback) {
        AppLogger.d("MposBluetoothSocket", "MposBluetoothSocket----sendDataAsync----------");
        if (BtStateManager.getInstance().getState() != 2) { //蓝牙未连接
            int count = 30;
            while (count >= 0 && !connect(device, "00001101-0000-1000-8000-00805F9B34FB")) {
                try {
                    Thread.sleep(200);
                    count = count - 1;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (BtStateManager.getInstance().getState() != 2) {
                AppLogger.d("MposBT_BluetoothSocket", "---重连蓝牙失败---------");
                callback.onData(new byte[0]);
                return;
            }
        }
        if (data.length <= 0 || outputStream == null) {
            if (callback != null) {
                callback.onData(new byte[0]);
            }
            return;
        }
        try {
            final String key;
            AppLogger.d("MposBT_BluetoothSocket", "all send data: " + AppUtils.bytesToHexSlice(data, 0, data.length));
            if (pendingCallbacks == null) {
                pendingCallbacks = new ConcurrentHashMap<String, DataCallback>();
            }
            key = HexUtil.bytesToHex(new byte[]{data[4], data[5]});
            pendingCallbacks.put(key, callback);

            synchronized (lock) {
                mode = 1;
            }

            int sentLen = 0;
            while (sentLen < data.length) {
                int send = data.length - sentLen > 2048 ? 2048 : data.length - sentLen;
                AppLogger.d("MposBT_BluetoothSocket", "---- send to POS-->>>>>>: " + AppUtils.bytesToHexSlice(data, sentLen, send));
                outputStream.write(data, sentLen, send);
                sentLen += send;
                CountDownLatch countDownLatch = new CountDownLatch(1);
                try {
                    countDownLatch.await(30, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            if (BtStateManager.getInstance().getState() != 0) {
                disconnect();
            }
            AppLogger.e("MposBT_BluetoothSocket", "-----\u84dd\u7259\u53d1\u9001\u5f02\u5e38\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
        }
    }

    /**
     * Always returns true. The steps run in order: the state drops to 0, a waiting sendData is
     * released, the streams and the socket are closed, every pending callback gets an empty array,
     * and the connect request's callback receives -13.
     */
    public boolean disconnect() {
        AppLogger.d("MposBT_BluetoothSocket", "Bluetooth disConnect!");
        BtStateManager.getInstance().setState(0);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (latch != null && latch.getCount() > 0) {
            latch.countDown();
        }
        if (socket != null) {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cancelPending();
        ConnectionHolder.getInstance().connection = null;
        BtStateManager.getInstance().getConnectRequest().callback.onError(-13, AppUtils.getCardErrorMessage((byte) -13));
        return true;
    }

    /**
     * A ResponseHandler that receives this empty array finds no frame and reports 65, unless its
     * task has already returned.
     */
    public final void cancelPending() {
        if (pendingCallbacks != null) {
            for (Map.Entry<String, DataCallback> entry : pendingCallbacks.entrySet()) {
                if (entry != null) {
                    entry.getValue().onData(new byte[0]);
                }
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * The latch is counted down whatever the key; the key only picks which callback to drop.
     */
    public void completeRequest(String key) {
        synchronized (lock) {
            // 解除同步调用中的阻塞
            if (latch != null && latch.getCount() > 0) {
                latch.countDown();
            }
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.remove(key);
        }
    }

    /**
     * Sets state 1 and puts a new insecure RFCOMM socket for uuid in place of any earlier one,
     * then blocks in connect(). On success it takes both streams, sets state 2, starts a receive
     * thread for this manager and returns true. Any IOException closes the new socket, sets state
     * 0 and returns false.
     */
    public boolean connect(BluetoothDevice bluetoothDevice, String uuid) {
        AppLogger.d("MposBT_BluetoothSocket","----ble---reConnect--------");
        BtStateManager.getInstance().setState(1);
        BluetoothSocket newSocket;
        try {
            newSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(UUID.fromString(uuid));
            // The earlier socket is closed before the new one connects, so a failed attempt leaves
            // no earlier link open.
            if (socket != null && socket != newSocket) {
                try {
                    socket.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            socket = newSocket;
        } catch (IOException e) {
            AppLogger.e("MposBT_BluetoothSocket","-----重链接异常 1------" + e.getMessage());
            BtStateManager.getInstance().setState(0);
            return false;
        }
        if (newSocket == null) {
            BtStateManager.getInstance().setState(0);
            return false;
        }
        try {
            newSocket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            BtStateManager.getInstance().setState(2);
            new BluetoothReceiveThread(this).start();
            BtStateManager.getInstance().setState(2);
            return true;
        } catch (IOException e) {
            AppLogger.e("MposBT_BluetoothSocket","-----重链接异常 2------" + e.getMessage());
            try {
                newSocket.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            BtStateManager.getInstance().setState(0);
            return false;
        }
     }

    /** Forgets the callbacks and the pending reply of an earlier link. */
    public void reset() {
        // Unlike disconnect, this neither closes the socket nor calls the callbacks it drops.
        synchronized (lock) {
            mode = 0;
            currentKey = null;
            latch = null;
        }
        if (pendingCallbacks != null) {
            pendingCallbacks.clear();
        }
    }
}
