/*
 * Pairs a Bluetooth card-reading POS terminal and sends it the QR code URL this screen was opened
 * with. Server results arrive through onSuccess. The default-device list sets the name, model and
 * address to look for, and the channel list sets busChannelId. A binding response supplies the
 * terminal and merchant IDs and keys, and a key-write result shows success and sends the URL. Scan
 * results from the bridge adapter and from system discovery both pass through onDeviceDiscovered,
 * which keeps discoveredDevices, the model-matching matchedDevices and the list selection in step.
 * Bridge callbacks decide whether to write keys, bind the address or send the URL, and onDestroy
 * dismantles the shared bridge objects in a fixed order.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jhl.bluetooth.ibridge.Ancs.PhoneStateReceiver;
import com.jhl.bluetooth.ibridge.Ancs.SMSReceiver;
import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyDeviceInfoAdapter;
import com.lorsatix.pay.view.adapter.PosBtDeviceAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.umeng.message.PushAgent;

import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.bluetooth.bridge.ServiceConnectionHolder;
import app.bluetooth.ibridge.core.BridgeLink;
import app.bluetooth.ibridge.core.ClassicConnectionManager;
import app.bluetooth.ibridge.core.ConnectionManager;
import app.bluetooth.ibridge.core.GattServerHolder;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.presenter.PosCardPresenter2;
import app.util3.Logger;
import app.pay.password.BluetoothCallback;
import app.view.listener.UnionPayBluetoothEnableAction;
import app.view.listener.UnionPayConfirmListener;
import app.pay.base.view.listener.UnionPayErrorDialogListener;
import app.pay.base.view.listener.UnionPayMoreInfoListener;
import app.view.listener.UnionPayPosShowListener;

import java.util.ArrayList;
import java.util.List;

public class UnionPayQrcodePOSActivity extends BaseActivity implements BluetoothCallback, AdapterView.OnItemClickListener {
    public String logTag = UnionPayQrcodePOSActivity.class.getSimpleName();
    @BindView(R.id.tv_connectedtips)
    public TextView connectFailedTipsTv;
    @BindView(R.id.scanningProgressBar)
    public ProgressBar scanningProgressBar;
    @BindView(R.id.lv_around_device)
    public ListView aroundDeviceLv;
    @BindView(R.id.aroundDeviceLayout)
    public ConstraintLayout aroundDeviceLayout;
    @BindView(R.id.deviceLayout)
    public ConstraintLayout deviceLayout;
    @BindView(R.id.contentLayout)
    public ConstraintLayout contentLayout;
    @BindView(R.id.connectFailedLayout)
    public ConstraintLayout connectFailedLayout;
    @BindView(R.id.connectSuccessLayout)
    public ConstraintLayout connectSuccessLayout;
    @BindView(R.id.tips_below_ok_btn)
    public TextView connectSuccessTipsTv;
    @BindView(R.id.lv_connected_device)
    public ListView connectedDeviceLv;

    @BindView(R.id.confirm_btn)
    public Button confirmBtn;
    @BindView(R.id.aroundDeviceConfirmBtn)
    public Button aroundDeviceConfirmBtn;

    public Intent intent;
    public Context context;
    /**
     * Replaced in onCreate by the launching intent's "codeUrl" extra, which is null when that
     * extra is absent. It is the string passed to sendStringCmd once a reader is connected or its
     * keys are written.
     */
    public String codeUrl = "";
    /**
     * Built with this activity in onCreate. Its cardReader becomes iBridgeAdapter, and it carries
     * out key writing, address binding and the debug device upload.
     */
    public PosCardPresenter2 posPresenter;
    public BluetoothIBridgeAdapter iBridgeAdapter;
    /**
     * Holds a PayRecordPresenter. onConnectionChanged casts it to BasePresenter to call refresh,
     * so whatever is assigned here must be a BasePresenter subclass or that cast throws
     * ClassCastException.
     */
    public PayCallbackP bindPresenter;

    /**
     * Loaded from the preference key "posCustData" in onCreate, or a new empty bean if nothing is
     * stored. onSuccess updates it from the default device or replaces it from a binding response,
     * and writes it back under the same key.
     */
    public PosBinding.DataBean.CustDataBean custData;
    public MyDeviceInfoAdapter deviceInfoAdapter;
    /**
     * Replaced by the rows of each device-list response and handed to deviceInfoAdapter as its
     * data list.
     */
    public List<GetMyDeviceList.RowsBean> deviceRows = new ArrayList();

    /** 连接通道ID */
    public String busChannelId = "";
    /** 绑定设备名称 */
    public String deviceName = "";
    /** 绑定设备序号 */
    public String deviceSn = "";
    /** 绑定设备的蓝牙地址 */
    public String macAddress = "";
    /** 绑定的厂家简称 */
    public String producerName = "";
    /** 绑定的设备型号 */
    public String deviceModel = "";

    /** 附近蓝牙设备列表 */
    public PosBtDeviceAdapter posDeviceAdapter;

    /**
     * The system default adapter. It is null on hardware without Bluetooth, and then every scan
     * and connect branch below that checks it does nothing at all.
     */
    public BluetoothAdapter bluetoothAdapter;
    /** 当前选中的设备 */
    public int selectedIndex = -1;
    /** 已匹配的蓝牙 */
    public List<DeviceInfo> matchedDevices = new ArrayList();
    /** 搜索到的蓝牙设备 */
    public List<DeviceInfo> discoveredDevices = new ArrayList();

    /**
     * Chooses showPairing's branch. True makes a pairing with the chosen address bind that address
     * on the server, and false sends codeUrl straight away. A key-write result in onSuccess resets
     * it to false.
     */
    public boolean keyPending = false;

    /**
     * Filled from a binding response. The concatenation merchantId + terminalId is what
     * onConnected compares with the reported address and otherwise sends as an ASCII packet.
     */
    public String terminalId = "";
    public String merchantId = "";
    /**
     * terminalKey and posKey come from a binding response and are passed together to writeKeys. A
     * non-empty terminalKey leads to sendAbort, while posKey alone leads to writeWorkKey.
     */
    public String terminalKey = "";
    public String posKey = "";

    /** 蓝牙开启关闭提示框 */
    public DialogBuilder bluetoothOffDialog;
    /**
     * Set to "off" by bluetoothStateReceiver when the adapter reaches STATE_OFF and back to "" on
     * STATE_ON.
     */
    public String bluetoothState;
    /** 未选择设备时的提示 */
    public DialogBuilder selectDeviceDialog;
    /** 获取通道失败的提示 */
    public DialogBuilder errorDialog;
    /** 附近无可用的设备的提示 */
    public DialogBuilder noDeviceDialog;
    /**
     * Shown by the nearby-device confirm button when the producer and model check fails. Its
     * neutral button is given a null listener.
     */
    public DialogBuilder confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unionpayqrcodepos);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout. Before this call every bound view field is null, and the @OnClick
        // handler is wired here too.
        ButterKnife.bind(this);
        // Adds this activity to the application-wide activities list.
        MyApplication.activities.add(this);

        PushAgent.getInstance(this).onAppStart();
        context = this;

        intent = getIntent();
        codeUrl = intent.getStringExtra("codeUrl");

        // The presenter is constructed with this activity, but the returned instance is not kept.
        new BankCardPresenter2(this);
        posPresenter = new PosCardPresenter2(this);
        // Takes the presenter's own reader, so calls made here and calls made inside posPresenter
        // reach the same bridge object.
        iBridgeAdapter = posPresenter.cardReader;

        bindPresenter = new PayRecordPresenter(this);

        deviceInfoAdapter = new MyDeviceInfoAdapter(context, false);
        connectedDeviceLv.setAdapter(deviceInfoAdapter);

        // The stored object is cast to the bean type, so anything else saved under "posCustData"
        // would throw ClassCastException here.
        custData = (PosBinding.DataBean.CustDataBean) appPrefs.getObject(this, "posCustData");
        if (custData == null) {
            custData = new PosBinding.DataBean.CustDataBean();
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Listening for ACTION_STATE_CHANGED lets bluetoothStateReceiver show bluetoothOffDialog
        // whenever Bluetooth is switched off while this screen is open.
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, bluetoothFilter);

        posDeviceAdapter = new PosBtDeviceAdapter(context);
        aroundDeviceLv.setAdapter(posDeviceAdapter);
        // Taps on a nearby device go to onItemClick. That method indexes matchedDevices, which is
        // the list the adapter is pointed at.
        aroundDeviceLv.setOnItemClickListener(this);

        // Each dialog is built once here and reused. Every place that shows one first checks
        // isShowing, so repeated triggers never stack copies.
        selectDeviceDialog = new DialogBuilder(this);
        selectDeviceDialog.setTitleRes(R.string.unionpay_pos_no_paring_alart);
        selectDeviceDialog.dialog.setCancelable(false);
        // The listeners below receive this activity so that their buttons can act on its state.
        selectDeviceDialog.setNeutralButton(getString(R.string.think_later), new UnionPayPosShowListener(this));
        selectDeviceDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_btn_bg));

        noDeviceDialog = new DialogBuilder(this);
        noDeviceDialog.dialog.setCanceledOnTouchOutside(false);
        noDeviceDialog.setTitle(getString(R.string.find_blutooth_devices_tips));
        noDeviceDialog.setNeutralButton(getString(R.string.bluetooth_dialog_more_info), new UnionPayMoreInfoListener(this));
        // The confirm button gets the rescan listener, and the neutral button gets the more-info
        // listener.
        noDeviceDialog.setConfirmButton(getString(R.string.bluetooth_dialog_rescan), new UnionPayConfirmListener(this));

        errorDialog = new DialogBuilder(this);
        errorDialog.dialog.setCancelable(false);
        errorDialog.setNeutralButton(getString(R.string.think_later), new UnionPayErrorDialogListener(this));
        errorDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_btn_bg));

        confirmDialog = new DialogBuilder(this);
        confirmDialog.dialog.setCancelable(false);
        confirmDialog.setNeutralButton(getString(R.string.think_later), null);
        confirmDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_btn_bg));

        bluetoothOffDialog = new DialogBuilder(this);
        bluetoothOffDialog.dialog.setCancelable(false);
        bluetoothOffDialog.setTitleRes(R.string.bluetooth_off);
        // The neutral button gets the enable action, while the confirm button below is given a
        // null listener.
        bluetoothOffDialog.setNeutralButton(getString(R.string.to_open), new UnionPayBluetoothEnableAction(this));
        bluetoothOffDialog.setConfirmButton(getString(R.string.bluetooth_dialog_rescan), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same reader instance is registered in the bridge's listener lists, so it is removed
        // from them below by reference.
        BluetoothIBridgeAdapter manager = iBridgeAdapter;
        // close every connected device before releasing the bridge adapter
        for (BluetoothIBridgeDevice device : BluetoothIBridgeAdapter.scanResults) {
            // Only devices that are non-null and whose e flag is set are handled, and only while a
            // bridge exists.
            if (device != null && device.e) {
                BridgeLink deviceAdapter = BluetoothIBridgeAdapter.bridge;
                if (deviceAdapter != null) {
                    // An empty payload frame is sent through the bridge before disconnecting the
                    // device.
                    deviceAdapter.sendFrame(device, new byte[]{}, 4);
                    BluetoothIBridgeAdapter.bridge.disconnectDevice(device);
                }
            }
        }
        // Listener removal has to happen while the managers still exist, because the lists are
        // reached through them. Further down the managers are stopped and set to null.
        BridgeLink receiverAdapter = BluetoothIBridgeAdapter.bridge;
        if (receiverAdapter != null) {
            Log.i("BluetoothIBridgeAdapter", "unregisterDataReceiver " + manager + "...");
            ClassicConnectionManager connectionManager = receiverAdapter.classicManager;
            if (connectionManager != null) {
                ArrayList<BridgeLink.DataListener> receivers = connectionManager.receiverList.listeners;
                if (receivers != null) {
                    // Detaches the reader from the classic-connection data receivers, when that
                    // list is present.
                    receivers.remove(manager);
                }
            }
            ConnectionManager deviceConnectionManager = receiverAdapter.bleManager;
            if (deviceConnectionManager != null) {
                ArrayList<BridgeLink.DataListener> receivers = deviceConnectionManager.dataReceivers;
                if (receivers != null) {
                    // Detaches the reader from the BLE manager's data receivers. That list is set
                    // to null later in this method, hence the null check.
                    receivers.remove(manager);
                }
            }
            Log.i("BluetoothIBridgeAdapter", "unregisterDataReceiver.");
            // Also removes the reader as a device listener before the bridge is dismantled.
            BluetoothIBridgeAdapter.bridge.removeDeviceListener(manager);
        }
        BluetoothIBridgeAdapter.disconnect();
        BridgeLink adapter = BluetoothIBridgeAdapter.bridge;
        Log.e("Adapter", "destroy");
        // Teardown order: unregister the phone and SMS receivers, stop the BLE worker and drop its
        // lists, stop the classic manager, remove the GATT service, unregister the state receiver,
        // and finally clear the context.
        if (adapter != null) {
            PhoneStateReceiver phoneStateReceiver = adapter.phoneStateReceiver;
            if (phoneStateReceiver != null) {
                adapter.context.unregisterReceiver(phoneStateReceiver);
            }
            SMSReceiver smsReceiver = adapter.smsReceiver;
            if (smsReceiver != null) {
                adapter.context.unregisterReceiver(smsReceiver);
            }
            ConnectionManager deviceManager = adapter.bleManager;
            if (deviceManager != null) {
                // Quits the BLE manager's worker before its listener and receiver list are dropped
                // and the manager is detached from the bridge.
                deviceManager.worker.quit();
                deviceManager.listener = null;
                deviceManager.dataReceivers = null;
                adapter.bleManager = null;
            }
            ClassicConnectionManager connManager = adapter.classicManager;
            if (connManager != null) {
                // Stops the classic manager before the bridge forgets it.
                connManager.stop();
                adapter.classicManager = null;
            }
            GattServerHolder gattServerHolder = adapter.gattServerHolder;
            if (gattServerHolder != null) {
                BluetoothGattServer gattServer = gattServerHolder.gattServer;
                if (gattServer != null) {
                    // Removes the holder's service from the GATT server only when a server exists.
                    gattServer.removeService(gattServerHolder.service);
                }
            }
            Context adapterContext = adapter.context;
            if (adapterContext != null) {
                // The state receiver is unregistered through the bridge's own context, the same
                // one the other receivers above used.
                adapterContext.unregisterReceiver(adapter.stateReceiver);
            }
            // Cleared only after every unregisterReceiver call above, since they all depend on it.
            adapter.context = null;
        }
        // Clearing the static instance drops the dismantled bridge.
        BridgeLink.instance = null;
        ServiceConnectionHolder serviceConnection = BluetoothIBridgeAdapter.holder;
        // The bound flag guards unbindService, which throws IllegalArgumentException for a
        // connection that is not bound. Resetting the flag makes a second teardown skip the call.
        if (serviceConnection.bound) {
            serviceConnection.context.unbindService(serviceConnection.connection);
            serviceConnection.bound = false;
        }
        // Finally the connection listener is removed from the service holder.
        BluetoothIBridgeAdapter.holder.removeListener(BluetoothIBridgeAdapter.connectionListener);
    }

    public final void onDeviceDiscovered(DeviceInfo discoveredDevice) {
        Logger.info(logTag, "oneDeviceDiscovered(); name is " + discoveredDevice.getName() + "; macAddress is " + discoveredDevice.getIdentifier());
        // Unnamed devices are dropped, because matching below works on the name's prefix.
        if (discoveredDevice.getName() == null || TextUtils.isEmpty(discoveredDevice.getName())) {
            return;
        }
        boolean isExisted = false;
        // Duplicates are found by name, not by address. Two readers named "A8-1" with different
        // addresses leave only the first one in discoveredDevices.
        for (int i = 0; i < discoveredDevices.size(); i++) {
            if (discoveredDevices.get(i).getName().equals(discoveredDevice.getName())) {
                isExisted = true;
            }
        }
        // 已发现过，不重复显示
        if (isExisted) {
            return;
        }
        discoveredDevices.add(discoveredDevice);
        // 显示
        if (discoveredDevice.getName().startsWith(deviceModel)) {
            if (!matchedDevices.contains(discoveredDevice)) {
                matchedDevices.add(discoveredDevice);
            }
            // A single match is selected at index 0 and its address becomes macAddress. When a
            // second match arrives, selectedIndex returns to -1 and the button turns grey, so the
            // user has to pick one in onItemClick.
            if (matchedDevices.size() == 1) {
                selectedIndex = 0;
                macAddress = discoveredDevice.getIdentifier();
                if (!aroundDeviceConfirmBtn.isEnabled()) {
                    aroundDeviceConfirmBtn.setEnabled(true);
                    aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_yellow1_bg);
                }
            } else {
                selectedIndex = -1;
                if (aroundDeviceConfirmBtn.isEnabled()) {
                    aroundDeviceConfirmBtn.setEnabled(false);
                    aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
                }
            }
            // The adapter gets the matchedDevices list object itself, so later additions appear
            // after notifyDataSetChanged without reassigning it.
            posDeviceAdapter.devices = matchedDevices;
            posDeviceAdapter.notifyDataSetChanged();

            posDeviceAdapter.selectedPosition = selectedIndex;
            posDeviceAdapter.notifyDataSetChanged();
            setListViewHeight(aroundDeviceLv);
            dismissLoading();
            // The content area appears on the first matching device and stays visible after that.
            if (contentLayout.getVisibility() != View.VISIBLE) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConnectionChanged(String connectivityInfo) {
        // Any value other than "unknown" shows the network-error toggle and refreshes the record
        // presenter without calling the base handling. Only "unknown" reaches super.
        if (!"unknown".equals(connectivityInfo)) {
            showToggle(getString(R.string.neterror), false);
            ((BasePresenter) bindPresenter).refresh();
            return;
        }
        super.onConnectionChanged(connectivityInfo);
    }

    @Override
    public void onConnecting() {
        // Shows the init message while the bridge connects.
        showMessageDialog(getString(R.string.init));
    }

    @Override
    public void onConnected(String address) {
        // The address is compared with merchantId + terminalId. For merchant "M1" and terminal
        // "T9" that is "M1T9". On a match the keys are written to deviceSn; otherwise that string
        // is sent as an ASCII packet. Both IDs are empty before a binding response, so then only
        // an empty address matches.
        if (address.equals(merchantId + terminalId)) {
            posPresenter.writeKeys(deviceSn, terminalKey, posKey);
        } else {
            iBridgeAdapter.sendAsciiPacket(merchantId + terminalId);
        }
    }

    @Override
    public void onScanStart() {
        // Runs on the UI thread because it changes views. It hides the progress bar and evaluates
        // the devices collected so far through onDiscoveryFinished.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanningProgressBar.setVisibility(View.GONE);
                onDiscoveryFinished();
            }
        });
    }

    @Override
    public void onScanStop() {
        // Switches to the failure layout and tells the user to pair the named device, using
        // deviceName from the default device.
        connectSuccessLayout.setVisibility(View.GONE);
        connectFailedLayout.setVisibility(View.VISIBLE);
        connectFailedTipsTv.setText(String.format(getString(R.string.to_pair_pos_device), deviceName));
    }

    @Override
    public void showSignal(Boolean connect, int msg) {
        // dismissLoading runs on the calling thread, while the layout switch is posted to the UI
        // thread.
        dismissLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deviceLayout.setVisibility(View.GONE);
                // Connected shows the success text with deviceName; otherwise the restart hint is
                // shown.
                if (connect) {
                    connectSuccessLayout.setVisibility(View.VISIBLE);
                    connectFailedLayout.setVisibility(View.GONE);
                    connectSuccessTipsTv.setText(String.format(getString(R.string.find_pos_device), deviceName));
                } else {
                    connectSuccessLayout.setVisibility(View.GONE);
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    connectFailedTipsTv.setText(R.string.install_try_restarting_tips);
                }
            }
        });
    }

    @Override
    public void showPairing(String deviceId, String address) {
        // Only a pairing for the chosen macAddress goes on. For any other device the bridge
        // disconnects and reconnects to macAddress, and this callback fires again. For the chosen
        // device, keyPending decides between binding the address with busChannelId on the server
        // and sending codeUrl directly.
        if (deviceId.equals(macAddress)) {
            if (keyPending) {
                posPresenter.bindMacAddress(address, deviceId, busChannelId);
            } else {
                iBridgeAdapter.sendStringCmd(codeUrl);
            }
        } else {
            BluetoothIBridgeAdapter.disconnect();
            iBridgeAdapter.connectDevice(macAddress);
        }
    }

    @Override
    public void showDeviceList(ArrayList<BluetoothIBridgeDevice> scaned_devices) {
        // Bridge scan results are copied into DeviceInfo objects, using the values passed to
        // setName and setIdentifier. Each goes through onDeviceDiscovered, so the same filtering
        // and duplicate rules apply as for system discovery.
        for (int i = 0; i < scaned_devices.size(); i++) {
            DeviceInfo discoveredDevice = new DeviceInfo();
            BluetoothIBridgeDevice device = scaned_devices.get(i);
            discoveredDevice.setName(device.a());
            discoveredDevice.setIdentifier(device.b);
            onDeviceDiscovered(discoveredDevice);
        }
    }

    @Override
    public void showResult(boolean success, String name, int errorCode) {
        // Success writes the keys. Failure shows terminalId, merchantId and the error code run
        // together: "T9", "M1" and 5 give "T9M15". This is the reverse of the order onConnected
        // uses.
        if (success) {
            posPresenter.writeKeys(deviceSn, terminalKey, posKey);
        } else {
            dismissLoading();
            showMessageDialog("" + terminalId + "" + merchantId + "" + errorCode + "");
        }
    }

    @Override
    public void showSignalMessage(Boolean connect, int msg, String status) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 is the request code startScan uses for the coarse location request.
        if (requestCode == 1002) {
            // An empty result array means the request was interrupted, so nothing happens.
            if (grantResults.length == 0) {
                return;
            }
            // Only one permission is requested, so only the first result is checked. A grant
            // continues the same way startScan does, and a denial does nothing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isEnabled()) {
                        showToggle(getString(R.string.open_bluetooth_to_pair), true);
                        scanningProgressBar.setVisibility(View.VISIBLE);
                        iBridgeAdapter.startDiscovery(new String[]{deviceModel}, 60, 1);
                    } else {
                        showBluetoothOffDialog();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The loading indicator is dismissed for every result type, including ones not handled
        // below.
        dismissLoading();
        if (result instanceof GetMyDeviceList) {
            GetMyDeviceList deviceList = (GetMyDeviceList) result;
            if (deviceList == null) {
                return;
            }
            deviceRows = deviceList.getRows();
            // A missing or empty row list returns before the adapter is touched.
            if (deviceRows == null || deviceRows.size() == 0) {
                return;
            }
            for (int i = 0; i < deviceRows.size(); i++) {
                GetMyDeviceList.RowsBean mDevice = deviceRows.get(i);
                // Every row flagged default overwrites the device fields and selectedPosition in
                // turn, so the last one wins. With rows 1 and 3 both default, selectedPosition
                // ends as 3.
                if (mDevice.isIsDefault()) {
                    // Model "A8" and serial "123" give deviceName "A8-123". The model alone
                    // becomes the prefix used to match scanned names.
                    deviceName = mDevice.getModel() + "-" + mDevice.getSn();
                    macAddress = mDevice.getMacAddress();
                    deviceSn = mDevice.getSn();
                    producerName = mDevice.getProducerNameForShort();
                    deviceModel = mDevice.getModel();
                    GetMyDeviceList.RowsBean.CustDataBeanX mCustData = mDevice.getCustData();
                    // Fields are copied one by one into the existing bean, so any field not listed
                    // here keeps its stored value.
                    if (mCustData != null) {
                        custData.setName(mCustData.getName());
                        custData.setFlag0(mCustData.getFlag0());
                        custData.setFlag1(mCustData.getFlag1());
                        custData.setFlag2(mCustData.getFlag2());
                        custData.setFlag3(mCustData.getFlag3());
                        custData.setFlag4(mCustData.getFlag4());
                        custData.setInputType(mCustData.getInputType());
                        custData.setTimeout(mCustData.getTimeout());
                        custData.setVer(mCustData.getVer());
                        custData.setFileUrl(mCustData.getFileUrl());
                        custData.setUpdateImportant(mCustData.getUpdateImportant());
                        custData.setDisplayTitle(mCustData.getDisplayTitle());
                        custData.setNeedEncTrack(mCustData.isNeedEncTrack());
                        custData.setNeedPin(mCustData.isNeedPin());
                        custData.setConfirmMoney(mCustData.isConfirmMoney());
                    }
                    // Persisted once for each default row, so the stored bean matches the last
                    // default row.
                    appPrefs.putObject(this, "posCustData", custData);
                    mDevice.setSelected(true);
                    deviceInfoAdapter.selectedPosition = i;
                    deviceInfoAdapter.notifyDataSetChanged();
                }
            }
            // The full row list goes to the adapter only after the loop has set the selection.
            deviceInfoAdapter.dataList = deviceRows;
            deviceInfoAdapter.notifyDataSetChanged();
            // The confirm button is enabled only when some row was marked default. Otherwise it
            // stays in its current state.
            if (deviceInfoAdapter.selectedPosition != -1) {
                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.drawable.btn_yellow1_bg);
            }
            deviceInfoAdapter.notifyDataSetChanged();
        } else if (result instanceof GetZDBusChannelList) {
            GetZDBusChannelList busChannelList = (GetZDBusChannelList) result;
            String msg = busChannelList.getMsg();
            List<GetZDBusChannelList.RowsBean> rows = busChannelList.getRows();

            // A null or empty channel list shows errorDialog titled with the server message and
            // greys the nearby confirm button. busChannelId then stays unchanged.
            if (rows == null ) {
                if (!errorDialog.isShowing()) {
                    errorDialog.setTitle(msg);
                    errorDialog.show();
                }
                aroundDeviceConfirmBtn.setEnabled(false);
                aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
                return;
            }
            if (rows.size()==0) {
                if (!errorDialog.isShowing()) {
                    errorDialog.setTitle(msg);
                    errorDialog.show();
                }
                aroundDeviceConfirmBtn.setEnabled(false);
                aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
                return;
            }
            // With channels available, the button follows whether any matched device exists.
            if (matchedDevices.size()>0) {
                aroundDeviceConfirmBtn.setEnabled(true);
                aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_yellow1_bg);
            } else  {
                aroundDeviceConfirmBtn.setEnabled(false);
                aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
            }
            // Only the first channel is used, and it is what showPairing passes to bindMacAddress.
            busChannelId = rows.get(0).getBusChanneId();

        } else if (result instanceof PosBinding) {
            PosBinding.DataBean dataBean = ((PosBinding) result).getData();
            if (dataBean == null) {
                return;
            }
            terminalKey = dataBean.getKey();
            posKey = dataBean.getPoskey();

            terminalId = dataBean.getTerminalId();
            merchantId = dataBean.getMerchantId();
            // The binding's bean replaces custData entirely and is persisted under the same key.
            custData = dataBean.getCustData();
            appPrefs.putObject(this, "posCustData", custData);
            // Three-way choice. A non-empty terminalKey sends an abort to the reader. Otherwise a
            // non-empty posKey writes only the work key to deviceSn. With neither key, success is
            // shown at once. Example: terminalKey "" and posKey "ABC" lead to writeWorkKey.
            if (!TextUtils.isEmpty(terminalKey)) {
                iBridgeAdapter.sendAbort();
            } else if (!TextUtils.isEmpty(posKey)) {
                posPresenter.writeWorkKey(deviceSn, posKey);
            } else {
                connectSuccessLayout.setVisibility(View.VISIBLE);
                connectFailedLayout.setVisibility(View.GONE);
                connectSuccessTipsTv.setText(String.format(getString(R.string.find_pos_device), deviceName));
            }
        } else if (result instanceof UpisWriteKeyG) {
            // A key-write result clears keyPending, hides the nearby list, shows success and sends
            // codeUrl to the reader.
            keyPending = false;
            aroundDeviceLayout.setVisibility(View.GONE);
            connectSuccessLayout.setVisibility(View.VISIBLE);
            connectFailedLayout.setVisibility(View.GONE);
            connectSuccessTipsTv.setText(String.format(getString(R.string.find_pos_device), deviceName));
            iBridgeAdapter.sendStringCmd(codeUrl);
        }
    }

    @OnClick({R.id.aroundDeviceConfirmBtn, R.id.confirm_btn, R.id.reconnect_btn, R.id.rescan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.around_device_confirm_btn:
                // Connecting goes ahead only when producerName equals the product-type string
                // resource and deviceModel is empty. Otherwise confirmDialog is shown.
                if (getString(R.string.UNIONPAY_TYPE).equals(producerName) && deviceModel.equals("")) {
                    if (bluetoothAdapter != null) {
                        if (bluetoothAdapter.isEnabled()) {
                            // An existing connection gets codeUrl at once. Otherwise the pairing
                            // toggle shows and the bridge connects to macAddress, and the result
                            // comes back through showPairing.
                            boolean connected = BluetoothIBridgeAdapter.isConnected();
                            if (connected) {
                                iBridgeAdapter.sendStringCmd(codeUrl);
                            } else {
                                // Click handlers already run on the UI thread, so runOnUiThread
                                // executes this right away.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToggle(getString(R.string.pairing), false);
                                    }
                                });
                                iBridgeAdapter.connectDevice(macAddress);
                            }
                        } else {
                            showBluetoothOffDialog();
                        }
                    }
                } else {
                    if (!confirmDialog.isShowing()) {
                        confirmDialog.show();
                    }
                }
                break;
            // Confirm and reconnect share one path. An empty macAddress shows selectDeviceDialog
            // instead of connecting.
            case R.id.confirm_btn:
            case R.id.reconnect_btn:
                if (getString(R.string.UNIONPAY_TYPE).equals(producerName) && deviceModel.equals("")) {
                    if (TextUtils.isEmpty(macAddress)) {
                        if (!selectDeviceDialog.isShowing()) {
                            selectDeviceDialog.show();
                        }
                    } else {
                        if (bluetoothAdapter != null) {
                            if (bluetoothAdapter.isEnabled()) {
                                boolean connected = BluetoothIBridgeAdapter.isConnected();
                                if (connected) {
                                    iBridgeAdapter.sendStringCmd(codeUrl);
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToggle(getString(R.string.pairing), false);
                                        }
                                    });
                                    iBridgeAdapter.connectDevice(macAddress);
                                }
                            } else {
                                showBluetoothOffDialog();
                            }
                        }
                    }
                } else {
                    // When the product check fails, the static dialog held by
                    // UnionPayQRcodeTabActivity is shown, which must already exist.
                    if (!UnionPayQRcodeTabActivity.dialog.isShowing()) {
                        UnionPayQRcodeTabActivity.dialog.show();
                    }
                }
                break;
            case R.id.refresh_btn:
                // Starts a new scan through the permission and Bluetooth checks.
                startScan();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any tap enables the confirm button, whatever its previous state.
        if (!aroundDeviceConfirmBtn.isEnabled()) {
            aroundDeviceConfirmBtn.setEnabled(true);
            aroundDeviceConfirmBtn.setBackgroundResource(R.drawable.btn_yellow1_bg);
        }
        // The position indexes matchedDevices, the list the adapter displays. deviceSn takes the
        // device's full name, for example "A8-123".
        macAddress = matchedDevices.get(position).getIdentifier();
        deviceSn = matchedDevices.get(position).getName();
        posDeviceAdapter.selectedPosition = position;
        posDeviceAdapter.notifyDataSetChanged();
    }

    public final void showBluetoothOffDialog() {
        // Showing is posted to the UI thread, so the receiver and worker threads can call this.
        // The isFinishing check avoids showing a dialog on a closing activity, which Android
        // rejects with a bad window token.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!bluetoothOffDialog.isShowing() && !isFinishing()) {
                    bluetoothOffDialog.show();
                }
            }
        });
    }

    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Missing EXTRA_STATE gives 0, which equals none of the STATE_ constants, so
                    // nothing happens in that case.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        // Only STATE_OFF reacts beyond logging, by showing the Bluetooth-off
                        // dialog.
                        case BluetoothAdapter.STATE_OFF:
                            bluetoothState = "off";
                            showBluetoothOffDialog();
                            Logger.debug(logTag, "STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Logger.debug(logTag, "STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            bluetoothState = "";
                            Logger.debug(logTag, "STATE_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Logger.debug(logTag, "TURNING_ON");
                            break;
                    }
                    break;
            }
        }
    };

    public BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // nothing to do when discovery starts
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int currentapiVersion = Build.VERSION.SDK_INT;
                Logger.verbose(logTag, "currentapiVersion=" + currentapiVersion);
                // The device class is read before any filtering, so it is available for the logs
                // below.
                int deviceType = device.getType();
                int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();

                // LE-only devices are dropped. Classic devices are dropped when they are phones,
                // computers or audio/video devices. Dual-mode devices are kept whatever their
                // class, and unknown types are dropped.
                if (deviceType == BluetoothDevice.DEVICE_TYPE_LE) {
                    Logger.warn(logTag, new StringBuilder("").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).append(" ignore it").toString());
                    return;
                } else if (deviceType == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    Logger.verbose(logTag, new StringBuilder("Is Classic, name: ").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).toString());
                    if (majorDeviceClass == BluetoothClass.Device.Major.PHONE
                            || majorDeviceClass == BluetoothClass.Device.Major.COMPUTER
                            || majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                        return;
                    }
                } else if (deviceType == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    Logger.verbose(logTag, new StringBuilder("Is Dual, name: ").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).toString());
                } else {
                    Logger.verbose(logTag, "Unknow type");
                    return;
                }

                // Devices without a name are skipped here; they may be reported again later with a
                // name and pass then.
                if (device.getName() != null && !device.getName().isEmpty()) {
                    DeviceInfo discoveredDevice = new DeviceInfo();
                    discoveredDevice.setName(device.getName());
                    discoveredDevice.setIdentifier(device.getAddress());
                    onDeviceDiscovered(discoveredDevice);
                } else {
                    Logger.warn(logTag, "scanned device " + device.getAddress() + " with empty name (" + device.getName() + "), ignore it, may report later!");
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Cancels discovery explicitly once the finished broadcast arrives.
                bluetoothAdapter.cancelDiscovery();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Remove it after scan finished
                        unregisterReceiver(discoveryReceiver);
                        // The receiver unregisters itself before evaluating results, so it has to
                        // be registered again before another discovery can deliver results to it.
                        onDiscoveryFinished();
                    }
                });
            }
        }
    };

    public void onDiscoveryFinished() {
        Logger.info(logTag, "discoveryFinished(); size = " + discoveredDevices.size());
        dismissLoading();

        scanningProgressBar.setVisibility(View.GONE);
        // With the "isDebug" preference set, every discovered device is uploaded, matched or not.
        boolean debugMode = appPrefs.getBoolean("isDebug", false);
        if (debugMode) {
            posPresenter.uploadDevices(discoveredDevices);
        }

        // Adds every discovered device whose name has the model prefix. The contains check relies
        // on DeviceInfo.equals.
        for (DeviceInfo mdevice : discoveredDevices) {
            if (mdevice.getName().startsWith(deviceModel) && !matchedDevices.contains(mdevice)) {
                matchedDevices.add(mdevice);
            }
        }
        // No match shows noDeviceDialog and greys the confirm button.
        if (matchedDevices.size() == 0) {
            if (!noDeviceDialog.isShowing() && !isFinishing()) {
                noDeviceDialog.show();
            }
            if (confirmBtn.isEnabled()) {
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
            }
            return;
        }
        if (matchedDevices.size() > 0) {
            List<DeviceInfo> single = matchedDevices;
            // Removes later entries with the same address in place. Addresses [A, B, A, A] become
            // [A, B]: for i = 0, j walks down and removes indices 3 and 2. Walking j downward
            // keeps lower indices valid after each removal.
            for (int i = 0; i < single.size() - 1; i++) {
                for (int j = single.size() - 1; j > i; j--) {
                    if (single.get(j).getIdentifier().equals(single.get(i).getIdentifier())) {
                        single.remove(j);
                    }
                }
            }
            // single is the same list object, so the adapter holding matchedDevices sees the
            // removals.
            matchedDevices = single;
            // One match enables the button and becomes the selection. Several matches with no
            // selection grey the button, and several with a selection leave it as it is.
            if (matchedDevices.size() == 1) {
                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.drawable.btn_yellow1_bg);
            } else if (selectedIndex == -1) {
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
            }
            if (matchedDevices.size() == 1) {
                selectedIndex = 0;
            }
            // Pushes the selection to the adapter so the highlighted row matches selectedIndex.
            posDeviceAdapter.selectedPosition = selectedIndex;
            posDeviceAdapter.notifyDataSetChanged();
            setListViewHeight(aroundDeviceLv);
        } else {
            confirmBtn.setEnabled(false);
            confirmBtn.setBackgroundResource(R.drawable.btn_gray_bg);
        }
    }

    public final void startScan() {
        // From Android M on, classic discovery needs coarse location at runtime. Without it the
        // request goes out with code 1002 and continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permission = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
            if (permission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1002);
            } else {
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isEnabled()) {
                        showToggle(getString(R.string.open_bluetooth_to_pair), true);
                        scanningProgressBar.setVisibility(View.VISIBLE);
                        // deviceModel is passed as the only name filter, and the numbers 60 and 1
                        // are passed to the bridge as given.
                        iBridgeAdapter.startDiscovery(new String[]{deviceModel}, 60, 1);
                    } else {
                        showBluetoothOffDialog();
                    }
                }
            }
        } else {
            // Before Android M no runtime permission is needed, so the Bluetooth check comes
            // first.
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter.isEnabled()) {
                    showToggle(getString(R.string.open_bluetooth_to_pair), true);
                    scanningProgressBar.setVisibility(View.VISIBLE);
                    iBridgeAdapter.startDiscovery(new String[]{deviceModel}, 60, 1);
                } else {
                    showBluetoothOffDialog();
                }
            }
        }
    }

    /**
     * After the request to turn Bluetooth on: waits on a worker thread for the adapter to come on
     * (up to 15 seconds), then scans for the reader.
     */
    public void waitForBluetooth() {
        // Polling runs on a new thread so the 300 ms sleeps never block the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long end = System.currentTimeMillis() + 15000L;
                // Polls about every 300 ms, roughly 50 checks in 15 seconds, and stops early once
                // the adapter is on or the adapter is null.
                while (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && System.currentTimeMillis() < end) {
                    android.os.SystemClock.sleep(300);
                }
                // If Bluetooth is still off at the deadline, nothing happens.
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // startScan touches views, so it is posted to the UI thread.
                            startScan();
                        }
                    });
                }
            }
        }).start();
    }
}
