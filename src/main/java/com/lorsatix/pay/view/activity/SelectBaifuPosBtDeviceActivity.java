/*
 * Lets the user pick a Bluetooth card reader, either from the account's bound devices or from a
 * new classic Bluetooth discovery, then opens it through PaxCSwiper and moves to the next screen.
 * Discovery results go through foundReceiver into deviceList, are deduplicated by MAC and filtered
 * by the selectedModel name prefix, then fill posTypeAdapter. Server replies arrive in onSuccess
 * and supply the bound-device rows, the business channel id and the keys to write. On confirm, a
 * background thread pairs and opens the chosen device, then either calls setLoading directly or
 * asks the presenter to bind the MAC, and the PosBinding reply to that request starts key writing.
 * Scanning starts only once coarse location permission is granted, and onDestroy unregisters both
 * receivers.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyDeviceInfoAdapter;
import com.lorsatix.pay.view.adapter.PosTypeAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.pax.commonlib.comm.BluetoothScan;
import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.util.DeviceInfo;
import com.pax.cswiper.util.TerminalInfo;
import com.umeng.message.PushAgent;

import androidx.core.content.ContextCompat;

import app.util2.LogMessages;
import app.util3.BluetoothPairHelper;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.CardSwipePresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.OnConnectedItemClickListener;
import app.view.listener.PosTypeItemClickListener;
import app.view.listener.SelectBaifuFinishListener;
import app.view.listener.SelectBaifuPosBtCloseListener;
import app.view.listener.SelectBaifuPosBtDeviceAction;
import app.view.listener.SelectBaifuRefreshListener;
import app.view.listener.BluetoothEnableListener;
import androidx.core.app.ActivityCompat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择百付Pos机
 */

public class SelectBaifuPosBtDeviceActivity extends BaseActivity implements View.OnClickListener {
    public String tag = SelectBaifuPosBtDeviceActivity.class.getName();
    public Context context;

    @BindView(R.id.aroundDeviceLayout)
    public LinearLayout aroundDeviceLayout;
    @BindView(R.id.aroundDeviceLv)
    public ListView aroundDeviceLv;

    /**
     * Holds the discovered devices and a selectedPosition; onClick reads the device to connect
     * from here when no bound-device row is selected.
     */
    public PosTypeAdapter posTypeAdapter;
    /**
     * The launching intent, kept and later reused by setLoading as the intent for the next screen,
     * so its original extras travel along with the ones added there.
     */
    public Intent intent;
    public DialogBuilder errorDialog;//弹框对话框
    public BluetoothAdapter bluetoothAdapter;//蓝牙适配器
    public BluetoothPairHelper pairHelper;//蓝牙配对帮手
    @BindView(R.id.connectedDeviceLayout)
    public LinearLayout connectedDeviceLayout;
    @BindView(R.id.connectedDeviceLv)
    public ListView connectedDeviceLv;

    @BindView(R.id.actionBar)
    public ActionBarView posTypeActionBar;//标题栏
    @BindView(R.id.confirmBtn)
    public Button confirmBtn;
    public MyDeviceInfoAdapter deviceAdapter;

    public int appMoney;

    public DialogBuilder actionDialog;
    /**
     * Collects every named classic or dual-mode device found during one discovery, duplicates
     * included; it is deduplicated in place when discovery finishes.
     */
    public List<BluetoothScan.BtDevice> deviceList = new ArrayList<>();

    /**
     * Created in onCreate as a CardSwipePresenter and registered as the swiper's listener; the
     * casts to PayPresenter and CardSwipePresenter elsewhere succeed only because of that object
     * type.
     */
    public SwipeCallback swipeCallback;

    public PaxCSwiper swiper;
    /**
     * Filled by swiper.getTermInfo() right after openDevice in onClick; setLoading and onSuccess
     * read tusn and ksn from it, so neither may run before a connect attempt.
     */
    public TerminalInfo terminalInfo;

    /**
     * Chooses where setLoading goes: MyDeviceInfoActivity when true, PaymentBaifuActivity when
     * false.
     */
    public boolean isMine = false;//true 返回我的设备页面
    public String key = "";
    public String posKey = "";
    public String terminalId = "";
    public String merchantId = "";

