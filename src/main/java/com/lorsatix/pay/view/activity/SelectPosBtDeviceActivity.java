/*
 * Runs the screen where the user picks a card reader over Bluetooth and links it to the account.
 * onCreate binds the views, reads the launch extras and builds the presenters and dialogs, then
 * starts a scan once coarse location is granted. Devices arrive through several routes: system
 * discovery broadcasts, SDK search callbacks, showDeviceList and onDeviceFound. All of them go
 * through addDevice, which fills allDevices and the prefix-matched matchedDevices list shown in
 * the adapter; onDiscoveryFinished then settles the list and the confirm button. Presenter results
 * come back through onSuccess, dispatched by result type, and hand off to the empty hooks
 * onCardInfo, onKeyWritten, initData, initPresenter and onDeviceSelected.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.PosBtDeviceAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.JH3MicroATPay;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.mf.mpos.pub.Controler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callback.BtDeviceInfo;
import app.callback.BtDeviceSearchListener;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BankCardPresenter2;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.SelectPosBtDeviceListener;
import app.view.listener.UploadIdCardListener;
import app.pay.password.BluetoothCallback;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.net.callback.ResultCallback;
import app.bluetooth.bridge.BluetoothIBridgeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every listener interface the reader SDKs and presenters call back on, so each of them
 * reports to this one screen; callbacks that need no action are left empty.
 */
public class SelectPosBtDeviceActivity extends BaseActivity implements BluetoothCallback, CommunicationManagerBase.DeviceSearchListener, AdapterView.OnItemClickListener, PublicInterface.ConnectDeviceListener, Controler.IControlerListener, BtDeviceSearchListener {

