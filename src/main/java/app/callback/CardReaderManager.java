/*
 * Drives a card reader over Bluetooth: it opens the connection, then sends commands for user data,
 * merchant parameters, key loading, card search, and a reboot followed by a file download. Most
 * command methods build a byte payload and hand it to the CommandManager singleton with a
 * LatchCallback wrapping a CountDownLatch. They then block the caller on that latch and read the
 * status left on a shared singleton (CardCommander, CryptoUtil or CardSearcher) before calling the
 * user's callback. Connection progress lives in BtStateManager: connect only starts from state 0
 * and sets 1, and isConnected treats 2 as connected.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import app.callback.bluetooth.BluetoothHelper;
import app.connection.BtStateManager;
import app.callback.bluetooth.ConnectCallback;
import app.bluetooth.codec.HexUtil;
import app.bluetooth.comm.BluetoothConnectThread;
import app.bluetooth.comm.BluetoothSocketManager;
import app.bluetooth.comm.CommandManager;
import app.bluetooth.comm.ConnectTimeoutTask;
import app.callback.command.CardCommander;
import app.callback.command.CommandResult;
import app.callback.command.DataCallback;
import app.callback.command.DownloadCallback;
import app.callback.command.FileSender;
import app.callback.command.LatchCallback;
import app.callback.command.UserDataCallback;
import com.cardreader.sdk.core.crypto.CryptoUtil;
import app.log.AppLogger;
import com.cardreader.sdk.core.emv.CardSearcher;
import com.cardreader.sdk.core.emv.SearchCallback;
import app.util2.LogMessages;
import app.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public class CardReaderManager {
    /**
     * Shared instance created by the first getInstance call; the Context from that first call is
     * the one kept.
     */
    public static CardReaderManager instance;
    public Context context;
    /**
     * Address handed to sendDataCommand by sendInitCommand and by the type 1 path of getUserData;
     * it starts null.
     */
    public String deviceAddress = null;

    public CardReaderManager(Context context) {
        this.context = context;
    }


    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore their context
     * argument. Returns null only when construction throws, leaving instance unset so a later call
     * can try again.
     */
    public static synchronized CardReaderManager getInstance(Context context) {
        try {
            if (instance == null) {
                instance = new CardReaderManager(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void disconnect() {
        BluetoothHelper.getInstance(context).release();
    }

    /**
     * 建立蓝牙连接
     */
    public void connect(String deviceAddress, ConnectCallback connectCallback) {
        BluetoothHelper helper = BluetoothHelper.getInstance(context);
        ConnectRequest request = new ConnectRequest(this, deviceAddress, connectCallback);
        // An active discovery receiver is unregistered and cleared so discovery results stop
        // arriving while the connect runs.
        BluetoothHelper.DiscoveryReceiver discoveryReceiver = helper.discoveryReceiver;
        if (discoveryReceiver != null) {
            helper.context.unregisterReceiver(discoveryReceiver);
            helper.discoveryReceiver = null;
        }
        // Discovery is cancelled because an ongoing Bluetooth scan slows a new connection on
        // Android.
        if (BluetoothHelper.bluetoothAdapter.isDiscovering()) {
            BluetoothHelper.bluetoothAdapter.cancelDiscovery();
        }
        BluetoothDevice remoteDevice = BluetoothHelper.bluetoothAdapter.getRemoteDevice(deviceAddress);
        // Only the idle state 0 starts a connection; while connecting or connected the call
        // returns without invoking the callback.
        if (BtStateManager.getInstance().getState() == 0) {
            BtStateManager.getInstance().setState(1);
            // Keeps the request, with its address and callback, alongside the shared connection
            // state.
            BtStateManager.getInstance().setConnectRequest(request);
            //未配对时监听配对状态变化
            if (remoteDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                helper.context.registerReceiver(helper.bondStateReceiver, filter);
            }
            BtStateManager.getInstance().setState(1);
            BluetoothSocketManager socketManager = BluetoothSocketManager.getInstance();
            // Clears the previous socket and streams and targets the new device, so a fresh
            // attempt starts without the earlier link's socket or streams.
            socketManager.socket = null;
            socketManager.inputStream = null;
            socketManager.outputStream = null;
            socketManager.device = remoteDevice;
            socketManager.reset();
            Timer timer = socketManager.timer;
            // A timer from an earlier attempt is cancelled first, so its timeout task cannot fire
            // during this attempt.
            if (timer != null) {
                timer.cancel();
                socketManager.timer = null;
            }
            //30秒连接超时
            socketManager.timer = new Timer();
            // ConnectTimeoutTask runs once after 30000 ms unless the timer is cancelled before
            // then; the connect itself runs on BluetoothConnectThread, so this method returns at
            // once.
            socketManager.timer.schedule(new ConnectTimeoutTask(socketManager), 30000);
            new BluetoothConnectThread(socketManager, remoteDevice).start();
        }
    }

    /**
     * 判断是否已经处于连接状态
     *
     * @return
     */
    public boolean isConnected() {
        // The getInstance result is discarded; only state 2 counts as connected.
        BluetoothHelper.getInstance(context);
        return BtStateManager.getInstance().getState() == 2;
    }

    /**
     * 发送初始化命令
     */
    public void sendInitCommand(DataCallback dataCallback) {
        // Sends the four bytes 01 02 03 04; the reply goes to dataCallback.
        CardCommander.getInstance().
                sendDataCommand(dataCallback, deviceAddress, AppUtils.hexStringToBytes("01020304"));
    }

    /**
     * 获取用户信息
     */
    public void getUserData(final int type, final UserDataCallback callback, int timeout) {
        // Types 0 and 2 read with readUserData and join two length-prefixed parts into one string;
        // type 1 sends command 03 through the asynchronous path; any other type does nothing and
        // never calls back.
        CardCommander commander = CardCommander.getInstance();
        if (type == 0) {
            CommandResult response = commander.readUserData(new byte[]{9, 10}, timeout);
            //解析出两段数据: 长度 + 内容
            if (response.isSuccess) {
                byte[] responseData = response.data;
                // A malformed reply ends with error 97 instead of an out-of-range copy.
                if (!isWellFormedUserData(responseData)) {
                    callback.onError(97, AppUtils.getCardErrorMessage((byte) 97));
                    return;
                }
                // Byte 1 is the first length, the first part starts at byte 2, the second length
                // sits at len1 + 3 and the second part at len1 + 4. Example: reply [x, 2, 'A',
                // 'B', y, 1, 'C'] gives "AB" + "C" = "ABC"; bytes 0 and 4 are skipped.
                int varLen1 = responseData[1];
                byte[] data9F56Data = new byte[varLen1];
                System.arraycopy(responseData, 2, data9F56Data, 0, varLen1);
                int varLen2 = responseData[varLen1 + 1 + 2];
                byte[] data9F57Data = new byte[varLen2];
                System.arraycopy(responseData, 2 + 1 + varLen1 + 1, data9F57Data, 0, varLen2);
                // Both parts are decoded with the platform default charset.
                String userData = new String(data9F56Data) + new String(data9F57Data);
                callback.onGetUserDataSucc(userData);
            } else {
                callback.onError(response.errorCode, AppUtils.getCardErrorMessage(response.errorCode));
            }
        } else if (type == 2) {
            CardCommander.getInstance();
            CommandResult response = commander.readUserData(new byte[]{1, 11}, timeout);
            //解析出两段数据: 长度 + 内容
            if (response.isSuccess) {
                byte[] responseData = response.data;
                if (!isWellFormedUserData(responseData)) {
                    callback.onError(97, AppUtils.getCardErrorMessage((byte) 97));
                    return;
                }
                // Same layout as type 0: second length at len1 + 3, second part from len1 + 4.
                int varLen1 = responseData[1];
                byte[] data57Data = new byte[varLen1];
                System.arraycopy(responseData, 2, data57Data, 0, varLen1);

                int varLen2 = responseData[varLen1 + 1 + 2];
                byte[] data5F20Data = new byte[varLen2];
                System.arraycopy(responseData, 2 + varLen1 + 1 + 1, data5F20Data, 0, varLen2);

                String userData = new String(data57Data) + new String(data5F20Data);
                callback.onGetUserDataSucc(userData);
            } else {
                callback.onError(response.errorCode, AppUtils.getCardErrorMessage(response.errorCode));
            }
        } else if (type == 1) {
            byte[] commandData = AppUtils.hexStringToBytes("03");
            // The adapter turns the raw reply bytes into the string passed to onGetUserDataSucc.
            DataCallback dataCallback = new ConnectCallbackAdapter(this, callback);
            commander.sendDataCommand(dataCallback, deviceAddress, commandData);
        }
    }

    /**
     * Checks that both length-prefixed parts of a getUserData reply fit in the array. Length bytes
     * are signed, so a value of 0x80 or more reads negative and is rejected. Example: len1 = 2
     * needs at least 6 bytes to reach the second length at index 5, and a second length of 3 then
     * needs 9.
     */
    private static boolean isWellFormedUserData(byte[] data) {
        if (data == null || data.length < 2) {
            return false;
        }
        int len1 = data[1];
        if (len1 < 0 || data.length < len1 + 4) {
            return false;
        }
        int len2 = data[len1 + 3];
        return len2 >= 0 && data.length >= len1 + 4 + len2;
    }

    /**
     * 设置信息
     * type 0：0x09；1：0x0A；2：0x01；3：0x0B
     */
    public void setMerchantParams(int type, String userData, final StatusCallback statusCoder, int timeout) {
        // Unknown types fall through to session byte 0x00.
        byte session;
        if (type == 0) {
            session = 0x09;
        } else if (type == 1) {
            session = 0x0A;
        } else if (type == 2) {
            session = 0x01;
        } else if (type == 3) {
            session = 0x0B;
        } else {
            session = 0x00;
        }
        CardCommander commander = CardCommander.getInstance();
        // The limit counts encoded bytes (default charset), not characters, so the length fits in
        // one byte; null or more than 20 bytes reports 97 without sending anything.
        if ((userData == null) || (userData.getBytes().length > 20)) {
            statusCoder.onError(97, AppUtils.getCardErrorMessage((byte) 97));
            return;
        }
        byte[] temp = userData.getBytes();
        int commandLength = temp.length + 1 + 1;
        // Example: type 0 with "AB" builds [0x09, 0x02, 'A', 'B'], commandLength 4.
        byte[] commandData = new byte[commandLength];//session + payload_length + payload
        commandData[0] = session;
        commandData[1] = (byte) temp.length;
        System.arraycopy(temp, 0, commandData, 2, temp.length);
        AppLogger.debug("a", LogMessages.newBuilderWith("setMerParams tlvData = ").append(AppUtils.bytesToHexString(commandData)).toString());
        // -1 selects the default of 8; any other value passes through unchanged.
        int commandTimeout = timeout == -1 ? 8 : timeout;
        CountDownLatch latch = new CountDownLatch(1);
        CommandManager.getInstance().send(commandTimeout, (byte) -95, (byte) 32, (byte) commandLength, commandData,
                new LatchCallback(commander, latch));
        try {
            // Blocks the calling thread until the latch is released; if interrupted, the status is
            // still read in whatever state it holds.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The result is read from the status field of the shared CardCommander that the
        // LatchCallback was given.
        byte status = commander.status;
        if (status == 0) {
            statusCoder.onSuccess();
        } else {
            statusCoder.onError(status, AppUtils.getCardErrorMessage(status));
        }
    }

    /**
     * 导入密钥
     * keyType: 0：主密钥；4，5，6：工作密钥
     */
    public void loadEncryptKeys(byte keyType, byte[] key, byte[] checkValue, final StatusCallback statusCoder) {
        CryptoUtil util = CryptoUtil.getInstance();
        //paramenter check
        if ((keyType != 0 && keyType != 4 && keyType != 5 && keyType != 6)
                || key == null || checkValue == null) {
            statusCoder.onError(97, AppUtils.getCardErrorMessage((byte) 97));
            return;
        }

        if ((key.length != 8 && key.length != 16) || (checkValue.length != 4)) {
            statusCoder.onError(97, AppUtils.getCardErrorMessage((byte) 97));
            return;
        }
        int lengthData = key.length;
        //16字节密钥后8字节全为0时按8字节处理
        if (key.length == 16) {
            int i;
            for (i = 8; i < 16; ++i) {
                if (key[i] != 0x00) {
                    break;
                }
            }
            lengthData = i == 16 ? 8 : 16;
        }
        byte status;
        if (keyType == 0) {
            AppLogger.debug("a",
                    LogMessages.newBuilderWithIntStringIntString("loadEncryptMainkey(), tekKeyId: ", 0, "; keyId: ", 0, "; keyLength: ")
                            .append(String.valueOf(key.length)).append("; checkValue: ").append(HexUtil.toHex(checkValue))
                            .toString());
            // Master-key layout: three zero bytes, key length, key, check length, check value,
            // then 3 and 0. A 16-byte key gives 16 + 4 + 4 + 1 + 2 = 27 bytes, with the check
            // length at index 20 and the trailing 3 at index 25.
            int dataLength = key.length + 4 + checkValue.length + 1 + 2;
            byte[] data = new byte[dataLength];
            data[0] = 0;
            data[1] = 0;
            data[2] = 0;
            data[3] = (byte) key.length;
            System.arraycopy(key, 0, data, 4, key.length);
            data[key.length + 4] = (byte) checkValue.length;
            System.arraycopy(checkValue, 0, data, key.length + 4 + 1, checkValue.length);
            data[key.length + 4 + 1 + checkValue.length] = 3;
            data[key.length + 4 + 1 + checkValue.length + 1] = 0;
            CountDownLatch latch = new CountDownLatch(1);
            CommandManager.getInstance().send(8, (byte) -95, (byte) 15, (byte) dataLength, data,
                    new LatchCallback(util, latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Status is read from the shared CryptoUtil that the LatchCallback was built with.
            status = util.status;
        } else {
            int checkLength = checkValue.length;
            // Work-key layout: two zero bytes, keyType, key length, the key's first lengthData
            // bytes, check length, check value. An 8-byte or trimmed 16-byte key gives 8 + 4 + 1 +
            // 4 = 17 bytes, with the check length at index 12.
            int dataLength = lengthData + 4 + 1 + checkLength;
            byte[] data = new byte[dataLength];
            data[0] = (byte) 0;
            data[1] = (byte) 0;
            data[2] = keyType;
            data[3] = (byte) lengthData;
            System.arraycopy(key, 0, data, 4, lengthData);
            int checkOffset = lengthData + 3 + 1;
            data[checkOffset] = (byte) checkLength;
            System.arraycopy(checkValue, 0, data, checkOffset + 1, checkLength);
            AppLogger.debug("a", LogMessages.newBuilderWith("loadEncryptWorkKeys dataLength = ").append(String.valueOf(dataLength)).toString());
            CountDownLatch latch = new CountDownLatch(1);
            // Work keys use command bytes 98 and 33, where the master key uses -95 and 15.
            CommandManager.getInstance().send(8, (byte) 98, (byte) 33, (byte) dataLength, data,
                    new LatchCallback(util, latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            status = util.status;
        }
        if (status == 0) {
            statusCoder.onSuccess();
        } else {
            statusCoder.onError(status, AppUtils.getCardErrorMessage(status));
        }

    }

    /**
     * 搜索卡
     *
     * @param channel          寻卡方式 1：磁条 2：IC 4：非接
     * @param amount           金额
     * @param onlineTransFlow  是否走联机流程
     * @param timer            超时时间，小于等于0时为60
     * @param searchResultCallback 结果回调
     */
    public void searchCard(final byte channel, final int amount, final boolean onlineTransFlow, final int timer,
                           final SearchCallback searchResultCallback) {
        CardSearcher searcher = CardSearcher.getInstance();
        CardCommander.getInstance();
        // Timer values of zero or below become 60.
        int searchTimeout = timer <= 0 ? 60 : timer;
        // Bit 0x80 is set on top of the channel bits; example: channel 7 (all three methods) gives
        // mode 0x87.
        int mode = channel | 0x80;
        SearchCardHandler handler = new SearchCardHandler(this, searchResultCallback, amount, channel, onlineTransFlow, timer);
        // Buffer layout: mode at 0, search timeout at 1 to 4, a zero at 5, amount at 6 to 9, the
        // constant 700 at 10 to 13, and the online flag at 14 (1 for online, else 0). Each int
        // goes through AppUtils.intToBytes.
        byte[] dataBuff = new byte[15];
        Arrays.fill(dataBuff, (byte) 0);
        dataBuff[0] = (byte) mode;
        System.arraycopy(AppUtils.intToBytes(searchTimeout), 0, dataBuff, 1, 4);
        dataBuff[5] = (byte) 0;
        System.arraycopy(AppUtils.intToBytes(amount), 0, dataBuff, 6, 4);
        System.arraycopy(AppUtils.intToBytes(700), 0, dataBuff, 10, 4);
        if (onlineTransFlow) {
            dataBuff[14] = 1;
        }
        CountDownLatch latch = new CountDownLatch(1);
        AppLogger.debug("a", LogMessages.newBuilderWith("searchCard dataBuff == ").append(HexUtil.toHex(dataBuff)).toString());
        CommandManager.getInstance().sendAsync(60, (byte) -79, (byte) 1, (byte) 15, dataBuff,
                new LatchCallback(searcher, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The status comes from the shared CardSearcher: -63, -64 and -62 report a detected card
        // of method 4, 2 and 1 to the handler.
        byte status = searcher.status;
        if (status == -63) {
            handler.onCardDetected((byte) 4);
        } else if (status == -64) {
            handler.onCardDetected((byte) 2);
        } else if (status == -62) {
            handler.onCardDetected((byte) 1);
        } else {
            String errorMsg = AppUtils.getCardErrorMessage(status);
            // Masking with 6 keeps IC (2) and contactless (4) and drops magstripe (1); example:
            // channel 7 retries with 6. The retry reuses the caller's original timer, so a value
            // of zero or below again defaults to 60.
            if (status == -58) {
                //去掉磁条方式后重新寻卡
                handler.manager.searchCard((byte) (handler.channel & 6), handler.amount, handler.onlineTransFlow,
                        handler.timer, handler.callback);
            } else {
                // The status is passed as an unsigned value, so for example -1 reports 255.
                handler.callback.onError(status & 0xFF, errorMsg);
            }
        }
    }


    /**
     * @param filePath 下载文件路径
     * @param callback 结果回调
     * @brief 设备重启
     */
    public void rebootAndUpdate(final String filePath, final DownloadCallback callback) {
        CardCommander commander = CardCommander.getInstance();
        AppLogger.debug("a", "reboot, mode = 2");
        byte[] mode = {0x02};
        CountDownLatch latch = new CountDownLatch(1);
        // Sends the single mode byte 2, blocks until the latch is released, then reads status and
        // response from the shared CardCommander.
        CommandManager.getInstance().send(8, (byte) 108, (byte) 10, (byte) 1, mode,
                new LatchCallback(commander, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte status = commander.status;

        // With status 0, a first response byte of 1 starts the download. An empty reply or any other
        // first byte reports -1. Status 100 also starts the download.
        if (status == 0) {
            byte[] responseData = commander.response;
            if ((responseData == null) || (responseData.length == 0)) {
                callback.onDownloadError(-1);
            } else {
                if (responseData[0] == 0x00) {
                    callback.onDownloadError(-1);
                } else if (responseData[0] == 0x01) {
                    downloadFile(this, filePath, callback);
                } else {
                    callback.onDownloadError(-1);
                }
            }
        } else {
            if (status == 100) {
                downloadFile(this, filePath, callback);
            } else {
                callback.onDownloadError(status);
            }
        }
    }

    /**
     * 下载文件
     *
     * @param filePath 下载文件名称
     * @param callback 下载结果回调
     */
    public static void downloadFile(CardReaderManager reader, final String filePath, final DownloadCallback callback) {
        // Waits six seconds on the calling thread before touching the link; an interrupt reports
        // -1 and stops.
        try {
            Thread.sleep(6000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            callback.onDownloadError(-1);
            return;
        }

        File updateFile = new File(filePath);
        BluetoothSocketManager socketManager = BluetoothSocketManager.getInstance();
        DownloadRetry retry = new DownloadRetry(reader, callback);
        // With no remembered device, nothing is sent and the outcome goes to DownloadRetry with
        // code 64.
        if (socketManager.device == null) {
            retry.retryDownload((byte) 64);
        } else {
            //未连接时先重新连接
            if (BtStateManager.getInstance().getState() != 2) {
                // When the state is not 2, reconnects with the standard Serial Port Profile UUID.
                socketManager.connect(socketManager.device, "00001101-0000-1000-8000-00805F9B34FB");
            }
            FileSender fileSender = FileSender.getInstance();
            // The send runs on its own thread with retry handed to it, and this method returns
            // without waiting.
            fileSender.new SendThread(updateFile, retry).start();
        }
    }

}