    /**
     * Bound-device rows from the last GetMyDeviceList reply, after rows with an empty MAC have
     * been removed.
     */
    public List<GetMyDeviceList.RowsBean> rowList = new ArrayList<>();

    /**
     * Copied from the selected bound-device row; only when both flags are true and the sign-in
     * time is recent does onClick skip the bind step.
     */
    public boolean isWrittenKeyZ = false;//true 已经写过    false 没有写过  需要再写
    public boolean isWrittenKeyG = false;//true 已经写过    false 没有写过  需要再写
    public String signinTime = "";//签到时间

    /**
     * MAC of the device being connected, set in onClick and passed both to the bind request and to
     * the next screen.
     */
    public String macAddress = "";
    /**
     * Name prefix used by filterByName; it comes from the "selectedModelFirst" extra and may be
     * null, which disables filtering.
     */
    public String selectedModel = "";
    /**
     * Set from the first row of the GetZDBusChannelList reply and sent with every bindMacAddress
     * call; it stays empty until that reply arrives.
     */
    public String busChannelId = "";
    public PosBinding.DataBean.CustDataBean custData;

    public int posPrice = 0;
    public String posPriceAlert = "";
    /**
     * True only after initBluetooth has registered foundReceiver, so onDestroy does not unregister
     * a receiver that was never registered.
     */
    public boolean discoveryRegistered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pos_bt_device);
        // Views must be bound before any of the later steps use them.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);//记录当前activity
        PushAgent.getInstance(this).onAppStart();

        context = this;
        intent = getIntent();
        selectedModel = intent.getStringExtra("selectedModelFirst");
        isMine = intent.getBooleanExtra("isMine", false);

        new BankCardPresenter2(this);
        new PayRecordPresenter(this);
        // Only this presenter is kept; it also receives the swiper's card events set up below.
        swipeCallback = new CardSwipePresenter(this);

        setupActionBar(posTypeActionBar, getString(R.string.connected_device), getString(R.string.select_pos_device_close), 1, new SelectBaifuPosBtCloseListener(this));

        deviceAdapter = new MyDeviceInfoAdapter(this,false);
        connectedDeviceLv.setAdapter(deviceAdapter);
        connectedDeviceLv.setOnItemClickListener(new OnConnectedItemClickListener(this));

        // Dialog shown when a discovery finishes with no devices: the neutral button offers
        // another scan and the cancel button has no listener.
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setTitle(getString(R.string.find_new_device));
        dialogBuilder.setNeutralButton(getString(R.string.scan_around),new SelectBaifuPosBtDeviceAction(this));
        dialogBuilder.setConfirmButton(getString(R.string.ttlock_cancel),null);
        actionDialog = dialogBuilder;

        posTypeAdapter = new PosTypeAdapter(context);
        aroundDeviceLv.setAdapter(posTypeAdapter);
        aroundDeviceLv.setOnItemClickListener(new PosTypeItemClickListener(this));

        // Non-cancelable error dialog whose only button goes to SelectBaifuFinishListener;
        // showNotice gives it a title and shows it.
        DialogBuilder errorBuilder = new DialogBuilder(this);
        errorBuilder.dialog.setCancelable(false);
        errorBuilder.setNeutralButton(getString(R.string.ok),new SelectBaifuFinishListener(this));

        errorBuilder.setButtonBackground(context.getDrawable(R.drawable.md_btn_selected_white_like));
        errorDialog = errorBuilder;

        confirmBtn.setOnClickListener(this);

        swiper = PaxCSwiper.getInstance(getApplicationContext());
        swiper.setSwipeListener(swipeCallback);

        pairHelper = BluetoothPairHelper.getInstance();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without coarse location permission, discovery is deferred to onRequestPermissionsResult,
        // which calls initBluetooth only if request 1001 is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SelectBaifuPosBtDeviceActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
        }else {
            initBluetooth();
        }

        // The adapter on/off receiver is registered whether or not permission is granted, and
        // onDestroy always unregisters it.
        context.registerReceiver(bluetoothStateReceiver,makeFilter());
    }

    /**
     * Registers foundReceiver for discovery start, device found and discovery finish before
     * starting the scan, so no result broadcast is missed.
     */
    public final void initBluetooth(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);                   //找到设备
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);      //搜索开始
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);     //搜索结束
        registerReceiver(foundReceiver, filter);                //注册广播接收搜索结果
        discoveryRegistered = true;
        startScan();
    }

    /**
     * Does nothing when the device has no Bluetooth adapter. When Bluetooth is off it shows a
     * dialog instead of scanning; if the user turns it on, bluetoothStateReceiver sees STATE_ON
     * and calls this method again.
     */
    public final void startScan(){
        if(bluetoothAdapter != null){//设备支持蓝牙
            boolean enabled = bluetoothAdapter.isEnabled();
            if(enabled){//蓝牙是否已打开
                // A running discovery is cancelled first so that startDiscovery begins a fresh
                // one.
                if (bluetoothAdapter.isDiscovering()) {                     //如果在进行搜索的操作,判断--取消上一次搜索
                    bluetoothAdapter.cancelDiscovery();
                }
                bluetoothAdapter.startDiscovery();                          //开启搜索
            }else {
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.dialog.setCancelable(false);
                dialogBuilder.setTitleRes(R.string.bluetooth_closed);
                dialogBuilder.setNeutralButton(getString(R.string.bluetooth_open),new BluetoothEnableListener(this));
                dialogBuilder.setConfirmButton(getString(R.string.ttlock_cancel), new SelectBaifuRefreshListener(this));
                dialogBuilder.show();
            }

        }
    }

    /**
     * Only STATE_ON triggers work, a rescan through resumeScan; the other states are only logged,
     * and the default 0 for a missing EXTRA_STATE matches no case.
     */
    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:                         //蓝牙状态变化
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)){
                        case BluetoothAdapter.STATE_OFF:
                            Logger.info(tag,"STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Logger.info(tag,"TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:             //蓝牙已开启，重新扫描
                            resumeScan(SelectBaifuPosBtDeviceActivity.this);
                            Logger.info(tag,"STATE_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Logger.info(tag,"STATE_TURNING_OFF");
                            break;
                    }
            }
        }
    };

    /**
     * Static forwarder so the anonymous receiver can call startScan on the activity instance.
     */
    public static void resumeScan(SelectBaifuPosBtDeviceActivity activity){
        activity.startScan();
    }

    private IntentFilter makeFilter(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Runs on each discovery broadcast: ACTION_FOUND adds a device and ACTION_DISCOVERY_FINISHED
     * publishes the filtered results to the UI.
     */
    public BroadcastReceiver foundReceiver = new BroadcastReceiver() {             //接收广播
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {         //搜索开始

            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {               //找到设备

                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                int currentapiVersion = Build.VERSION.SDK_INT;
                Logger.debug(tag,"currentapiVersion="+currentapiVersion);
                // Dual-mode devices are always kept, classic devices are kept unless their major
                // class is phone, computer or audio/video, and LE-only or unknown types return
                // before any name check.
                int type = device.getType();
                int majorDeviceClass = device.getBluetoothClass().getMajorDeviceClass();
                if(type == BluetoothDevice.DEVICE_TYPE_DUAL){
                    Logger.debug(tag, LogMessages.newBuilderWith("Is Dual, name: ").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).toString());
                }else if(type == BluetoothDevice.DEVICE_TYPE_CLASSIC){
                    Logger.debug(tag, LogMessages.newBuilderWith("Is Classic, name: ").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).toString());

                    if(majorDeviceClass==BluetoothClass.Device.Major.PHONE || majorDeviceClass==BluetoothClass.Device.Major.COMPUTER || majorDeviceClass==BluetoothClass.Device.Major.AUDIO_VIDEO)//不扫描手机、电脑和音视频设备
                        return;
                }else if(type == BluetoothDevice.DEVICE_TYPE_LE){
                    Logger.warn(tag, LogMessages.newBuilderWith("").append(device.getName()).append(" mac: ").append(device.getAddress()).append("; majorDeviceClass = ").append(majorDeviceClass).append(" ignore it").toString());
                    return;
                }else {
                    Logger.debug(tag,"Unknow type");
                    return;
                }

                // Devices without a name are skipped for now; a later ACTION_FOUND for the same
                // address may carry the name and add it then.
                if(device.getName() == null || device.getName().isEmpty()){
                    Logger.warn(tag,LogMessages.newBuilderWith("scanned device ").append(device.getAddress()).append(" with empty name (").append(device.getName()).append("), ignore it, may report later!").toString());
                }else {
                    BluetoothScan.BtDevice btDevice = new BluetoothScan.BtDevice();
                    btDevice.setName(device.getName());
                    btDevice.setAddress(device.getAddress());
                    deviceList.add(btDevice);//蓝牙设置列表
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { //搜索结束
                // Deduplicates by MAC before filtering, so each reader appears once even if it was
                // reported several times during the scan.
                deviceList = filterSameMacDevices(deviceList);                      //过滤相同MAC地址的设备
                // The result is never empty while deviceList is not, because filterByName falls
                // back to the full list; this keeps the confirm button state consistent with the
                // layout visibility set below.
                List<BluetoothScan.BtDevice> devices = filterByName(SelectBaifuPosBtDeviceActivity.this,deviceList);//deviceList过滤后设备信息
                if(devices.size()>0){
                    posTypeAdapter.devices = devices;
                    posTypeAdapter.notifyDataSetChanged();
                    // The first device is preselected so confirm always has a valid index into
                    // posTypeAdapter.devices.
                    posTypeAdapter.selectedPosition = 0;
                    posTypeAdapter.notifyDataSetChanged();
                    setListViewHeight(aroundDeviceLv);

                    if(!confirmBtn.isEnabled()){
                        confirmBtn.setEnabled(true);
                        confirmBtn.setBackgroundResource(R.drawable.btn2_shape);
                    }
                }else {
                    if(confirmBtn.isEnabled()){
                        confirmBtn.setEnabled(false);
                        confirmBtn.setBackgroundResource(R.drawable.btn1_shape);
                    }
                }
                // The layout visibility follows deviceList after deduplication; an empty result
                // hides the nearby list and offers the find-new-device dialog unless it is already
                // showing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if(deviceList.size()>0){
                            aroundDeviceLayout.setVisibility(View.VISIBLE);
                        }else {
                            aroundDeviceLayout.setVisibility(View.GONE);
                            if(!actionDialog.isShowing()){
                                actionDialog.show();                                                //弹框选项
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Returns deviceList itself when selectedModel is empty, otherwise the devices whose name
     * starts with it, falling back to deviceList when none match. Example: prefix "M" with names
     * "M1" and "N2" gives only "M1"; prefix "Q" gives both.
     */
    public static List<BluetoothScan.BtDevice> filterByName(SelectBaifuPosBtDeviceActivity activity, List<BluetoothScan.BtDevice> deviceList) {
        List<BluetoothScan.BtDevice> devices = new ArrayList<>();
        if(TextUtils.isEmpty(activity.selectedModel)){
            return deviceList;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            BluetoothScan.BtDevice btDevice = deviceList.get(i);
            String name = btDevice.getName();
            if(!TextUtils.isEmpty(name) && name.startsWith(activity.selectedModel)){
                devices.add(btDevice);
            }
        }
        if(devices.size() == 0){
            return deviceList;
        }
        return devices;
    }

    /**
     * Removes later entries whose address equals an earlier one, modifying the given list in place
     * and returning it. The inner loop walks backwards so each removal leaves the unvisited
     * indices unchanged. Example: A,B,A,C,B becomes A,B,C,B after i=0 and A,B,C after i=1.
     */
    private List<BluetoothScan.BtDevice> filterSameMacDevices(List<BluetoothScan.BtDevice> deviceList){
        for (int i = 0; i < deviceList.size()-1; i++) {
            for (int j = deviceList.size()-1; j > i; j--) {
                BluetoothScan.BtDevice btDevice = deviceList.get(j); //将后面的元素逐个与第i个元素比较
                BluetoothScan.BtDevice earlierDevice = deviceList.get(i);
                if (btDevice.getAddress().equals(earlierDevice.getAddress())) {
                    deviceList.remove(j);
                }
            }
        }
        return deviceList;
    }

    /**
     * foundReceiver is unregistered only when initBluetooth ran, whereas bluetoothStateReceiver
     * was registered unconditionally in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (discoveryRegistered) {
            unregisterReceiver(foundReceiver);
        }
        deviceList = null;
        context.unregisterReceiver(bluetoothStateReceiver);
    }

    /**
     * Back stops any running discovery, empties the device list and the adapter and hides the
     * nearby layout; it returns true so the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            finish();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();//停止扫描
            }
            deviceList.clear();
            if(posTypeAdapter != null){
                posTypeAdapter.devices = deviceList;
                posTypeAdapter.notifyDataSetChanged();
            }
            aroundDeviceLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setLoading(boolean toMine) {
        hideLoading();
        if(toMine){
            intent.setClass(context,MyDeviceInfoActivity.class);
        }else{
            intent.setClass(context,PaymentBaifuActivity.class);
            intent.putExtra("scanFrom",3);
            if (TextUtils.isEmpty(terminalInfo.tusn)) {
                intent.putExtra("snStr",terminalInfo.ksn);
            }else {
                intent.putExtra("snStr",terminalInfo.tusn);
            }
            intent.putExtra("macAddress",macAddress);
            intent.putExtra("posPrice",posPrice);
            intent.putExtra("posPriceAlert",posPriceAlert);
        }

        startActivity(intent);
        hideLoading();
        finish();
    }

    /**
     * Each resume reads the launching intent's extras again; an appMoney other than the -1 default
     * is formatted and stored on the intent later passed to setLoading.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String app_key = extras.getString("FIRST_APP_KEY");
            if (null != app_key && !app_key.equals("")) {
                showErrorDialog(app_key);
            }
            int appStatus = extras.getInt("FromStatus", -1);
            if (appStatus != -1) {
                // Any FromStatus value other than the -1 default writes 1, not the value itself.
                appPrefs.putInt("app_stauts", 1);
            }
            appMoney = extras.getInt("AppMoney", -1);
            if(appMoney!=-1){
                intent.putExtra("appMoney", MoneyFormatter.format(appMoney));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirmBtn:
                // A loading indicator appears before the background work; every failure branch
                // below hides it and shows an error, and success either continues to setLoading or
                // waits for the bind reply.
                showToggle(getString(R.string.getting_pos_info),false);

                // A selectedPosition of -1 on the bound-device adapter means no bound row is
                // chosen, so the preselected discovered device is used instead.
                if(deviceAdapter.selectedPosition == -1){//扫描到的蓝牙列表
                        // Pairing and opening the reader run on a separate thread, and the UI
                        // methods called below are invoked from it.
                        new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BluetoothScan.BtDevice btDevice = (BluetoothScan.BtDevice) posTypeAdapter.devices.get(posTypeAdapter.selectedPosition);
                            macAddress = btDevice.getAddress();

                            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);
                            int bondState = remoteDevice.getBondState();
                            // When the bond state is anything other than none,
                            // pairHelper.createBond is called with the fixed PIN string before
                            // opening; with no bond the device is opened directly.
                            if (bondState != BluetoothDevice.BOND_NONE) {//先配对再打开设备

                                boolean bondIsSuccess = pairHelper.createBond(macAddress, "1234");

                                if (bondIsSuccess) {
                                    boolean openDevice = swiper.openDevice(new DeviceInfo(btDevice.getName(),macAddress));
                                    terminalInfo = swiper.getTermInfo();
                                    if (openDevice) {
                                        // The bind request identifies the reader by tusn, or by
                                        // ksn when tusn is empty; its PosBinding reply is handled
                                        // in onSuccess.
                                        if (TextUtils.isEmpty(terminalInfo.tusn)) {
                                            ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.ksn, macAddress,busChannelId);
                                        } else {
                                            ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.tusn, macAddress,busChannelId);
                                        }
                                    } else {
                                        showErrorDialog(getString(R.string.pos_device_is_occupied));
                                        hideLoading();
                                    }
                                } else {
                                    showErrorDialog("设备配对失败");
                                    hideLoading();
                                }
                            } else {//未绑定，直接打开设备
                                boolean openDevice = swiper.openDevice(new DeviceInfo(btDevice.getName(),macAddress));
                                terminalInfo = swiper.getTermInfo();
                                if (openDevice) {
                                    if (TextUtils.isEmpty(terminalInfo.tusn)) {
                                        ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.ksn, macAddress,busChannelId);
                                    }else {
                                        ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.tusn, macAddress,busChannelId);
                                    }
                                } else {
                                    showErrorDialog(getString(R.string.pos_device_is_occupied));
                                    hideLoading();
                                }
                            }
                        }
                    }).start();

                }else {//已绑定的设备列表
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the bound row at deviceAdapter.selectedPosition, which
                            // onSuccess sets to the row marked as default.
                            GetMyDeviceList.RowsBean rowsBean = deviceAdapter.dataList.get(deviceAdapter.selectedPosition);
                            isWrittenKeyZ = rowsBean.isIsWritedKeyZ();
                            isWrittenKeyG = rowsBean.isIsWritedKeyG();
                            signinTime = rowsBean.getSigninTime();
                            macAddress = rowsBean.getMacAddress();
                            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);
                            int bondState = remoteDevice.getBondState();
                            if (bondState != BluetoothDevice.BOND_NONE) {//先配对再打开设备
                                boolean bondIsSuccess = pairHelper.createBond(macAddress, "1234");
                                if (bondIsSuccess) {
                                    boolean openDevice = swiper.openDevice(new DeviceInfo(rowsBean.getSn(),macAddress));
                                    terminalInfo = swiper.getTermInfo();
                                    if (openDevice) {
                                        try {
                                            // Both written-key flags set and a recent sign-in skip
                                            // rebinding and go straight on; otherwise the reader
                                            // is bound again so that new keys are fetched and
                                            // written.
                                            if (isWrittenKeyZ && isWrittenKeyG && DateUtils.isRecentSignIn(signinTime)) {//已写入密钥且签到未过期，直接进入下一页
                                                setLoading(isMine);
                                            }else {//重新签到
                                                if (TextUtils.isEmpty(terminalInfo.tusn)) {
                                                    ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.ksn, macAddress,busChannelId);
                                                } else {
                                                    ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.tusn, macAddress,busChannelId);
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        showErrorDialog(getString(R.string.pos_device_is_occupied));
                                        hideLoading();
                                    }
                                } else {
                                    showErrorDialog("设备配对失败");
                                    hideLoading();
                                }
                            } else {//未绑定，直接打开设备
                                boolean openDevice = swiper.openDevice(new DeviceInfo(rowsBean.getSn(),macAddress));
                                terminalInfo = swiper.getTermInfo();
                                if (openDevice) {
                                    try {
                                        if (isWrittenKeyZ && isWrittenKeyG && DateUtils.isRecentSignIn(signinTime)) {//已写入密钥且签到未过期，直接进入下一页
                                            setLoading(isMine);
                                        }else {//重新签到
                                            if (TextUtils.isEmpty(terminalInfo.tusn)) {
                                                ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.ksn, macAddress,busChannelId);
                                            } else {
                                                ((PayPresenter) swipeCallback).bindMacAddress(terminalInfo.tusn, macAddress,busChannelId);
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showErrorDialog(getString(R.string.pos_device_is_occupied));
                                    hideLoading();
                                }
                            }
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * 处理请求返回的数据
     * @param obj
     */
    @Override
    public void onSuccess(Object obj) {
        // A PosBinding reply carries the keys and terminal data from the bind request; a null data
        // section stops here without writing keys or moving on.
        if(obj instanceof PosBinding){
            PosBinding posBinding = (PosBinding) obj;
            PosBinding.DataBean data = posBinding.getData();
            if(data == null){
                return;
            }
            // The devicestatus preference changes only from 0 to 1; any other stored value is left
            // as it is.
            if(appPrefs.getInt("devicestatus", 0) == 0){
                appPrefs.putInt("devicestatus", 1);
            }

            posPrice = data.getPosPrice();
            posPriceAlert = data.getPosPriceAlert();
            key = data.getKey();
            posKey = data.getPoskey();
            data.getSigninkey1();
            data.getSigninkey2();
            data.getSigninkey3();
            terminalId = data.getTerminalId();
            merchantId = data.getMerchantId();
            custData = data.getCustData();
            // The customer data is stored in preferences as well as in the field, so screens
            // opened later can read it.
            appPrefs.putObject(SelectBaifuPosBtDeviceActivity.this,"posCustData",custData);

            // Key writing depends on which keys are present: a non-empty key writes both keys
            // (mode 1), only posKey writes the master key (mode 2), and neither goes straight to
            // setLoading. Each write again identifies the reader by tusn, falling back to ksn.
            if(!TextUtils.isEmpty(key)){
                if (TextUtils.isEmpty(terminalInfo.tusn)) {
                    ((CardSwipePresenter)swipeCallback).writeDoubleKey(terminalInfo.ksn, key,posKey,terminalId,merchantId,1);
                } else {
                    ((CardSwipePresenter)swipeCallback).writeDoubleKey(terminalInfo.tusn, key,posKey,terminalId,merchantId,1);
                }
            }else {
                if(!TextUtils.isEmpty(posKey)){
                    if (TextUtils.isEmpty(terminalInfo.tusn)) {
                        ((CardSwipePresenter)swipeCallback).writeMasterKey(terminalInfo.ksn, posKey,terminalId,merchantId,2);
                    }else {
                        ((CardSwipePresenter)swipeCallback).writeMasterKey(terminalInfo.tusn, posKey,terminalId,merchantId,2);
                    }
                }else {
                    setLoading(isMine);
                }
            }

        }else if(obj instanceof GetMyDeviceList){
            GetMyDeviceList getMyDeviceList = (GetMyDeviceList) obj;
            rowList = getMyDeviceList.getRows();
            if(rowList == null){
                connectedDeviceLayout.setVisibility(View.GONE);
                return;
            }
            // The confirm button is enabled when any row arrives, before rows with an empty MAC
            // are removed below.
            if(rowList.size()>0 && !confirmBtn.isEnabled()){
                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.drawable.btn2_shape);
            }
            //MAC地址为空时，删除此设备信息
            int rows = rowList.size();
            // Removing shrinks the list, so rows and i both step back to re-check the element that
            // moved into slot i. Example: rows X(empty), Y, Z(empty) leave only Y after three
            // passes.
            for (int i = 0; i < rows; i++) {
                GetMyDeviceList.RowsBean rowsBean = rowList.get(i);
                if(TextUtils.isEmpty(rowsBean.getMacAddress())){
                    rowList.remove(rowsBean);
                    rows -- ;
                    i--;
                }
            }
            connectedDeviceLayout.setVisibility(View.VISIBLE);
            deviceAdapter.dataList = rowList;
            deviceAdapter.notifyDataSetChanged();
            // When several rows are marked default, the last one stays selected because each match
            // overwrites selectedPosition.
            for (int i = 0; i < rowList.size(); i++) {
                if(rowList.get(i).isIsDefault()){
                    deviceAdapter.selectedPosition = i;
                    deviceAdapter.notifyDataSetChanged();
                }
            }
            setListViewHeight(connectedDeviceLv);
        }else if(obj instanceof GetZDBusChannelList){//业务通道列表
            GetZDBusChannelList getZDBusChannelList = (GetZDBusChannelList) obj;
            String msg = getZDBusChannelList.getMsg();
            List<GetZDBusChannelList.RowsBean> rows = getZDBusChannelList.getRows();
            if(rows == null){
                showErrorDialog(msg);
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn1_shape);
                return;
            }
            if(rows.size() == 0){
                showErrorDialog(msg);
                confirmBtn.setEnabled(false);
                confirmBtn.setBackgroundResource(R.drawable.btn1_shape);
            }else{
                confirmBtn.setEnabled(true);
                confirmBtn.setBackgroundResource(R.drawable.btn2_shape);
                busChannelId = rows.get(0).getBusChanneId();
            }
        }
    }

    /**
     * Every notice closes the swiper connection; only return code 9060 also shows errorDialog with
     * the message, and only if it is not already showing.
     */
    @Override
    public void showNotice(int retCode, String msg) {
        super.showNotice(retCode, msg);
        swiper.closeDevice();
        if(retCode == 9060){
            if (!errorDialog.isShowing()) {
                errorDialog.setTitle(msg);
                errorDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Request code 1001 matches the request in onCreate; if permission is denied, initBluetooth
     * never runs, so no discovery starts and discoveryRegistered stays false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            initBluetooth();
        }
    }
}