    @BindView(R.id.bluetooth_device_action_bar)
    public ActionBarView bluetoothDeviceActionBar;
    @BindView(R.id.bluetooth_device_lv)
    public ListView bluetoothDeviceLv;
    @BindView(R.id.confirm_btn)
    public Button confirmBtn;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.scanning_progressBar)
    public ProgressBar scanningProgressBar;

    /**
     * Chooses the registration path in showPrintStatus: 0 binds the MAC address directly, and any
     * other value queries the register status first.
     */
    public int posMode;
    /**
     * Set to "off" when the adapter reports STATE_OFF and reset to "" on STATE_ON.
     */
    public String bluetoothState;
    public Context context;
    public Intent intent;
    public BluetoothAdapter bluetoothAdapter;
    public PayCallbackL payCallback;
    public PosBtDeviceAdapter deviceAdapter;
    /**
     * Built once in initDialogs and reused; the receivers and callbacks call isShowing on them, so
     * initDialogs must have run before any of those can fire.
     */
    public DialogBuilder notFoundDialog, bluetoothOffDialog, errorDialog, unbindDialog, retryPosDialog;
    /**
     * Name prefix a scanned device must start with to count as a match, taken from the launch
     * intent; a device whose name lacks it stays only in allDevices.
     */
    public String selectedModelFirst = "";
    public String posProducerNameShort = "";
    /**
     * Shown devices; addDevice points the adapter at this same list object, so clearing it or
     * removing from it in place changes what the list shows after the next notify.
     */
    public List<DeviceInfo> matchedDevices = new ArrayList<>();
    /**
     * Every named device seen since the last reset, kept unique by name in addDevice.
     */
    public List<DeviceInfo> allDevices = new ArrayList<DeviceInfo>();
    /**
     * Index into matchedDevices of the chosen reader, or -1 when none is chosen; it is forced to 0
     * whenever exactly one match exists.
     */
    public int selectedPosition = -1;
    /**
     * Value 2 marks a launch from the receipt flow: initFields then reads the amount and remark
     * extras, the action bar gets mode 2, and a written key calls onKeyWritten instead of
     * setLoading.
     */
    public int scanFrom = 0;
    public DeviceInfo selectedDevice;
    /**
     * busChannelId starts empty and is filled from the first row of a GetZDBusChannelList result;
     * it is later passed to bindMacAddress when the register status carries a QR code URL.
     */
    public String tag = SelectPosBtDeviceActivity.class.getSimpleName(), busChannelId = "";
    public String terminalSn;
    public String merchantCode;
    public int posPrice = 0;
    public String posPriceAlert = "";
    public String pendingTpk = "", pendingTak = "";
    /**
     * Becomes true when an UpisWriteKeyG result arrives in onSuccess.
     */
    public boolean keyWritten = false;
    public String receiptMoneyStr = "";
    public String remarkStr = "";
    /**
     * Customer data from the last PosBinding result, also saved to preferences as "posCustData"
     * before onCardInfo runs.
     */
    public PosBinding.DataBean.CustDataBean custData;
    /** The connected reader's serial number and Bluetooth address, handed to the payment screen. */
    public String snStr = "", macAddress = "";
    /** Read by the confirm button's tip: the screen kind and the chosen reader's type and brand. */
    public int activityType;
    public String deviceTypeName = "", deviceBrand = "";
    public DialogBuilder tipDialog;

    public BankCardPresenter bankCardPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device);

        // Views must be bound here, before initFields touches bluetoothDeviceLv and the later
        // steps touch the button and progress bar.
        ButterKnife.bind(this);

        // Read once per creation; showPrintStatus branches on it.
        posMode = appPrefs.getInt("", 0);

        // Order matters: initFields creates the adapter, the presenters and the state receiver,
        // and initDialogs builds the dialogs before it ends by starting the first scan, which may
        // show bluetoothOffDialog.
        initFields();
        initData();
        initDialogs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 is the request code initDialogs uses for the coarse-location request.
        if (requestCode == 1002) {
            // An empty result array means the request was interrupted; this returns without
            // scanning, and a denial also leaves the screen idle.
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                searchDevices();
            }
        }
    }

    // 蓝牙是否已开启
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in initFields for ACTION_STATE_CHANGED only, so that is the one action
            // handled; the others fall through the switch.
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: {
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        // Bluetooth switched off while the screen is open: the enable prompt is
                        // shown again.
                        case BluetoothAdapter.STATE_OFF: {
                            bluetoothState = "off";
                            showEnableBluetoothDialog();
                            Logger.error(tag, "STATE_OFF");
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_ON: {
                            Logger.error(tag, "TURNING_ON");
                            // The user or the system is turning Bluetooth on, so the enable prompt
                            // is no longer needed.
                            if (bluetoothOffDialog.isShowing()) {
                                bluetoothOffDialog.dismiss();
                            }
                            break;
                        }
                        // Bluetooth came on, for example after the prompt's "open" button, and a
                        // new scan starts without further input.
                        case BluetoothAdapter.STATE_ON: {
                            bluetoothState = "";
                            searchDevices();
                            Logger.error(tag, "STATE_ON");
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_OFF: {
                            Logger.error(tag, "STATE_TURNING_OFF");
                            break;
                        }
                    }
                    break;
                }
            }
        }
    };

    // 获取附近的蓝牙设备
    public void searchDevices() {
        // getDefaultAdapter gives null on hardware without Bluetooth; then nothing happens and the
        // spinner stays as it was.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                scanningProgressBar.setVisibility(View.VISIBLE);
                startScan();
            } else {
                showEnableBluetoothDialog();
            }
        }
    }


    /**
     * Gate before connecting: a non-empty name that lacks the model prefix gets a non-cancelable
     * dialog offering a new choice. Otherwise, including a null or empty name, the reader goes to
     * onDeviceSelected. Example with prefix "AB": "AB01" passes and "XY01" is rejected.
     */
    public void checkDeviceName(DeviceInfo deviceInfo) {
        scanningProgressBar.setVisibility(View.GONE);

        String deviceName = deviceInfo.getName();
        if (!TextUtils.isEmpty(deviceName) && !deviceName.startsWith(selectedModelFirst)) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.dialog.setCancelable(false);
            builder.setMessage(String.format(getString(R.string.pos_device_name_error), selectedModelFirst));
            builder.setPositiveButton(getString(R.string.select_again), new SelectPosBtDeviceListener(this));
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        } else {
            showToggle(getString(R.string.pos_perfect), false);
            onDeviceSelected(deviceInfo);
        }
    }

    /** Scans for readers (the Landi SDK's search); readers with a scanner of their own override it. */
    public void startScan() {
        // Passes this as the SDK's search listener, so results come back through discoverOneDevice
        // and the end through discoverComplete.
        landiReader.searchBluetoothDev(60, this);
    }

    /** The confirm button's choice: its name is checked against the model, then it is connected. */
    public void connectDevice(DeviceInfo deviceInfo) {
        checkDeviceName(deviceInfo);
    }

    /** Connects the chosen reader; each reader's screen does it its own way. */
    public void onDeviceSelected(DeviceInfo deviceInfo) {
        // Kept so that the retry dialog can run checkDeviceName again on the same device; the
        // identifier doubles as the MAC address handed on.
        selectedDevice = deviceInfo;
        macAddress = deviceInfo.getIdentifier();
    }

    /** Reads what the screen needs before the search starts; each reader's screen adds its own. */
    public void initData() {
    }

    /** Creates the reader's presenters; each reader's screen adds its own. */
    public void initPresenter() {
    }

    public void initFields() {
        context = this;

        intent = getIntent();
        boolean isMine = intent.getBooleanExtra("isMine", false);
        selectedModelFirst = intent.getStringExtra("selectedModelFirst");
        scanFrom = intent.getIntExtra("scanFrom", 0);
        // Only the receipt flow carries an amount and a remark; for other launches both stay "".
        if (scanFrom == 2) {
            receiptMoneyStr = intent.getStringExtra("receiptMoneyStr");
            remarkStr = intent.getStringExtra("remarkStr");
        }
        posProducerNameShort = intent.getStringExtra("posProducerNameShort");

        // Can be null on devices without Bluetooth, which is why searchDevices checks it before
        // use.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        payCallback = new PayPresenter(this);
        bankCardPresenter = new BankCardPresenter(this);
        new BankCardPresenter2(this);
        // Runs after the shared presenters exist, so a screen filling this hook can rely on
        // payCallback and bankCardPresenter.
        initPresenter();
        deviceAdapter = new PosBtDeviceAdapter(context);
        bluetoothDeviceLv.setAdapter(deviceAdapter);
        // Item taps on the list come to onItemClick here.
        bluetoothDeviceLv.setOnItemClickListener(this);
        /* 注册接受者  */
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Handles the platform's own discovery; it is registered only by the not-found dialog's
     * research button and unregisters itself when discovery finishes.
     */
    public BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // 扫描开始
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // 无需处理
            }
            // 发现新的设备
            else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int apiVersion = Build.VERSION.SDK_INT;
                Logger.debug(tag, "currentapiVersion=" + apiVersion);
                int type = bluetoothDevice.getType();
                int majorDeviceClass = bluetoothDevice.getBluetoothClass().getMajorDeviceClass();
                // Filters by radio type: dual-mode devices pass; classic devices pass unless their
                // major class is phone, computer or audio/video; LE-only and unknown types are
                // dropped.
                switch (type) {
                    case BluetoothDevice.DEVICE_TYPE_DUAL:
                        Logger.debug(tag, "Is Dual, " + "name: " + bluetoothDevice.getName() + " mac: " + bluetoothDevice.getAddress() + "; majorDeviceClass = " + majorDeviceClass);
                        break;

                    case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                        Logger.debug(tag, "Is Classic, " + "name: " + bluetoothDevice.getName() + " mac: " + bluetoothDevice.getAddress() + "; majorDeviceClass = " + majorDeviceClass);
                        if (majorDeviceClass == BluetoothClass.Device.Major.PHONE
                                || majorDeviceClass == BluetoothClass.Device.Major.COMPUTER
                                || majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                            return;
                        }
                        break;

                    case BluetoothDevice.DEVICE_TYPE_LE:
                        Logger.warn(tag, "" + bluetoothDevice.getName() + " mac: " + bluetoothDevice.getAddress() + "; majorDeviceClass = " + majorDeviceClass + " ignore it");
                        return;

                    default:
                        Logger.debug(tag, "Unknow type");
                        return;
                }

                // Discovery may report a device before its name is known; nameless entries are
                // skipped because matching depends on the name.
                if ((bluetoothDevice.getName() == null) || (bluetoothDevice.getName().isEmpty())) {
                    Logger.warn(tag, "scanned device " + bluetoothDevice.getAddress() + " with empty name (" + bluetoothDevice.getName() + "), ignore it, may report later!");
                    return;
                }
                // Wraps the system result in the SDK's DeviceInfo so it takes the same addDevice
                // path as SDK search results.
                DeviceInfo info = new DeviceInfo();
                info.setName(bluetoothDevice.getName());
                info.setIdentifier(bluetoothDevice.getAddress());
                addDevice(info);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery is cancelled, then on the UI thread the receiver unregisters itself
                // and finishes the list, so each research press registers it afresh.
                bluetoothAdapter.cancelDiscovery();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        unregisterReceiver(discoveryReceiver);
                        // 搜索结束
                        onDiscoveryFinished();
                    }
                });
            }
        }
    };

    /*
     * 完成本次蓝牙搜索 <ol> <ul>找到了需要的pos，将其显示在列表中</ul> <ul>没有找到需要的操作，弹出提示框</ul> </ol>
     */
    public void onDiscoveryFinished() {
        // Runs at the end of every search route; it finalizes matchedDevices and the confirm
        // button from what addDevice collected.
        Logger.info(tag, "discoveryFinished(); size = " + allDevices.size());

        dismissProgress();
        scanningProgressBar.setVisibility(View.GONE);
        // 调试模式下上传扫描到的设备
        if (appPrefs.getBoolean("isDebug", false)) {
            ((PayPresenter) payCallback).uploadBatchData(allDevices);
        }
        // Rebuilds matches from allDevices in case any were missed; the contains check keeps
        // entries already listed from being added twice.
        for (DeviceInfo deviceInfo : allDevices) {
            if (deviceInfo.getName().startsWith(selectedModelFirst)) {
                if (!matchedDevices.contains(deviceInfo)) {
                    matchedDevices.add(deviceInfo);
                }
            }
        }

        // No match at all: the not-found dialog opens unless it is already up or the screen is
        // closing, and confirm is disabled.
        if (matchedDevices.size() == 0) {
            if (!notFoundDialog.isShowing() && !isFinishing()) {
                notFoundDialog.show();
            }
            if (confirmBtn.isEnabled()) {
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
            }
        } else {
            if (matchedDevices.size() > 0) {
                // 去掉地址相同的设备
                List<DeviceInfo> devices = matchedDevices;
                // Removes later entries that share an address with an earlier one. j walks down
                // from the end, so each removal leaves unvisited indices valid. Example: addresses
                // [A,B,A,A] → j=3 removed, j=2 removed → [A,B], and then the outer loop stops.
                for (int i = 0; i < devices.size() - 1; i++) {
                    for (int j = devices.size() - 1; j > i; j--) {
                        if (devices.get(j).getIdentifier().equals(devices.get(i).getIdentifier())) {
                            devices.remove(j);
                        }
                    }
                }
                matchedDevices = devices;
                // One device left means it is chosen and confirm is enabled; with several, confirm
                // is disabled only if the user has not tapped one yet.
                if (matchedDevices.size() == 1) {
                    confirmBtn.setEnabled(true);
                    confirmBtn.setBackgroundResource(R.drawable.btn_yellow);
                } else {
                    if (selectedPosition == -1) {
                        confirmBtn.setEnabled(false);
                        confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                    }
                }
                if (matchedDevices.size() == 1) {
                    selectedPosition = 0;
                }
                // The adapter keeps its own copy of the index, so it must be updated before
                // notifying for the highlight to follow.
                deviceAdapter.selectedPosition = selectedPosition;
                deviceAdapter.notifyDataSetChanged();

                setListViewHeight(bluetoothDeviceLv);
            } else {
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
            }
        }
    }

    public void initDialogs() {
        // Both action bar setups differ only in the mode argument: the left action closes the
        // screen and the right one starts a fresh scan.
        if (scanFrom == 2) {
            setupActionBar(bluetoothDeviceActionBar, getString(R.string.add_my_wallet_title), getString(R.string.select_again), 2, new ResultCallback() {
                @Override
                public void onStart() {
                    finish();
                }

                @Override
                public void onFinish() {
                    restartScan();
                }
            });
        } else {
            setupActionBar(bluetoothDeviceActionBar, getString(R.string.add_my_wallet_title), getString(R.string.select_again), 1, new ResultCallback() {
                @Override
                public void onStart() {
                    finish();
                }

                @Override
                public void onFinish() {
                    restartScan();
                }
            });
        }

        // The not-found dialog's research button uses platform discovery rather than the SDK
        // search. It registers discoveryReceiver, resets the lists and the selection, and cancels
        // any discovery in progress before starting a new one.
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setMessage(getString(R.string.search_device_again));
        builder.setPositiveButton(getString(R.string.research), new ActionListener() {
            @Override
            public void onAction() {
                if (confirmBtn.isEnabled()) {
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothDevice.ACTION_FOUND);
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                registerReceiver(discoveryReceiver, filter);
                selectedPosition = -1;
                matchedDevices.clear();
                allDevices.clear();
                deviceAdapter.selectedPosition = selectedPosition;
                deviceAdapter.notifyDataSetChanged();
                setListViewHeight(bluetoothDeviceLv);
                if (bluetoothAdapter.isEnabled()) {
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    scanningProgressBar.setVisibility(View.VISIBLE);
                    bluetoothAdapter.startDiscovery();
                } else {
                    showEnableBluetoothDialog();
                }
            }
        });
        // Cancel only makes sure confirm stays disabled, since nothing is selected.
        builder.setNegativeButton(getString(R.string.cancel), new ActionListener() {
            @Override
            public void onAction() {
                if (confirmBtn.isEnabled()) {
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                }
            }
        });
        notFoundDialog = builder;
        DialogBuilder bluetoothOffBuilder = new DialogBuilder(this);
        bluetoothOffBuilder.dialog.setCancelable(false);
        bluetoothOffBuilder.setMessageRes(R.string.open_bluetooth);
        bluetoothOffBuilder.setPositiveButton(getString(R.string.open), new ActionListener() {
            @Override
            public void onAction() {
                // Starts the system enable request without waiting for a result; the STATE_ON
                // broadcast in stateReceiver then triggers the new scan.
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(intent);
            }
        });
        bluetoothOffBuilder.setNegativeButton(getString(R.string.cancel), new ActionListener() {
            @Override
            public void onAction() {
                dismissProgress();
            }
        });
        bluetoothOffDialog = bluetoothOffBuilder;
        // Its message is set on each use by showErrorMessage; confirming it closes the screen.
        DialogBuilder errorBuilder = new DialogBuilder(this);
        errorBuilder.dialog.setCancelable(false);
        errorBuilder.setPositiveButton(getString(R.string.ok_well), new ActionListener() {
            @Override
            public void onAction() {
                finish();
            }
        });
        errorBuilder.setIcon(context.getDrawable(R.drawable.reg_sucess_icon_temp));
        errorDialog = errorBuilder;
        DialogBuilder unbindBuilder = new DialogBuilder(this);
        unbindBuilder.dialog.setCancelable(false);
        unbindBuilder.setMessageRes(R.string.bluetooth_unbind);
        unbindBuilder.setPositiveButton(getString(R.string.ok_well), null);
        unbindBuilder.setIcon(context.getDrawable(R.drawable.reg_sucess_icon_temp));
        unbindDialog = unbindBuilder;
        // The retry action re-runs checkDeviceName on selectedDevice, so it must only be shown
        // after onDeviceSelected has stored a device.
        DialogBuilder retryPosBuilder = new DialogBuilder(this);
        retryPosBuilder.dialog.setCancelable(false);
        retryPosBuilder.setMessageRes(R.string.pos_retry);
        retryPosBuilder.setPositiveButton(getString(R.string.retry_now), new ActionListener() {
            @Override
            public void onAction() {
                checkDeviceName(selectedDevice);
            }
        });
        retryPosBuilder.setNegativeButton(getString(R.string.cancel), null);
        retryPosDialog = retryPosBuilder;
        // Placed last so the first scan starts only after every dialog exists. From Android M on,
        // a missing coarse-location grant defers the scan to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        1002);
            } else {
                searchDevices();
            }
        } else {
            searchDevices();
        }

    }

    /**
     * Clears the same state as the research button but scans through searchDevices, which uses
     * startScan and not platform discovery.
     */
    public void restartScan() {
        selectedPosition = -1;
        matchedDevices.clear();
        allDevices.clear();
        deviceAdapter.selectedPosition = selectedPosition;
        deviceAdapter.notifyDataSetChanged();
        setListViewHeight(bluetoothDeviceLv);
        confirmBtn.setEnabled(false);
        confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
        scanningProgressBar.setVisibility(View.VISIBLE);
        searchDevices();
    }

    /**
     * 提交终端注册，posMode 不为 0 时带上客户数据与定位
     */
    public void showPrintStatus(String terminalSn, String merchantCode, String encoderNumber) {
        // Stored because the RegisterStatus_JHV3 branch of onSuccess later uses them to bind the
        // MAC address or to save the terminal serial.
        this.terminalSn = terminalSn;
        this.merchantCode = merchantCode;
        if (posMode == 0) {
            ((PayPresenter) payCallback).bindMacAddress(terminalSn, merchantCode, encoderNumber);
        } else {
            // Sends the saved home customer data and the stored location; a missing latitude or
            // longitude is sent as 0.0.
            bankCardPresenter.queryRegisterStatus(appPrefs.preferences.getString("home_cust_data", ""), terminalSn, appPrefs.preferences.getFloat("latitude", 0.0f), appPrefs.preferences.getFloat("longitude", 0.0f));
        }


    }

    /**
     *  蓝牙设备绑定成功 @param isFirst 是否跳转到设备信息页 */
    @Override
    public void setLoading(boolean isFirst) {
        // Reuses the intent that launched this screen, so its extras go forward; only when isFirst
        // is it redirected to MyDeviceInfoActivity. This screen finishes in either case.
        dismissProgress();
        if (isFirst) {
            intent.setClass(context, MyDeviceInfoActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 发现新设备 @param newDevice the new device discovered
     */
    public void addDevice(DeviceInfo newDevice) {
        // Single entry point for every discovery route, so its name check and duplicate check
        // apply to all of them.
        Logger.info(tag, "oneDeviceDiscovered(); name is " + newDevice.getName() + "; macAddress is " + newDevice.getIdentifier());
        if (newDevice.getName() == null || TextUtils.isEmpty(newDevice.getName())) {
            return;
        }

        // Duplicates are judged by name here, while onDiscoveryFinished removes duplicates by
        // address; two readers with the same name but different addresses keep only the first.
        boolean isContained = false;
        for (int i = 0; i < allDevices.size(); i++) {
            if (allDevices.get(i).getName().equals(newDevice.getName())) {
                isContained = true;
            }
        }

        if (isContained) {
            return;
        }

        allDevices.add(newDevice);
        // Only names with the model prefix reach the visible list; the rest stay in allDevices.
        if (newDevice.getName().startsWith(selectedModelFirst)) {
            if (!matchedDevices.contains(newDevice)) {
                matchedDevices.add(newDevice);
            }
            // The first match is chosen at once and enables confirm. A second match clears the
            // choice and disables confirm until the user taps one; for example "AB01" gives index
            // 0, then "AB02" gives -1.
            if (matchedDevices.size() == 1) {
                selectedPosition = 0;
                if (!confirmBtn.isEnabled()) {
                    confirmBtn.setEnabled(true);
                    confirmBtn.setBackgroundResource(R.drawable.btn_yellow);
                }

            } else {
                selectedPosition = -1;
                if (confirmBtn.isEnabled()) {
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                }
            }
            // Shares the list object with the adapter rather than copying it.
            deviceAdapter.devices = matchedDevices;
            deviceAdapter.notifyDataSetChanged();
            deviceAdapter.selectedPosition = selectedPosition;

            deviceAdapter.notifyDataSetChanged();
            setListViewHeight(bluetoothDeviceLv);
            dismissProgress();
            // The content area is revealed on the first matching device.
            if (contentLayout.getVisibility() != View.VISIBLE) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either receiver may not be registered at this point, because discoveryReceiver is only
        // registered by a research press and unregisters itself; that IllegalArgumentException is
        // swallowed and any other is rethrown.
        try {
            unregisterReceiver(stateReceiver);
            unregisterReceiver(discoveryReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                throw e;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap always counts as a choice, so confirm is enabled even if an earlier state had
        // disabled it.
        if (!confirmBtn.isEnabled()) {
            confirmBtn.setEnabled(true);
            confirmBtn.setBackgroundResource(R.drawable.btn_yellow);
        }
        selectedPosition = position;
        deviceAdapter.selectedPosition = position;
        deviceAdapter.notifyDataSetChanged();
    }

    public void showEnableBluetoothDialog() {
        // The guard keeps repeated off-state events from opening the dialog twice.
        if (!bluetoothOffDialog.isShowing()) {
            bluetoothOffDialog.show();
        }
    }

    @Override
    public void onConnected(String s) {

    }

    @Override
    public void connectFailed(String s) {
        showToast(s);
    }

    @Override
    public void connectSuccess() {
        showToast(context.getString(R.string.device_connected));
    }

    @Override
    public void deviceDisconnect() {
        showToast(context.getString(R.string.device_disconnected));
    }

    @Override
    public void onSuccess(Object result) {

        // Dispatches on the runtime type of the presenter's result; a type matching no branch is
        // ignored.
        if (result instanceof UpisWriteKeyG) {
            // Key writing done: the receipt flow (scanFrom 2) goes to the onKeyWritten hook, and
            // every other launch goes to setLoading(false).
            keyWritten = true;
            if (scanFrom == 2) {
                onKeyWritten();
            } else {
                setLoading(false);
            }
        } else if (result instanceof PosBinding) {
            dismissProgress();
            PosBinding.DataBean data = ((PosBinding) result).getData();
            // A binding reply without data stops here without any message, after the progress
            // dialog has been dismissed.
            if (data == null) {
                return;
            }
            // The device status is moved from 0 to 1 only once; a stored value other than 0 is
            // left alone.
            if (appPrefs.getInt("devicestatus", 0) == 0) {
                appPrefs.saveInt("devicestatus", 1);
            }

            posPrice = data.getPosPrice();
            posPriceAlert = data.getPosPriceAlert();

            String KEY_POS_t0Fee = data.getKey();
            String KEY_POS_d1Fee = data.getPoskey();
            // Each key prefers the GetTPK, GetTAK or GetTDK value when it is non-empty and
            // otherwise falls back to sign-in key 1, 2 or 3. The three values fill onCardInfo's
            // tpk, tak and tdk parameters in that order, whatever the local names say.
            String KEY_LKL_Sn = data.getGetTPK() != null && !TextUtils.isEmpty(data.getGetTPK()) ? data.getGetTPK() : data.getSigninkey1();
            String KEY_LKL_Url = data.getGetTAK() != null && !TextUtils.isEmpty(data.getGetTAK()) ? data.getGetTAK() : data.getSigninkey2();
            String KEY_LKL_Mac = data.getGetTDK() != null && !TextUtils.isEmpty(data.getGetTDK()) ? data.getGetTDK() : data.getSigninkey3();

            String terminalId = data.getTerminalId();
            String merchantId = data.getMerchantId();
            custData = data.getCustData();
            appPrefs.saveObject(this, "posCustData", custData);
            onCardInfo(KEY_POS_t0Fee, KEY_POS_d1Fee, KEY_LKL_Sn, KEY_LKL_Url, KEY_LKL_Mac, terminalId, merchantId);
        } else if (result instanceof GetZDBusChannelList) {
            GetZDBusChannelList channelResponse = (GetZDBusChannelList) result;
            String msg = channelResponse.getMsg();
            List<GetZDBusChannelList.RowsBean> rows = channelResponse.getRows();
            // A null or empty row list shows the server message and blocks confirm; otherwise
            // confirm follows whether any device matched.
            if (rows == null) {
                showErrorMessage(msg);
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
            } else {
                if (rows.size() == 0) {
                    showErrorMessage(msg);
                    confirmBtn.setEnabled(false);
                    confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                } else {
                    if (matchedDevices.size() > 0) {
                        confirmBtn.setEnabled(true);
                        confirmBtn.setBackgroundResource(R.drawable.btn_yellow);
                    } else {
                        confirmBtn.setEnabled(false);
                        confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
                    }
                    GetZDBusChannelList.RowsBean rowsData = rows.get(0);
                    // Only the first channel row is used.
                    busChannelId = rowsData.getBusChanneId();
                }
            }
        } else if (result instanceof JH3MicroATPay) {
            dismissProgress();
            JH3MicroATPay.DataBean data = ((JH3MicroATPay) result).getData();
            int code = data.getCode();
            // Code 0 marks success, 1 failure, and 2 success still in progress; any other code
            // adds none of these flags.
            Intent intent = new Intent(context, PayResultActivity.class);
            intent.putExtra("moneyStr", MoneyFormatter.format(data.getTotal_fee()));
            intent.putExtra("paymentInfo", data.getPayment_info());
            intent.putExtra("msg", data.getMsg());
            intent.putExtra("payee", data.getPayee());
            if (code == 0) {
                // 支付成功
                intent.putExtra("isSuccessType", 1);
            } else if (code == 1) {
                intent.putExtra("isSuccess", false);
                intent.putExtra("isfailureType", 1);
            } else if (code == 2) {
                intent.putExtra("isSuccessType", 1);
                intent.putExtra("inProgress", 1);
            }
            intent.putExtra("bankAccountIdStr", data.getJhAccountLogId());
            startActivity(intent);
        } else if (result instanceof RegisterStatus_JHV3) {
            RegisterStatus_JHV3 status = (RegisterStatus_JHV3) result;

            String msg = status.getMsg();
            RegisterStatus_JHV3.DataBean data = status.getData();
            // Null data ends handling with nothing shown.
            if (data != null) {
                String qrCodeUrl = data.getQRCodeUrl();
                String desc = data.getDesc();
                String rangeDesc = data.getRangeDesc();
                int isNeedUploadIdCard = data.getIsNeedUploadIdCard();
                // An identity card upload is required: the flag is saved and a non-cancelable
                // dialog sends the user to the upload step.
                if (isNeedUploadIdCard == 1) {
                    appPrefs.saveInt("is_need_upload_id_card", isNeedUploadIdCard);
                    String isNeedUploadIdCardMsg = data.getIsNeedUploadIdCardMsg();
                    DialogBuilder unBindDialog = new DialogBuilder(this);
                    unBindDialog.setMessage(isNeedUploadIdCardMsg);
                    unBindDialog.dialog.setCancelable(false);
                    unBindDialog.setPositiveButton(getString(R.string.ok_well), new UploadIdCardListener(this));

                    int resId = R.drawable.reg_sucess_icon_temp;
                    unBindDialog.setIcon(context.getDrawable(resId));
                    unBindDialog.show();
                } else {
                    // Without a QR code URL, the card type, receipt type 8 and the terminal serial
                    // are saved before the alternative papers dialog opens. With a URL, the MAC
                    // address is bound using the busChannelId from an earlier channel-list reply,
                    // or "" if none arrived.
                    if (TextUtils.isEmpty(qrCodeUrl)) {
                        appPrefs.editor.putInt("quick_bank_card_type", data.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 8);
                        appPrefs.editor.commit();
                        appPrefs.editor.putString("", terminalSn);
                        appPrefs.editor.commit();
                        showAlternativePapersDialog(0, data);
                    } else {
                        ((PayPresenter) payCallback).bindMacAddress(terminalSn, merchantCode, busChannelId);
                    }
                }
            }
        }
    }

    /**
     * While the dialog is already showing, a later message is dropped rather than replacing the
     * current one.
     */
    public final void showErrorMessage(String msg) {
        if (!errorDialog.isShowing()) {
            errorDialog.setMessage(msg);
            errorDialog.show();
        }
    }

    @Override
    public void discoverOneDevice(DeviceInfo device) {
        // Each result of the SDK search started in startScan goes through the same addDevice path.
        addDevice(device);
    }

    @Override
    public void discoverComplete() {
        // The SDK search is stopped before the list is finalized.
        landiReader.stopSearchDev();
        onDiscoveryFinished();
    }

    @Override
    public void onScanStop() {
        showToast(context.getString(R.string.device_disconnected));
    }

    @Override
    public void onConnecting() {
        showToast(getString(R.string.device_connected));
    }

    public void onKeyWritten() {

    }

    public void onCardInfo(String key, String posKey, String tpk, String tak, String tdk, String terminalId, String merchantId) {

    }

    @Override
    public void device_Plugin(String macAddress) {
        // The toast shows the reader's address after the connected text.
        showToast(getString(R.string.device_connected) + macAddress);
    }

    @Override
    public void device_Plugout(String macAddress) {
        showToast(getString(R.string.device_disconnected));
    }

    @Override
    public void showSignal(Boolean aBoolean, int signalValue) {

    }

    @Override
    public void showPairing(String pairingCode, String deviceName) {

    }

    @Override
    public void showSignalMessage(Boolean aadc, int staus, String message) {

    }

    @Override
    public void showResult(boolean aadc, String message, int status) {


    }

    @Override
    public void onScanStart() {
        // Moved to the UI thread because it changes views; it hides the spinner and runs the same
        // finishing step as a completed discovery.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                scanningProgressBar.setVisibility(View.GONE);

                // 搜索结束
                onDiscoveryFinished();
            }
        });
    }

    @Override
    public void onError(int i, String s) {
        super.onError(i, s);
        // Error 9060 also shows the message in the error dialog and blocks confirm; every error
        // leads to the disconnect below.
        if (i == 9060) {
            showErrorMessage(s);
            confirmBtn.setEnabled(false);
            confirmBtn.setBackgroundResource(R.drawable.btn_disabled);
        }
        // On a separate thread, each of the three reader SDKs is disconnected only if it reports a
        // live link. Looper.prepare gives the thread a message loop, and Looper.loop then keeps it
        // inside that loop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                if (landiReader.isConnect()) {
                    landiReader.disconnectLink();
                }
                if (Controler.posConnected()) {
                    Controler.disconnectPos();
                }
                if (BluetoothIBridgeAdapter.isConnected()) {
                    BluetoothIBridgeAdapter.disconnect();
                }
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void showDeviceList(ArrayList<BluetoothIBridgeDevice> mDevices) {
        // Each reported device is converted into a DeviceInfo and passed to addDevice, so the name
        // filter and duplicate check apply.
        for (int i = 0; i < mDevices.size(); i++) {
            DeviceInfo info = new DeviceInfo();
            BluetoothIBridgeDevice device = mDevices.get(i);
            info.setName(device.a());
            info.setIdentifier(device.b);
            addDevice(info);
        }
    }

    @Override
    public void onDeviceFound(BtDeviceInfo deviceInfo) {
        // Converts the callback's name and address into a DeviceInfo for the shared addDevice
        // path.
        DeviceInfo info = new DeviceInfo();
        info.setName(deviceInfo.name);
        info.setIdentifier(deviceInfo.address);
        addDevice(info);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
