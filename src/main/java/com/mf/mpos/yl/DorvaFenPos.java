/*
 * Connects a card-reader driver (Controler) to the PosApi interface that callers use. getInstance
 * must run first: it starts the driver in Bluetooth mode and sets apr, the application context,
 * the main-thread Handler and the broadcast receiver, which the other methods all use. Device
 * calls pass their argument and a callback to apr, and the callback turns the value that comes
 * back into onSuccess or onError. The receiver, startSearchDevice, the search timer and
 * stopSearchDevice all share deviceSearchListener, and a non-null value there marks a search in
 * progress.
 */
package com.mf.mpos.yl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yeepay.DeviceParamterHelper;
import com.mf.mpos.yj.ApiExecutorService;
import com.mf.mpos.yj.IApiReturn;
import com.mf.yeepay.mpos.support.DeviceParamter;

import com.dorvafen.enums.ConnectMode;
import com.dorvafen.enums.LogType;

import pos.sdk.api.PosApi;
import pos.sdk.listener.AidParam;
import pos.sdk.listener.BatchSerialListener;
import pos.sdk.listener.CalcMacListener;
import pos.sdk.listener.CancelListener;
import pos.sdk.listener.CardListener;
import pos.sdk.listener.ClearAidsListener;
import pos.sdk.listener.ClearPubKeyListener;
import pos.sdk.listener.DateTimeListener;
import pos.sdk.listener.DeviceInfoListener;
import pos.sdk.listener.DeviceSearchListener;
import pos.sdk.listener.ElectricityListener;
import pos.sdk.listener.FirmwareModeListener;
import pos.sdk.listener.FirmwareUpdateListener;
import pos.sdk.listener.MainKeyInfoListener;
import pos.sdk.listener.MainKeyListener;
import pos.sdk.listener.OpenDeviceListener;
import pos.sdk.listener.PbocListener;
import pos.sdk.listener.PinListener;
import pos.sdk.listener.PubKey;
import pos.sdk.listener.WorkKeyListener;
import pos.sdk.listener.BatchSetListener;
import pos.sdk.model.BatchInfo;
import pos.sdk.model.BtDevice;
import pos.sdk.model.CardInfo;
import pos.sdk.model.CardParam;
import pos.sdk.model.DeviceInfo;
import pos.sdk.model.MainKeyInfo;
import pos.sdk.model.PinRequest;
import pos.sdk.model.WorkKeyParam;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapts PosApi to the Controler driver. Each asynchronous call passes its argument and a callback
 * to apr, which was built around a DorvaFenPosLongTask. The callback turns the returned value into
 * the listener's onSuccess or onError.
 */
public class DorvaFenPos implements PosApi {
    public String TAG = DorvaFenPos.class.getSimpleName();
    /**
     * Shared across all instances; getInstance sets it once and afterwards returns it instead of
     * building a new adapter.
     */
    public static DorvaFenPos ret;
    /**
     * Set only in getInstance, so calling any apr-based method before getInstance throws a
     * NullPointerException.
     */
    public ApiExecutorService apr;
    /**
     * Bound to the main looper, so found devices and the search-complete notice reach listeners on
     * the main thread.
     */
    public Handler mainhandler;

