/*
 * Drives a Bluetooth card terminal through the vendor Controler API and reports outcomes to one
 * shared PosListener. Each public method of MFPosManager runs synchronously on the caller's
 * thread. It delegates to the inner LongTask, which talks to the terminal, and fires its success
 * callback only when LongTask returns a usable result; LongTask itself reports most failures
 * through onError with a numeric code. Scanning works differently: scanBlueDevice starts Android
 * discovery, the registered BluetoothReceiver forwards each found device on the main thread, and a
 * delayed Runnable ends the scan. The instance and listener are static, so sharedInstance builds
 * the manager once and later calls only swap the listener.
 */
package com.mf.mpos.zfzf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.CommEnum.COMMRET;
import com.mf.mpos.pub.CommEnum.CONNECTMODE;
import com.mf.mpos.pub.CommEnum.ICAIDACTION;
import com.mf.mpos.pub.CommEnum.ICPUBLICKEYACTION;
import com.mf.mpos.pub.CommEnum.KEYINDEX;
import com.mf.mpos.pub.CommEnum.MACALG;
import com.mf.mpos.pub.CommEnum.MAINKEYENCRYPT;
import com.mf.mpos.pub.CommEnum.MAINKEYTYPE;
import com.mf.mpos.pub.CommEnum.WORKKEYTYPE;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.Controler.IControlerListener;
import com.mf.mpos.pub.IUpdatePosProc;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.GetDeviceParamsResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.SetDeviceParamsResult;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yj.ApiExecutorService;

import com.dorvafen.messaging.MessageComm;