    /**
     * Turns Bluetooth broadcasts into DeviceSearchListener calls and restarts discovery when the
     * adapter turns on during a search.
     */
    public class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Each ACTION_FOUND broadcast is one discovered device. The same device may be
                // reported more than once in a scan, and this code does not filter repeats.
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        Log.v(TAG, "Name : " + device.getName() + " Address: "
                                + device.getAddress());
                        if (deviceSearchListener != null) {
                            final BtDevice btDevice = new BtDevice();
                            ConnectMode connectMode = ConnectMode.BLUETOOTH;
                            device.getName();
                            // Only the address is copied into the BtDevice, and openDevice later
                            // connects with that address alone.
                            btDevice.address = device.getAddress();
                            mainhandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The listener is read again when the task runs, so a device
                                    // found just before stopSearchDevice clears the field is
                                    // dropped rather than reported.
                                    DeviceSearchListener listener = deviceSearchListener;
                                    if (listener != null) {
                                        listener.onDeviceFound(btDevice);
                                    }
                                }
                            });
                        }
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED
                        .equals(action)) {
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // A search requested while the adapter was off starts once it is on.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                            == BluetoothAdapter.STATE_ON && deviceSearchListener != null) {
                        BluetoothAdapter.getDefaultAdapter().startDiscovery();
                    }
                }
            } catch (Exception e) {
                // Errors are only logged, so a bad broadcast cannot end the receiver's process.
                Log.e(TAG, "onReceive failed", e);
            }
        }

    }


    /**
     * Holds the application context, not the caller's, so the receiver registration is not tied to
     * an Activity's lifetime.
     */
    public Context context;

    /**
     * Static, so a second registration from any instance first removes the earlier receiver and
     * each broadcast is handled once.
     */
    private static BroadcastReceiver registeredReceiver;

    public void registerReceiver() {
        try {
            // Unregistering uses the same application context that registered the receiver, which
            // Android requires for the call to succeed.
            if (registeredReceiver != null) {
                context.getApplicationContext().unregisterReceiver(registeredReceiver);
                registeredReceiver = null;
            }
            BluetoothReceiver receiver = new BluetoothReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // Without a Handler argument, Android delivers these broadcasts to onReceive on the
            // main thread.
            context.getApplicationContext().registerReceiver(receiver,
                    intentFilter);
            registeredReceiver = receiver;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by startSearchDevice and cleared by stopSearchDevice; while null, found devices are
     * ignored and a STATE_ON broadcast starts no discovery.
     */
    public DeviceSearchListener deviceSearchListener;

    /**
     * The pending timeout from the latest startSearchDevice call, kept so that the next call can
     * remove it.
     */
    private Runnable searchTimeout;

    @Override
    public void addAid(String data, AidParam addAidListener) {

        apr.run(data, new IApiReturn() {

            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void addPubKey(String data, PubKey addPubKeyListener) {
        apr.run(data, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void calculateMac(String data, final CalcMacListener calcMacListener) {
        apr.run(data, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // A null value means the comm result was not NOERROR in
                // DorvaFenPosLongTask.calculateMac.
                byte[] ret = (byte[]) value;
                if (ret != null) {
                    calcMacListener.onSuccess(ret);
                } else {
                    calcMacListener.onError(1, "Failed to calculate MAC");
                }
            }
        });
    }

    @Override
    public void cancelCMD(final CancelListener cancelListener) {
        // Calls the driver directly rather than through apr: it cancels the running exchange and
        // then resets the terminal, in that order.
        Controler.CancelComm();
        Controler.ResetPos();
    }

    @Override
    public void clearAids(final ClearAidsListener clearAidsListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void clearPubKey(final ClearPubKeyListener clearPubKeyListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void closeDevice() {
        Log.w(TAG, "closeDevice ");
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {

            }
        });
    }

    @Override
    public void getBatchSerialAndSn(final BatchSerialListener batchSerialListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void getDateTime(final DateTimeListener getDateTimeListener) {
        Log.w(TAG, "getDateTime ");
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // Failure yields null, which reaches the listener through onError.
                String ret = (String) value;
                if (ret != null) {
                    getDateTimeListener.onSuccess(ret);
                } else {
                    getDateTimeListener.onError(1, "Reading date and time failed");
                }
            }
        });
    }

    @Override
    public void getDeviceElectricity(final ElectricityListener electricityListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }


    @Override
    public void getDeviceInfo(final DeviceInfoListener getDeviceInfoListener) {

        Log.w(TAG, "getDateTime ");
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // A null value means ReadPosInfo2 did not return NOERROR, and the listener then
                // gets onError with code 1.
                DeviceInfo ret = (DeviceInfo) value;
                if (ret != null) {
                    getDeviceInfoListener.onSuccess(ret);
                } else {
                    getDeviceInfoListener.onError(1, "Reading information failed");
                }
            }
        });
    }

    @Override
    public PosApi getInstance(Context context) {
        // Only the first call initialises. Later calls return the stored instance, even when made
        // on a different DorvaFenPos object, and leave that object's apr, context and mainhandler
        // unset.
        if (ret == null) {
            Controler.Init(context, CommEnum.CONNECTMODE.BLUETOOTH);
            apr = new ApiExecutorService(new DorvaFenPosLongTask(),
                    context);
            ret = this;
            // Must come before registerReceiver, which reads this field and would otherwise hit a
            // null context.
            this.context = context.getApplicationContext();
            mainhandler = new Handler(context.getMainLooper());
            registerReceiver();
        }
        return ret;
    }

    @Override
    public String getLibVersion() {
        // Reports the driver's version string, not a version of this adapter.
        return Controler.SDKVer();
    }

    @Override
    public void inputPin(PinRequest pinRequest, final PinListener inputPinListener) {
        apr.run(pinRequest, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                byte[] ret = (byte[]) value;
                if (ret != null) {
                    inputPinListener.onSuccess(ret);
                } else {
                    inputPinListener.onError(1, "PIN entry failed");
                }
            }
        });
    }

    @Override
    public boolean isConnectToDevice() {
        // Asks the driver synchronously, so it reports the link state at the moment of the call.
        return Controler.posConnected();
    }

    @Override
    public void loadMainKey(String data, final MainKeyListener loadMainKeyListener) {
        apr.run(data, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // Unboxing requires a non-null Boolean. DorvaFenPosLongTask.loadMainKey only ever
                // returns true or false.
                if ((boolean) value == true) {
                    loadMainKeyListener.onSuccess();
                } else {
                    loadMainKeyListener.onError(-1, "loadMainKey error");
                }
            }
        });
    }

    @Override
    public void loadWorkKeyMacKey(WorkKeyParam workKeyParam, final WorkKeyListener loadWorkKeyListener) {
        apr.run(workKeyParam, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // The cast unboxes the returned value, so the callback needs a non-null Boolean;
                // true gives onSuccess and false gives onError with code -1.
                if ((boolean) value == true) {
                    loadWorkKeyListener.onSuccess();
                } else {
                    loadWorkKeyListener.onError(-1, "loadWorkKeyMacKey error");
                }
            }
        });
    }

    @Override
    public void openDevice(final BtDevice btDevice, final OpenDeviceListener openDeviceListener) {
        // Dereferences btDevice before anything else, so a null device throws here on the caller's
        // thread.
        Log.w(TAG, "openDevice: " + btDevice.address);
        apr.run(btDevice, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                // The value is LongTask.openDevice's result, the driver's bConnected flag for the
                // address.
                if ((boolean) value == true) {
                    openDeviceListener.onSuccess();
                } else {
                    openDeviceListener.onError(-1, "Connection failed");
                }
            }
        });
    }

    @Override
    public void querryMainKeyInfo(final MainKeyInfoListener mainKeyInfoListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void setBatchNoAndSerialNo(BatchInfo batchInfo, final BatchSetListener batchSetListener) {
        apr.run(batchInfo, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    /**
     * timeout is in milliseconds, the unit postDelayed uses: with 10000, discovery is cancelled
     * after ten seconds and the listener then gets onSearchComplete.
     */
    @Override
    public void startSearchDevice(DeviceSearchListener deviceSearchListener,
                                  long timeout) {
        Log.w(TAG, "startSearchDevice: " + Long.toString(timeout));
        this.deviceSearchListener = deviceSearchListener;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // enable() returns before the adapter is on, so the discovery started below may not run;
        // the STATE_ON branch in the receiver restarts it once the adapter is ready.
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        // Drops any current terminal link before scanning.
        Controler.disconnectPos();
        // Cancelling first makes a search already under way start over rather than carry on.
        bluetoothAdapter.cancelDiscovery();
        bluetoothAdapter.startDiscovery();
        // Each call removes the timer left from an earlier call before posting its own.
        if (searchTimeout != null) {
            mainhandler.removeCallbacks(searchTimeout);
        }
        searchTimeout = new Runnable() {
            @Override
            public void run() {
                // stopSearchDevice() clears the listener, so keep it for the final notification
                DeviceSearchListener listener = DorvaFenPos.this.deviceSearchListener;
                stopSearchDevice();
                if (listener != null) {
                    listener.onSearchComplete();
                }
            }
        };
        // If stopSearchDevice is called by hand, this timer stays posted; when it fires it finds a
        // null listener, stops discovery again and sends no onSearchComplete.
        mainhandler.postDelayed(searchTimeout, timeout);
    }

    @Override
    public void stopPBOC(final PbocListener pbocListener) {
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                DorvaFenPos.ret = null;
            }
        });
    }

    @Override
    public void waitingCard(CardParam cardParam, final CardListener waitingCardListener) {
        apr.run(cardParam, new IApiReturn() {
            @Override
            public void OnReturn(Object value) {
                CardInfo ret = (CardInfo) value;
                if (ret != null) {
                    waitingCardListener.onSuccess(ret);
                } else {
                    waitingCardListener.onError(1, "Card reading failed");
                }
            }
        });
    }

    @Override
    public void enterFirmwareUpdateMode(FirmwareModeListener firmwareModeListener) {
    }

    @Override
    public void updateFirmware(String data, FirmwareUpdateListener firmwareUpdateListener) {
    }

    @Override
    public void stopSearchDevice() {
        Log.w(TAG, "stopSearchDevice: ");
        // Clearing the listener first makes the receiver ignore any ACTION_FOUND broadcast still
        // in flight.
        deviceSearchListener = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.cancelDiscovery();
    }

    @Override
    public void switchLog(LogType logType) {
        // Only OPEN_COM_TRADE_LOG turns driver logging on; every other LogType turns it off.
        Controler.openlog(logType == LogType.OPEN_COM_TRADE_LOG);
    }

    /**
     * Holds the blocking driver calls whose results apr hands back to the outer callbacks. Success
     * is judged by a commResult of NOERROR, and on failure the method returns null or false.
     */
    public class DorvaFenPosLongTask {
        public DeviceParamterHelper dph = new DeviceParamterHelper();

        public byte[] calculateMac(String data) {
            byte[] mac_in;
            CalMacResult calMacResult;
            // getBytes uses the platform default charset, which on Android is UTF-8, so the MAC
            // covers the text's own bytes and not a hex decoding. For example, "12AB" gives the
            // four bytes 0x31 0x32 0x41 0x42 and a length of 4.
            mac_in = data.getBytes();
            calMacResult = Controler.CalMac(CommEnum.MACALG.ENCRYPTION_MAC_UPAY, mac_in, mac_in.length);
            if (calMacResult.commResult == CommEnum.COMMRET.NOERROR) {
                return calMacResult.macvalue;
            } else {
                return null;
            }
        }

        public void stopPBOC(PbocListener pbocListener) {

        }

        public CardInfo waitingCard(CardParam cardParam) {
            new ReadCardParam();
            throw null;
        }

        /**
         * Disconnects synchronously. The outer closeDevice callback ignores the value, so
         * returning false does not signal a failure.
         */
        public Boolean closeDevice() {
            Controler.disconnectPos();
            return false;
        }

        public BatchInfo getBatchSerialAndSn() {
            BatchInfo batchInfo = new BatchInfo();
            ArrayList<DeviceParamter> dpl = new ArrayList<DeviceParamter>();
            Map<DeviceParamter, String> psm = dph.getParameters(dpl);
            String hbatchno = psm.get(DeviceParamter.DeviceParamBatchNo);
            String hseqno = psm.get(DeviceParamter.DeviceParamFlowNo);
            // Success is decided by ReadPosInfo2's comm result alone.
            if (Controler.ReadPosInfo2().commResult == CommEnum.COMMRET.NOERROR) {
                return batchInfo;
            } else {
                return null;
            }
        }

        public String getDateTime() {
            GetDateTimeResult getDatatimeresult;
            getDatatimeresult = Controler.GetDatetime();
            if (getDatatimeresult.commResult == CommEnum.COMMRET.NOERROR) {
                // The terminal's datetime string is returned as the driver gives it, with no
                // parsing or reformatting.
                return getDatatimeresult.datetime;
            } else {
                return null;
            }
        }

        public DeviceInfo getDeviceInfo() {
            // Reads terminal information, and only the comm result decides between a DeviceInfo
            // and null.
            if (Controler.ReadPosInfo2().commResult == CommEnum.COMMRET.NOERROR) {
                return new DeviceInfo();
            }
            return null;
        }

        public byte[] inputPin(PinRequest pinRequest) {
            throw null;
        }

        public Boolean loadMainKey(String data) {
            LoadMainKeyResult loadmainkeyresult;
            // Three slices of data are passed to the driver: the main key at offset 0 with length
            // 16, its check value at offset 16 with length 16, and a third field at offset 32 with
            // length 8. The slices sit back to back in data.
            byte[] mainkeyStr = Misc.asc2hex(data, 0, 16, 0);
            byte[] mainkeyKcvStr = Misc.asc2hex(data, 16, 16, 0);
            byte[] username = Misc.asc2hex(data, 32, 8, 0);
            // Loads a double-length main key into key index 0, encrypted under the KEK.
            loadmainkeyresult = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK,
                    CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE,
                    mainkeyStr, mainkeyKcvStr, username
            );
            // Both checks must pass, so a clean exchange in which the terminal refuses the key
            // still returns false. For enums, equals behaves the same as the == used elsewhere.
            if (loadmainkeyresult.commResult.equals(CommEnum.COMMRET.NOERROR) && loadmainkeyresult.loadResult == true) {
                return true;
            } else {
                return false;

            }


        }

        public Boolean loadWorkKeyMacKey(WorkKeyParam workKeyParam) {
            throw null;
        }

        public Boolean openDevice(BtDevice btDevice) {
            // Connects by address alone and returns the driver's bConnected flag, which the outer
            // openDevice unboxes.
            return Controler.connectPos(btDevice.address).bConnected;
        }

        public Boolean setBatchNoAndSerialNo(BatchInfo batchInfo) {
            return false;

        }

        public void addAid(String data, AidParam addAidListener) {
        }

        public void addPubKey(String data, PubKey addPubKeyListener) {
        }

        public void clearAids(ClearAidsListener clearAidsListener) {
        }

        public void clearPubKey(ClearPubKeyListener clearPubKeyListener) {
        }

        public void enterFirmwareUpdateMode(FirmwareModeListener firmwareModeListener) {
        }

        public MainKeyInfo querryMainKeyInfo() {
            return null;
        }

        public void updateFirmware(String data, FirmwareUpdateListener firmwareUpdateListener) {
        }
    }

}