import sdk.pos.message.MessageRequest;
import sdk.pos.message.MessageResponse;
import sdk.pos.listener.PosListener;
import sdk.pos.model.CardInfo;
import sdk.pos.model.CardReadRequest;
import sdk.pos.model.DeviceInfo;
import sdk.pos.model.IcCardData;
import sdk.pos.model.KeyboardInput;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class MFPosManager {

    public static final String TAG = "MFPosManager";
    public Handler mainhandler = null;
    /**
     * Value that getCardNumber hands straight to onCardNumber.
     */
    public String span = "";
    /**
     * Built around its own LongTask rather than lt, with the main handler attached after
     * construction; the public methods of this class call lt directly.
     */
    public final ApiExecutorService apr;
    public final LongTask lt;
    /**
     * Process-wide instance created lazily by sharedInstance.
     */
    public static MFPosManager pos;
    /**
     * Static, so every instance and the Controler unplug handler share one listener; whichever
     * caller of sharedInstance came last receives all callbacks.
     */
    public static PosListener mlistener;
    public final Context mcontext;
    public BluetoothReceiver br;
    /**
     * Set when scanBlueDevice had to switch the adapter on, read by BluetoothReceiver when the
     * adapter reports STATE_ON, and cleared there or by stopScan; volatile because writer and
     * reader may run on different threads.
     */
    private volatile boolean pendingDiscovery = false;
    /**
     * Last delayed stopScan task, kept so the next scan can cancel it before posting its own.
     */
    private Runnable scanTimeout;


    /**
     * Initialises the vendor layer in Bluetooth mode, registers the broadcast receiver, then
     * builds the main-thread handler used for found-device callbacks and scan timeouts.
     */
    public MFPosManager(Context context, final PosListener listener) {
        // Controler.Init is a static call, so this set-up applies to the vendor layer for the
        // whole process, not only to this instance.
        Controler.Init(context, CONNECTMODE.BLUETOOTH, 0x10);

        this.mcontext = context;
        mlistener = listener;
        registerReceiver();

        // Runnables posted here run on the UI thread whatever thread called the posting method.
        mainhandler = new Handler(context.getMainLooper());
        apr = new ApiExecutorService(new LongTask(), context);
        apr.handler = mainhandler;
        lt = new LongTask();

        // This replaces Controler's single static listener. The unplug handler calls the current
        // static listener, including one set later through sharedInstance.
        Controler.listener = new IControlerListener() {

            @Override
            public void device_Plugin(String arg0) {
                Log.i(TAG, "listener device_Plugin " + arg0);
            }

            @Override
            public void device_Plugout(String arg0) {
                Log.i(TAG, "listener device_Plugout " + arg0);
                mlistener.onDisconnected();
            }
        };
    }

    /**
     * Registers on the application context so the receiver is tied to the app rather than to the
     * Context handed in, and pairs with unregisterReceiver below; a failure is only printed and
     * leaves br unregistered.
     */
    private void registerReceiver() {
        try {
            br = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);// 发现新设备时的广播
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);// 断开蓝牙连接时的广播
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mcontext.getApplicationContext().registerReceiver(br, filter);// 注册蓝牙监听广播
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call's context is used; later calls keep the existing instance and just
     * replace the static listener, which redirects every callback of the already-built manager,
     * including the unplug notice.
     */
    public static MFPosManager sharedInstance(Context context, PosListener mlistener) {
        if (pos == null) {
            pos = new MFPosManager(context, mlistener);
        }
        MFPosManager.mlistener = mlistener;
        return pos;
    }

    /* @formatter:off */

    /*
     * Method: addAid
     * Parameter: 1) Application identifier (AID) of IC card payment
     * callback: mlistener.onAidAdded()
     */
    /* @formatter:on */
    public void addAid(final String AID) {
        // lt.addAid has already sent onError with code 9 on failure, so only success is reported
        // here.
        if (lt.addAid(AID)) {
            mlistener.onAidAdded();
        }
    }

    /* @formatter:off */

    /*
     * Method: addRid
     * Parameter: 1) Registered application provider identifier (RID)
     * callback: mlistener.onRidAdded()
     */
    /* @formatter:on */
    public void addRid(final String RID) {
        if (lt.addRid(RID)) {
            mlistener.onRidAdded();
        }
    }

    /* @formatter:off */

    /*
     * Method: calculateMac
     * Parameter: 1) Original text of MAC calculation
     * callback: mlistener.onMacCalculated(mac)
     */
    /* @formatter:on */
    public void calculateMac(final String originalText) {
        // null means lt already reported code 18 through onError.
        String mac = lt.calculateMac(originalText);
        if (mac != null) {
            mlistener.onMacCalculated(mac);
        }
    }

    /* @formatter:off */

    /*
     * Method: cancelTrade 
     * Parameter: 1) None
     * callback: mlistener.onTradeCancelled()
     */
    /* @formatter:on */
    public void cancelTrade() {
        // Cancels any pending exchange with the terminal and then reports cancellation
        // unconditionally, whether or not anything was in progress.
        Controler.CancelComm();
        mlistener.onTradeCancelled();
    }

    /* @formatter:off */

    /*
     * Method: connectBluetoothDevice
     * Parameter: 1) Mac address of bluetooth device to be connected
     *            format: XX:XX:XX:XX:XX:XX
     * callback: mlistener.onConnected()  mlistener.onError(2, "Connected device error")
     */
    /* @formatter:on */
    public void connectBluetoothDevice(final String macAddress) {
        // lt stops discovery first and then connects; the outcome is read back from
        // Controler.posConnected rather than from connectPos, and a failed link becomes error 2.
        lt.connectBluetoothDevice(macAddress);
        if (Controler.posConnected()) {
            mlistener.onConnected();
        } else {
            mlistener.onError(2, "Connected device error");
        }
    }

    /* @formatter:off */

    /*
     * Method: disconnectDevice
     * Parameter: 1) None
     * callback: mlistener.onDisconnected()
     */
    /* @formatter:on */
    public void disconnectDevice() {
        // The callback fires right after the disconnect request, whatever its outcome.
        lt.disconnectDevice();
        mlistener.onDisconnected();
    }

    /* @formatter:off */

    /*
     * Method: displayTextOnScreen
     * Parameter: 1) Display line (optional value 1-3)
     *            2) Displayed text
     * callback:
     */
    /* @formatter:on */
    public void displayTextOnScreen(final int lineIndex, final String displayText) {
    }

    /* @formatter:off */

    /*
     * Method: generateQRCode
     * Parameter: 1) Display line (optional value: 1-3)
     *            2) Qr code content
     * callback: mlistener.onQRCodeGenerated()
     */
    /* @formatter:on */
    public void generateQRCode(final int lineIndex, final String qrCode) {
        if (lt.generateQRCode(lineIndex, qrCode)) {
            mlistener.onQRCodeGenerated();
        }
    }

    /* @formatter:off */

    /*
     * Method: getCardNumber
     * Parameter: 1) Card type (reference CardType):
     *                  1：magnetic
     *                  2：IC
     *                  3：contactless
     * callback: mlistener.onCardNumber(span)
     */
    /* @formatter:on */
    public void getCardNumber(final int cardType) {
        // Reports the span field directly, without any exchange with the terminal.
        mlistener.onCardNumber(span);
    }

    /* @formatter:off */

    /*
     * Method: getCurrentBatteryStatus
     * Parameter: 1) None
     * callback: mlistener.onBatteryStatus(batteryStatus)
     */
    /* @formatter:on */
    public void getCurrentBatteryStatus() {
        // Unlike most calls here, the callback fires on every outcome, carrying true only when the
        // terminal's btype exceeds 2.
        boolean batteryStatus = lt.getCurrentBatteryStatus();
        mlistener.onBatteryStatus(batteryStatus);
    }

    /* @formatter:off */

    /*
     * Method: getDeviceInfo
     * Parameter: 1) None
     * callback: mlistener.onDeviceInfo(deviceInfo)
     */
    /* @formatter:on */
    public void getDeviceInfo() {
        // null means lt already reported error 5.
        DeviceInfo deviceInfo = lt.getDeviceInfo();
        if (deviceInfo != null) {
            mlistener.onDeviceInfo(deviceInfo);
        }
    }

    /* @formatter:off */

    /*
     * Method: getInputInfoFromKB
     * Parameter: 1) Keyboard input object KeyboardInput（reference KeyboardInput）
     * callback: mlistener.onInputInfo(keyinfo)
     */
    /* @formatter:on */
    public void getInputInfoFromKB(final KeyboardInput param) {
        // A null or empty string suppresses the callback, and nothing is sent to onError from here
        // in that case.
        String keyinfo = lt.getInputInfoFromKB(param);
        if (keyinfo != null && keyinfo.length() > 0) {
            mlistener.onInputInfo(keyinfo);
        }
    }

    /* @formatter:off */

    /*
     * Method: getTransactionInfo
     * Parameter: 1) None
     * callback: mlistener.onTransactionInfo(transactionInfo)
     */
    /* @formatter:on */
    public void getTransactionInfo() {
        // LongTask fires onTransactionInfo itself on success, or onError with code 22, so its
        // returned string is not needed here.
        lt.getTransactionInfo();
    }

    /* @formatter:off */

    /*
     * Method: getTransportSessionKey
     * Parameter: 1) Server public key (hex string)
     * callback: mlistener.onTransportSessionKey(transportSessionKey)
     */
    /* @formatter:on */
    public void getTransportSessionKey(final String serverPublicKey) {
        String transportSessionKey = lt.getTransportSessionKey(serverPublicKey);
        // lt returns "" rather than null on every failure path, so this check cannot throw and it
        // suppresses the callback after onError code 6 or 14.
        if (transportSessionKey.length() > 0) {
            mlistener.onTransportSessionKey(transportSessionKey);
        }
    }

    /* @formatter:off */

    /*
     * Method: icCardWriteback
     * Parameter: 1) Card writeback data IcCardData (reference IcCardData)  
     * callback: mlistener.onWritebackResult(writebackResult)
     */
    /* @formatter:on */
    public void icCardWriteback(final IcCardData cardData) {
        boolean writebackResult = lt.icCardWriteback(cardData);
        // Only a true result is forwarded; false produces no callback from this method.
        if (writebackResult) {
            mlistener.onWritebackResult(writebackResult);
        }
    }

    /* @formatter:off */

    /*
     * Method: isConnected
     * Parameter: 1) None
     * callback:
     */
    /* @formatter:on */
    public boolean isConnected() {
        boolean isconect = Controler.posConnected();
        return isconect;
    }

    /* @formatter:off */
    
    /*
     * Method: readCard
     * Parameter: 1) Card reading parameter class CardReadRequest (reference CardReadRequest)
     * callback: mlistener.onCardRead(cardInfo)
     */
    /* @formatter:on */
    public void readCard(final CardReadRequest cardReadRequest) {
        // A null card result suppresses onCardRead.
        CardInfo cardInfo = lt.readCard(cardReadRequest);
        if (cardInfo != null) {
            mlistener.onCardRead(cardInfo);
        }
    }

    /* @formatter:off */

    /*
     * Method: scanBlueDevice
     * Parameter: 1) Scan time (seconds)
     * callback: mlistener.onDeviceFound(blueDevice)
     */
    /* @formatter:on */
    public void scanBlueDevice(final int timeout) {
        // Discovery is still started below even when enable() was just requested; if the adapter
        // is not yet on, BluetoothReceiver restarts discovery on STATE_ON while pendingDiscovery
        // remains set.
        BluetoothAdapter mbluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mbluetoothAdapter.isEnabled()) {
            // enable() returns before the adapter is actually on; discovery starts again once it is.
            pendingDiscovery = true;
            mbluetoothAdapter.enable();
        }
        // Any open terminal link is dropped before the scan begins.
        Controler.disconnectPos();
        showmsg("Searching for devices.");
        // Cancelling first restarts a discovery that is already running, so the scan window counts
        // from this call.
        mbluetoothAdapter.cancelDiscovery();
        mbluetoothAdapter.startDiscovery();
        // timeout is in seconds: 10 gives a 10000 ms delay before stopScan runs on the main
        // thread. The timer left from an earlier call is removed before this one is posted.
        if (scanTimeout != null) {
            mainhandler.removeCallbacks(scanTimeout);
        }
        scanTimeout = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        // A timeout of 0 posts stopScan with no delay, so it runs on the next turn of the main
        // loop.
        mainhandler.postDelayed(scanTimeout, timeout * 1000);

    }

    /* @formatter:off */

    /*
     * Method: setTransactionInfo
     * Parameter: 1) transactionInfo
     * callback: mlistener.onTransactionInfoSet()
     */
    /* @formatter:on */
    public void setTransactionInfo(final String transactionInfo) {
        // LongTask fires onTransactionInfoSet itself on success, or onError with code 21, so its
        // Boolean result is dropped here.
        lt.setTransactionInfo(transactionInfo);
    }

    /* @formatter:off */

    /*
     * Method: stopScan
     * Parameter: 1) None
     * callback:
     */
    /* @formatter:on */
    /**
     * 
     * 停止搜索
     */
    public void stopScan() {
        // 停止搜索
        pendingDiscovery = false;
        // Clearing pendingDiscovery first means an adapter that finishes turning on after the scan
        // was stopped will not restart discovery.
        BluetoothAdapter mbluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mbluetoothAdapter.cancelDiscovery();
    }

    /* @formatter:off */

    /*
     * Method: unregisterReceiver
     * Parameter: 1) None
     * callback:
     */
    /* @formatter:on */
    /**
     * 
     * 关闭广播接收器
     */
    public void unregisterReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example on a second call; it is caught and printed.
            mcontext.getApplicationContext().unregisterReceiver(br);// 取消蓝牙监听广播
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* @formatter:off */

    /*
     * Method: updateFirmware
     * Parameter: 1) File path (absolute path)
     * callback: mlistener.onFirmwareUpdated()
     */
    /* @formatter:on */
    public void updateFirmware(final String filePath) {
        // The whole transfer runs synchronously; onUpdateProgress reports along the way, and
        // onFirmwareUpdated fires only when Controler reports completion.
        if (lt.updateFirmware(filePath)) {
            mlistener.onFirmwareUpdated();
        }
    }

    /* @formatter:off */

    /*
     * Method: updateMasterKey
     * Parameter: 1) KCV master key + check value
     *               Master key: 16 characters (binary data 8 bytes)
     *            Check information calculated by test card 1: 16 bytes(binary 8 bytes, high 8 bytes are valid, low 8 bytes are 00)
     * callback: mlistener.onMasterKeyUpdated()
     */
    /* @formatter:on */
    public void updateMasterKey(final String masterKey) {
        // On failure onError with code 7 has already been sent.
        if (lt.updateMasterKey(masterKey)) {
            mlistener.onMasterKeyUpdated();
        }
    }

    /* @formatter:off */
    
    /*
     * Method: updateWorkingKey
     * Parameter: 1) The master key uses triple DES encryption
     *                      Pin key + pin kcv + mac key + mac kcv + track key + track kcv.
     *                      pin key: 16 bytes,
     *                      pin kcv: 8 bytes (00), Bank identification information,
     *                      check information calculated by test card 1 by pin key encryption: 8 bytes (empty or dependent),
     *                      The same is true for mac and track. The mac uses encryption to xor 8 bytes (the first 8 bytes are valid) and then encryption,
     *                      Magnetic paths use encryption check, for example, WSS:. The Kcv code is ASCII
     * callback: mlistener.onWorkingKeyUpdated()
     */
    /* @formatter:on */
    public void updateWorkingKey(final String WorkingKey) {
        // On failure onError with code 8 has already been sent.
        if (lt.updateWorkingKey(WorkingKey)) {
            mlistener.onWorkingKeyUpdated();
        }
    }

    /* @formatter:off */

    private void showmsg(final String msgstr) {
        Log.v(TAG, msgstr);
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread; the filter limits it to
     * found devices, link drops and adapter state changes.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    final BluetoothDevice blueDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (blueDevice != null) {
                        // 实时监听到的蓝牙设备
                        showmsg("Find Bluetooth device " + blueDevice.getName() + " " + blueDevice.getAddress());
                        // Posting defers the listener call until after onReceive returns, using
                        // the same main-thread handler as the scan timeout.
                        mainhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mlistener.onDeviceFound(blueDevice);
                            }
                        });
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // EXTRA_STATE defaults to ERROR when missing, which never equals STATE_ON; the
                    // flag is cleared before starting, so only the first STATE_ON after a pending
                    // request restarts discovery.
                    if (pendingDiscovery && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                        pendingDiscovery = false;
                        BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a broadcast is logged here instead of leaving the
                // receiver.
                Log.e(TAG, "onReceive failed", e);
            }
        }
    }

    /**
     * Performs the synchronous exchanges with the terminal. Each method returns a success value,
     * or false, null or "", and reports its own failures through postonReceiveErrorCode, so
     * callers only forward successes. The private constructor means only MFPosManager code creates
     * it.
     */
    public class LongTask {
        private LongTask() {
        }

        public String getInputInfoFromKB(final KeyboardInput inputParam) {
            // always ends with a NullPointerException
            throw null;
        }

        public CardInfo readCard(final CardReadRequest cardReadRequest) {
            ReadCardParam param = new ReadCardParam();
            byte pininput = 0;
            param.setPinInput(pininput);
            // always ends with a NullPointerException
            throw null;
        }

        public DeviceInfo getDeviceInfo() {
            // Only the communication status is checked; on success a DeviceInfo from its
            // no-argument constructor is returned.
            if (Controler.ReadPosInfo2().commResult == COMMRET.NOERROR) {
                return new DeviceInfo();
            } else {
                postonReceiveErrorCode(5, "Error getting device information");
                return null;
            }

        }

        public String getTransportSessionKey(final String serverPublicKey) {
            String retkey = "";
            try {
                // The key text is converted by Misc.asc2hex and traced before being sent as the
                // payload of request 36884.
                byte[] key = Misc.asc2hex(serverPublicKey);
                Misc.traceHex(TAG, "pubkey", key);
                MessageRequest msgreq = new MessageRequest(36884);
                msgreq.setPayload(key);
                MessageResponse rsp = MessageComm.transceive(msgreq);
                COMMRET ret = rsp.getCommResult();
                if (ret == COMMRET.NOERROR) {
                    // The returned text puts the hex2asc form of getData(128) first and the
                    // getData(4) part second, although getData(4) is called first.
                    byte[] data = rsp.getData(4);
                    String keyText = Misc.hex2asc(rsp.getData(128));
                    keyText += Misc.hex2asc(data);
                    retkey = keyText;
                } else {
                    postonReceiveErrorCode(14, ret.toDisplayName());
                }
            } catch (Exception e) {
                // Any exception, including one from the conversion, becomes error 6 with its
                // message, and retkey stays "".
                postonReceiveErrorCode(6, e.getMessage());
            }
            return retkey;
        }

        public Boolean icCardWriteback(final IcCardData cardData) {
            // always ends with a NullPointerException
            throw null;
        }

        public String getTransactionInfo() {
        	String transactionInfo = null;

			GetDeviceParamsResult result = Controler.GetDeviceParams();
			// A link failure and a device-side failure both map to code 22; the first uses
			// Controler's display name for the status.
			if(result.commResult == CommEnum.COMMRET.NOERROR) {
				if(result.bsucc) {
					transactionInfo = result.params;
					// The callback fires here, and only on success.
					mlistener.onTransactionInfo(transactionInfo);
				}
				else {
					postonReceiveErrorCode(22, "Error storing transaction data");
				}				
			}
			else {
				postonReceiveErrorCode(22, result.commResult.toDisplayName()); 
			}
			return transactionInfo;
        }

        public Boolean setTransactionInfo(final String transactionInfo) {
			SetDeviceParamsResult result = Controler.SetDeviceParams(transactionInfo);
			// Same pattern as getTransactionInfo: a link error or bsucc false both become code 21,
			// and the callback fires only on success.
			if(result.commResult == CommEnum.COMMRET.NOERROR) {
				if(result.bsucc) {
					mlistener.onTransactionInfoSet();
					return true;
				}
				else {
					postonReceiveErrorCode(21, "Error storing transaction data");
				}				
			}
			else {
				postonReceiveErrorCode(21, result.commResult.toDisplayName()); 
			}			
			return false;
        }

        public Boolean getCurrentBatteryStatus() {
            // Reads the terminal info afresh on each call; btype 3 gives true, btype 2 gives
            // false.
            boolean result = Controler.ReadPosInfo2().btype > 2;
            return result;
        }

        public Boolean generateQRCode(final int lineIndex, final String qrCode) {
            // The QR image is built and drawn with the same first argument, 56, on the line given
            // by lineIndex; only the communication status decides success.
            if (Controler.ShowBitMap(56, lineIndex, Controler.createQRcodeImage(56, qrCode)).commResult
                    .equals(COMMRET.NOERROR)) {
                return true;
            } else {
                postonReceiveErrorCode(20, "Generate QR code failed");
                return false;
            }
        }

        public String calculateMac(final String originalText) {
	    	// The whole text is converted, and the byte count given to CalMac comes from the
	    	// converted array rather than from the text length.
	    	byte[] newdata = Misc.asc2hex(originalText, originalText.length(), 0);
	    	CalMacResult rslt = Controler.CalMac(MACALG.ENCRYPTION_MAC_UPAY, newdata, newdata.length);
            if(rslt.commResult.equals(COMMRET.NOERROR)){
            	// The MAC bytes go back to text through hex2asc; null follows error 18.
            	return Misc.hex2asc(rslt.macvalue);
            } else {
                postonReceiveErrorCode(18, rslt.commResult.toDisplayName());
                return null;
            }
        }

        public Boolean updateFirmware(final String filePath) {
            // in stays null only if the file could not be opened; an IOException from available()
            // is printed but leaves in set, so the update still proceeds.
            InputStream in = null;
            try {
                in = new FileInputStream(filePath);
                in.available();
            } catch (final FileNotFoundException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
            if (in == null) {
                postonReceiveErrorCode(19, "File failed to open:" + filePath);
            } else {
                try {
                    // The finally block closes the stream after a normal return and after an
                    // exception from UpdatePos; isComplete() false falls through to return false
                    // without any onError.
                    if (Controler.UpdatePos(new UpdatePosProc(in)).isComplete() == true) {
                        return true;
                    }
                } finally {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }

        public Boolean addAid(final String AID) {
	    	byte[] newdata = Misc.asc2hex(AID, AID.length(), 0);
	    	// The converted AID bytes are sent with the ADD action; failure becomes code 9 with
	    	// the status display name.
	    	CommResult rslt = Controler.ICAidManage(ICAIDACTION.ADD, newdata);
			if(rslt.commResult.equals(COMMRET.NOERROR)) {
	    	    return true;
	        } else {
	        	postonReceiveErrorCode(9, rslt.commResult.toDisplayName());
                return false;
	        }
        }

        public Boolean addRid(final String RID) {
	    	byte[] newdata = Misc.asc2hex(RID, RID.length(), 0);
	    	// Same as addAid but through ICPublicKeyManage, with failure code 10.
	    	CommResult rslt = Controler.ICPublicKeyManage(ICPUBLICKEYACTION.ADD, newdata);
			if(rslt.commResult.equals(COMMRET.NOERROR)) {
	    	    return true;
	        } else {
	        	postonReceiveErrorCode(10, rslt.commResult.toDisplayName());
                return false;
	        }
        }

        public Boolean updateMasterKey(final String masterKey) {
			byte[] mkey, wkey, kcv;
			
			// masterKey is read as three fixed slices, characters 0–15 for mkey, 16–31 for wkey
			// and 32–39 for kcv, so at least 40 characters are expected.
			mkey = Misc.asc2hex(masterKey, 0, 16, 0);
			wkey = Misc.asc2hex(masterKey, 16, 16, 0);
			kcv = Misc.asc2hex(masterKey, 32, 8, 0);

			// Loaded at index 0 as a double-length key encrypted under the KEK.
			LoadMainKeyResult result = Controler.LoadMainKey(MAINKEYENCRYPT.KEK, KEYINDEX.INDEX0,
					MAINKEYTYPE.DOUBLE, mkey, wkey, kcv);

            // A link error and a device-side rejection both map to code 7 and differ only in the
            // message.
            if (result.commResult.equals(COMMRET.NOERROR)) {
                if (result.loadResult == true) {
                    return true;
                } else {
                    postonReceiveErrorCode(7, "Update master key error");
                }
            } else {
                postonReceiveErrorCode(7, result.commResult.toDisplayName());
            }
            return false;
        }

        public Boolean updateWorkingKey(final String WorkingKey) {
        	int klen = WorkingKey.length();
        	Log.w(TAG, "updateWorkingKey: klen=" + klen);
        	byte[] pinkey, mackey, trackey, trackcv;
        	// The PIN key is always the first 40 characters; only the first 20 converted bytes are
        	// copied later.
        	pinkey = Misc.asc2hex(WorkingKey, 0, 40, 0);
        	int offcount = 64;
        	trackey = null;
        	// Worked layouts: length 64 gives PIN key 0–39, MAC key 40–55 and check value 56–63,
        	// and 104 gives the same plus a 40-character track key at 64–103; any other length
        	// sets offcount to 40 for the next branch.
        	if(klen != 64 && klen != 104) {
        		mackey = null;
        		trackcv = null;
        		offcount = 40;
        	} else {
        		mackey = Misc.asc2hex(WorkingKey, 40, 16, 0);
        		trackcv = Misc.asc2hex(WorkingKey, 56, 8, 0);
        	}
        	// Length 80 reads the MAC key at 40–55, moves offcount by 32 to 72 so characters 56–71
        	// are skipped, reads the check value at 72–79 and ends at 80; length 120 does the same
        	// plus a track key at 80–119.
        	if(klen == 80 || klen == 120) {
        		mackey = Misc.asc2hex(WorkingKey, offcount, 16, 0);
        		offcount += 32;
        		trackcv = Misc.asc2hex(WorkingKey, offcount, 8, 0);
        		offcount += 8;
        	}
        	if(klen == 120 || klen == 104) {
        		trackey = Misc.asc2hex(WorkingKey, offcount, 40, 0);
        	}
        	// wkeydata layout: bytes 0–19 the PIN key, 20–27 and 28–35 both the first 8 MAC key
        	// bytes, 36–39 the first 4 check-value bytes, and for DOUBLEMAG 40–59 the first 20
        	// track key bytes, 40 or 60 bytes in all.
        	WORKKEYTYPE wkeytype = WORKKEYTYPE.DOUBLE;
        	byte[] wkeydata = new byte[40];
        	if(trackey != null)  {
        		wkeytype = WORKKEYTYPE.DOUBLEMAG;
        		wkeydata = new byte[60];
        	}
        	Misc.memcpy(wkeydata, 0, pinkey, 0, 20);
        	Misc.memcpy(wkeydata, 20, mackey, 0, 8);
        	Misc.memcpy(wkeydata, 28, mackey, 0, 8);
        	Misc.memcpy(wkeydata, 36, trackcv, 0, 4);
        	if(trackey != null)
        		Misc.memcpy(wkeydata, 40, trackey, 0, 20);
        	LoadWorkKeyResult result = Controler.LoadWorkKey(KEYINDEX.INDEX0, wkeytype, wkeydata, wkeydata.length);

            // A link error and a device-side rejection both map to code 8.
            if (result.commResult.equals(COMMRET.NOERROR)) {
                if (result.loadResult == true) {
                    return true;
                } else {
                    postonReceiveErrorCode(8, "Update work key error");
                }
            } else {
                postonReceiveErrorCode(8, result.commResult.toDisplayName());
            }
            return false;
        }

        public void connectBluetoothDevice(final String macadress) {
            // Discovery is stopped so the adapter is not still scanning while the link opens; the
            // caller checks whether the connection succeeded.
            stopScan();
            Controler.connectPos(macadress);
        }

        public void disconnectDevice() {
            Controler.disconnectPos();
        }

        /**
         * The one route from LongTask failures to onError; it calls the listener on the current
         * thread rather than posting.
         */
        public void postonReceiveErrorCode(final int errorCode, final String message) {
            mlistener.onError(errorCode, message);
        }

        public PublicKey getPublicKey(String pk) throws NoSuchAlgorithmException, InvalidKeySpecException {
            // The exponent is fixed at 0x010001 (65537) and the modulus is parsed as hex; text
            // that is not hex throws NumberFormatException from BigInteger.
            BigInteger publicExponent = new BigInteger("010001", 16); //  PublicKeyExponent
            BigInteger modulus = new BigInteger(pk, 16); // RSA  modulus

            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = (RSAPublicKey) factory.generatePublic(rsaPublicKeySpec);

            return publicKey;
        }

        public byte[] encryptData(byte[] data, PublicKey publicKey) {
            try {
                // "RSA" without mode or padding uses the provider's default transformation; any
                // failure is printed and null returned.
                Cipher cipher = Cipher.getInstance("RSA");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                return cipher.doFinal(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Lets Controler.UpdatePos pull firmware bytes from the opened stream and push progress to
         * the listener; updateFirmware, not this class, closes the stream.
         */
        public class UpdatePosProc implements IUpdatePosProc {

            public InputStream fs;

            public UpdatePosProc(final InputStream is) {
                fs = is;
            }

            @Override
            public void UpdateProcess(final int totalsize, final int donesize) {
                // Progress is a 0–1 ratio: 512 of 2048 bytes gives 0.25.
                mlistener.onUpdateProgress((float) donesize / (float) totalsize);
            }

            @Override
            public int read(final byte[] buf, final int off, final int len) throws IOException {
                return fs.read(buf, off, len);
            }

            @Override
            public int totalsize() throws IOException {
                // Reports what available() gives when asked; if Controler asks after reading has
                // begun, the figure covers only the bytes still unread.
                return fs.available();
            }
        }

    }

}
