/*
 * Lists the user's card readers, lets one be chosen and connected over Bluetooth, and drives
 * binding, key loading and sign-in checks before a payment screen opens. Choosing a row fills
 * shared fields such as terminalSn, macAddress and producerNameShort, and initPresenter builds the
 * presenter for that reader family. The connect click then runs that family's connect method,
 * which ends in a registration query with operationType recorded. Replies come back through
 * onSuccess by type: registration status binds the MAC, PosBinding writes master or work keys,
 * ReSetSign rebinds with terminalSn and macAddress, and UpisWriteKeyG or the DateUtils sign-in
 * check opens payment through setLoading.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jhl.bluetooth.ibridge.BluetoothIBridgeDevice;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.MyDeviceInfoAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetMyDeviceList.RowsBean;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.JH3MicroATPay;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.ReSetSign;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.lorsatix.pay.view.javabean.SetDefaultDevice;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.android.mpos.newReader.TerminalBaseParam;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.GetMTCodeResult;
import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.util.DeviceInfo;
import com.pax.cswiper.util.TerminalInfo;
import com.umeng.message.PushAgent;


import app.callback.CardReaderManager;
import app.callback.command.CardResponse;
import app.callback.command.DataCallback;
import app.util2.LogMessages;
import app.firmware.SwiperManager;
import device.tasks.callback.SwiperListener;
import app.bluetooth.bridge.BluetoothIBridgeAdapter;
import app.pos.swipe.CSwipeController;
import app.pos.swipe.DeviceCallback;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.presenter.contract.Renderer;
import app.pay.core.model.FirmwareModel;
import app.pay.callback.PayApiClient;
import app.pay.core.model.impl.FirmwareModelImpl;
import app.pay.callback.SetDefaultDeviceCallback;
import app.pay.net.contract.PayCallbackE;
import app.pay.net.contract.PayCallbackP;
import app.pay.net.contract.PayCallbackD;
import app.pay.main.presenter.SwipePresenter;
import app.pay.core.presenter.PosPayCallback;
import app.pay.net.contract.ReadCardCallback;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.CardSwipePresenter;
import app.pay.presenter.KeyLoaderImpl;
import app.pay.presenter.LandiCardController;
import app.pay.presenter.MofangPresenterImpl;
import app.pay.presenter.PayRecordPresenter;
import app.pay.presenter.PosCardCallback;
import app.pay.presenter.PosCardPresenter;
import app.pay.presenter.PosCardPresenter2;
import app.pay.presenter.PosSwipeController;
import app.util3.BluetoothPairHelper;
import app.util3.CacheDirs;
import app.util3.DateUtils;
import app.util3.HttpHelper;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.pay.password.BluetoothCallback;
import app.pay.password.DevicePrintCallback;
import app.pay.password.InputPayCallback;
import app.view.listener.ApkDownloadCallback;
import app.view.listener.MyDeviceInfoCallback;
import app.pay.core.view.listener.DcFirmwareDownloadCallback;
import app.pay.core.view.listener.LiandiFirmwareDownloadCallback;
import app.view.listener.MyDeviceBluetoothEnableAction;
import app.view.listener.MyDeviceInfoBackCallback;
import app.view.listener.MyDeviceInfoCloseListener;
import app.view.listener.MyDeviceInfoDelayedCheckRunnable;
import app.view.listener.MyDeviceInfoHolder;
import app.view.listener.MyDeviceInfoIdCardCallback;
import app.pay.core.view.listener.MyDeviceInfoIdentityListener;
import app.view.listener.MyDeviceInfoNextListener;
import app.pay.core.view.listener.MyDeviceInfoPosTypeListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for several presenters at once. The implemented interfaces are how reader
 * presenters and network models report connection, key-writing and server results back to this
 * screen. It is also the list's item-click listener and its per-row action listener.
 */
public class MyDeviceInfoActivity extends BaseActivity implements BluetoothCallback, View.OnClickListener, DevicePrintCallback, InputPayCallback, MyDeviceInfoAdapter.OnDeviceActionListener, AdapterView.OnItemClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate. Every view field is null until that call, so nothing
     * that runs before it may touch them.
     */
    @BindView(R.id.action_bar_my_device_info)
    public ActionBarView deviceInfoActionBar;
    @BindView(R.id.device_lv)
    public ListView deviceLv;
    @BindView(R.id.pos_cl)
    public ConstraintLayout posCl;
    @BindView(R.id.pos_title_tv)
    public TextView posTitleTv;
    @BindView(R.id.pos_content_tv)
    public TextView posContentTv;
    @BindView(R.id.key_status_tv)
    public TextView keyStatusTv;
    @BindView(R.id.device_content_tv)
    public TextView deviceContentTv;
    @BindView(R.id.key_content_tv)
    public TextView keyContentTv;
    /**
     * iv3 and tv1 are made visible, and connectedTv hidden, only when the first listed row has
     * producer type 4 and the device_type preference is 1.
     */
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.connected_tv)
    public TextView connectedTv;
    @BindView(R.id.btn_add_pos)
    public Button addPosBtn;
    @BindView(R.id.btn_connect)
    public Button connectBtn;
    /**
     * Log tag used by the Bluetooth state receiver.
     */
    public String tag = MyDeviceInfoActivity.class.getSimpleName();
    /**
     * Both Bluetooth helpers are assigned only in the non-isMine branch of onCreate. In the isMine
     * list they stay null, and the null check in the connect click then skips all of its Bluetooth
     * work.
     */
    public BluetoothPairHelper bluetoothPairer;
    /**
     * SDK singletons fetched with the application context in onCreate, so their lifetime is not
     * tied to this activity. onDestroy disconnects connectManager.
     */
    public PaxCSwiper paxSwiper;
    public CardReaderManager connectManager;
    public BluetoothAdapter bluetoothAdapter;
    public BankCardPresenter payPresenter;
    /**
     * Reader configuration handed to the payment screen. onCreate loads it from the posCustData
     * preference or starts with an empty bean. A PosBinding reply replaces it, and
     * applySelectedDevice overwrites its fields from the chosen row; both of those write it back
     * to the preference.
     */
    public PosBinding.DataBean.CustDataBean custData;
    /**
     * Read from the isMine intent extra, defaulting to true. True shows a plain list with per-row
     * actions; false adds header and footer stubs, the connect button and item-click selection.
     */
    public boolean isMine = true;
    /**
     * Serial of the selected reader. It is taken from the row in applySelectedDevice and replaced
     * by the serial a reader reports in showPairing or, on the swiper path, by TerminalInfo. It is
     * the serial sent in registration queries and key writes.
     */
    public String terminalSn = "";
    /**
     * key and posKey come from a PosBinding reply. The master-key stage needs both to be
     * non-empty; the work-key and already-written stages need only posKey.
     */
    public String key = "";
    public String posKey = "";
    /**
     * MAC of the selected row. An empty value blocks the connect click with macMissingDialog, and
     * showPairing compares reported MACs against it.
     */
    public String macAddress = "";
    /**
     * deviceSn and deviceMac are recorded just before queryRegisterStatus and are what the
     * RegisterStatus_JHV3 branch passes to bindMacAddress. pairAndOpenDevice sets deviceSn from
     * terminalSn rather than from the row.
     */
    public String deviceSn;
    public String deviceMac;
    /**
     * Last sign-in time as a string parsed by DateUtils.isExpired; a malformed value makes those
     * checks throw ParseException. It comes from the selected row, is reset to the current time
     * after a UpisWriteKeyG reply, and is saved under posSigninTime on item click.
     */
    public String signinTime = "";
    /**
     * Chooses the reader family everywhere. Most checks test
     * resource.startsWith(producerNameShort), so any value that is a prefix of a family's string
     * selects that family. Because the if-chains are ordered, the first family whose string has
     * that prefix wins. initPresenter instead compares the first two families with equals.
     */
    public String producerNameShort = "";
    /**
     * Starts as the home_cust_data preference, is replaced by the first row of a
     * GetZDBusChannelList reply, and is overwritten by showPrintStatus. An empty value stops the
     * connect click with errorMsg or a default message.
     */
    public String busChannelId = "";
    /**
     * Price and alert text forwarded to the payment screen. They are set from the selected row and
     * again from a PosBinding reply.
     */
    public int posPrice = 0;
    public String posPriceAlert = "";
    /**
     * Rows from the last GetMyDeviceList reply. onItemClick indexes this list with the list
     * position minus one.
     */
    public List<RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Row set by applySelectedDevice. The connect, firmware, pairing and notice paths read its
     * serial and MAC, so a row must have been applied before those paths run.
     */
    public RowsBean selectedRow;
    public Context context;
    /**
     * These two flags pick the stage a PosBinding reply runs. Master keys are written while
     * isWrittenKeyZ is false, work keys while only isWrittenKeyG is false, and otherwise the
     * already-written path runs. Both come from the row and both become true after a UpisWriteKeyG
     * reply.
     */
    public boolean isWrittenKeyZ = false;
    public boolean isWrittenKeyG = false;
    /**
     * Starts true and is reassigned only in the landi master-key branch, from the result of
     * writing terminal and merchant numbers. The master key is loaded only while it is true.
     */
    public boolean terminalParamSet = true;
    /**
     * msg field of the last GetZDBusChannelList reply. The connect click shows it when no bus
     * channel was obtained.
     */
    public String errorMsg = "";
    /**
     * onResume reconnects the selected reader only when this equals 1 and the adapter is enabled.
     * It then resets the value to 0, so the reconnect happens once per request.
     */
    public int bluetoothEnableRequested = 0;
    public String bluetoothState;  // 蓝牙状态监听用到的状态记录
    /**
     * Tracks adapter state changes while registered. The EXTRA_STATE default of 0 matches none of
     * the four STATE_ constants, so an intent without that extra is ignored. STATE_OFF also posts
     * MyDeviceInfoDelayedCheckRunnable to the UI thread.
     */
    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_STATE_CHANGED is in the registered filter, so this outer switch needs a
            // single case.
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_ON:
                            bluetoothState = "on";
                            Logger.info(tag, "STATE_ON");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Logger.info(tag, "TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            bluetoothState = "off";
                            runOnUiThread(new MyDeviceInfoDelayedCheckRunnable(MyDeviceInfoActivity.this));
                            Logger.info(tag, "STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Logger.info(tag, "STATE_TURNING_OFF");
                            break;
                    }
                    break;
            }
        }
    };  // 用于监听蓝牙状态的变化
    public boolean receiverRegistered = false;
    /**
     * One presenter field per reader family. initPresenter fills the field for the current
     * producerNameShort and leaves the others as they were. The casts elsewhere assume that the
     * same family test chose the presenter being cast, so a family branch needs initPresenter to
     * have built that presenter first.
     */
    public ReadCardCallback liandiPresenter;
    public PayCallbackD dingZhiPresenter;
    public PayCallbackE dcPresenter;
    public SwipePresenter microPresenter;
    /**
     * posPresenter is shared by two cases. It holds a PosCardPresenter2 for the jhlA family and a
     * MofangPresenterImpl for any non-empty name that initPresenter does not otherwise match.
     */
    public PosPayCallback posPresenter;
    public SwipeCallback swiperPresenter;
    public PayCallbackP basePresenter;
    /**
     * Reader link taken from PosCardPresenter2.cardReader in initPresenter, so commands sent
     * through it go to the same object that presenter uses.
     */
    public BluetoothIBridgeAdapter deviceController;
    /**
     * SwiperManager singleton, handed to KeyLoaderImpl for the dc family.
     */
    public SwiperListener dcManager;
    public Intent intent;
    /**
     * pay_ver preference, 0 by default. showPrintStatus binds directly when it is 0 and queries
     * registration status otherwise.
     */
    public int payVer;
    /**
     * deviceType intent extra. A value of 1 makes the back key open HomeActivity instead of
     * finishing.
     */
    public int deviceType;
    /**
     * Merge-payout values from the last registration-status reply, forwarded to the payment
     * screen.
     */
    public int userMergePayOut;
    public int sysMergePayOut;
    public String errMsg;
    /**
     * Terminal and merchant numbers from the last PosBinding reply. The landi, mofang and jhlA
     * paths compare them with what the reader holds and write them first when they differ.
     */
    public String terminalId = "";
    public String merchantId = "";
    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that constructs the activity, which is the main thread. Messages posted from reader threads
     * therefore show their toasts on the UI thread. The handler is passed to KeyLoaderImpl for the
     * dc family.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what code expects a specific msg.obj type: String for 1005, 1007, 1010 and
            // 1011; Map for 1006, 1009 and 1014; Boolean for 1008, 1012, 1013 and 1015; Integer
            // for 1017. Any other type throws ClassCastException, and a null Boolean or Integer
            // throws on unboxing.
            switch (msg.what) {
                //连接成功
                case 1001:
                    showToast(getString(R.string.str_link_success));
                    hideLoading();
                    break;
                //配对失败
                case 1002:
                    showToast("蓝牙匹配失败,请检查POS机状态");
                    hideLoading();
                    break;
                // 设备连接失败
                case 1003:
                    hideLoading();
                    showToast(getString(R.string.str_notice_link_fail));
                    break;
                case 1004:
                    hideLoading();
                    showToast(getString(R.string.str_disconnect));
                    break;
                case 1005:
                    String scanResult = (String) msg.obj;
                    showToast("二维码：" + scanResult);
                    break;
                case 1006:
                    Map baseParam = (Map) msg.obj;
                    Logger.debug(LogMessages.newBuilderWith("设备信息：").append(baseParam.toString()).toString());
                    showToast(LogMessages.newBuilderWith("获取设备信息成功").append(baseParam.toString()).toString());
                    break;
                case 1007:
                    showToast((String) msg.obj);
                    break;
                case 1008:
                    boolean off = (boolean) msg.obj;
                    if (off) {
                        showToast("关机成功");
                    } else {
                        showToast("关机失败");
                    }
                    break;
                case 1009:
                    Map cardInfos = (Map) msg.obj;
                    Logger.debug(LogMessages.newBuilderWith("卡信息返回：").append(cardInfos.toString()).toString());
                    showToast(LogMessages.newBuilderWith("获取卡信息成功").append(cardInfos.toString()).toString());
                    break;
                case 1010:
                    String valuePinPad = (String) msg.obj;
                    showToast("密码结果：" + valuePinPad);
                    break;
                case 1011:
                    String valueMac = (String) msg.obj;
                    showToast("mac值：" + valueMac);
                    break;
                case 1012:
                    boolean statusLoadMainKey = (boolean) msg.obj;
                    if (statusLoadMainKey) {
                        showToast("导入主密钥成功");
                    } else {
                        showToast("导入主密钥失败");
                    }
                    break;
                case 1013:
                    boolean statusLoadWorkingKey = (boolean) msg.obj;
                    if (statusLoadWorkingKey) {
                        showToast("导入工作密钥成功");
                    } else {
                        showToast("导入工作密钥失败");
                    }
                    break;
                case 1014:
                    Map mapTrm = (Map) msg.obj;
                    // Reads the Merchant and TERMINALSN keys. A key missing from the map is shown
                    // as the text null, through string concatenation.
                    showToast("获取商终号：\n" + "商户号:" + (String) mapTrm.get("Merchant") + "\n终端号:" + (String) mapTrm.get("TERMINALSN"));
                    break;
                case 1015:
                    boolean statusLoadTem = (boolean) msg.obj;
                    showToast("导入商终号：" + statusLoadTem);
                    break;
                case 1016:
                    showToast("固件更新成功：");
                    break;
                case 1017:
                    // Example: an obj of 45 shows the progress toast ending in 45%.
                    int progress = (int) msg.obj;
                    showToast("固件更新进度：" + progress + "%");
                    break;
                default:
                    break;
            }
        }
    };
    public String unusedSn;
    public String unusedText;
    /**
     * scanFrom 2 marks entry from the scan flow. In that case onCreate reads posScan, the amount
     * and the remark, hides the add button and uses the back callback, and the connect click
     * accepts only a jhlA-family reader whose model is JHLA. setLoading overwrites the value with
     * 3 on the outgoing intent.
     */
    public int scanFrom = 0;
    /**
     * With scanFrom 2, a value of 1 makes showPairing send a 2000 ms timeout command instead of
     * querying registration status.
     */
    public int posScanFlag = 0;
    /**
     * Amount text, parsed by LogMessages.parseIntValue before submitAuthCodePay, which also
     * receives remarkStr.
     */
    public String receiptMoneyStr = "";
    public String remarkStr = "";
    public DialogBuilder macMissingDialog;
    public DialogBuilder errorDialog;
    /**
     * Set before the first resetSign, so that a second sign-in-expired notice goes to the base
     * handler instead of triggering another re-sign.
     */
    public boolean retried = false;
    /**
     * The list reply enables the connect button only when selectedPosition is not -1.
     */
    public MyDeviceInfoAdapter adapter;
    public DialogBuilder posTypeDialog;
    public DialogBuilder identityDialog;
    public DialogBuilder uploadDialog;
    /**
     * CSwipeController singleton assigned in onCreate and passed to PosSwipeController by
     * initPresenter. It is null until onCreate sets it.
     */
    public DeviceCallback locationClient = null;
    // 绑定mac时使用的机型：0:百富，1:魔方，2:家利普，3:联迪，4:dz，5:DC，6:LG
    public int operationType = 0;

    /**
     * Builds the presenter for producerNameShort, so it must run after applySelectedDevice sets
     * that name; it runs there and in every onResume. An empty name returns without building
     * anything. Each call makes a new presenter, except for the dz family, whose presenter is kept
     * once built. Example: a name equal to the baifu string builds a CardSwipePresenter and
     * registers it as paxSwiper's swipe listener.
     */
    public final void initPresenter() {
        if (TextUtils.isEmpty(producerNameShort)) {
            return;
        }
        if (context.getString(R.string.str_posr_liandi).equals(producerNameShort)) {  // landi_code
            liandiPresenter = new LandiCardController(this);
        } else if (context.getString(R.string.str_posr_baifu).equals(producerNameShort)) {  // baifu_code
            CardSwipePresenter cardSwipePresenter = new CardSwipePresenter(this);
            swiperPresenter = cardSwipePresenter;
            paxSwiper.setSwipeListener(cardSwipePresenter);
        } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {   // 家利普蓝牙刷卡器
            posPresenter = new PosCardPresenter2(this);
            // Keeps deviceController pointing at the reader of the presenter just built, because a
            // later initPresenter call replaces posPresenter.
            deviceController = ((PosCardPresenter2) posPresenter).cardReader;
        } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
            // The same dz presenter instance, with its firmwareModel, is reused across onResume
            // and selection calls.
            if (dingZhiPresenter == null) {
                dingZhiPresenter = new PosCardPresenter(this);
            }
        } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
            dcPresenter = new KeyLoaderImpl<>(this, handler, dcManager, 1);
        } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
            microPresenter = new PosSwipeController(this, locationClient);
        } else {
            posPresenter = new MofangPresenterImpl(this);
        }
    }

    /**
     * Setup order matters here. The layout is set and ButterKnife bound before any view field is
     * used, and the SDK singletons are fetched before initPresenter can hand them to presenters.
     * custData is made non-null before anything reads it, and the intent extras decide the list
     * mode before the adapter and listeners are attached. Rows are filled in later by onSuccess
     * when a GetMyDeviceList reply arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_machine);
        ButterKnife.bind(this);
        // pay_ver decides, in showPrintStatus, whether to bind at once or to query registration
        // first.
        payVer = appPrefs.getInt("pay_ver", 0);
        MyApplication.getInstance().addActivity(MyDeviceInfoActivity.this);
        //友盟推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        paxSwiper = PaxCSwiper.getInstance(getApplicationContext());
        connectManager = CardReaderManager.getInstance(getApplicationContext());
        dcManager = SwiperManager.getInstance(getApplicationContext());
        locationClient = CSwipeController.getInstance(this.getApplication());
        signinTime = appPrefs.getString("posSigninTime", "");
        // A stored bean is used as is. A missing one is replaced by an empty bean, so later
        // getters and setters on custData need no null checks.
        custData = (PosBinding.DataBean.CustDataBean) appPrefs.getObject(this, "posCustData");
        if (null == custData) {
            custData = new PosBinding.DataBean.CustDataBean();
        }
        //        消费流程
        context = this;
        intent = getIntent();
        deviceType = intent.getIntExtra("deviceType", 0);
        scanFrom = intent.getIntExtra("scanFrom", 0);
        // Only the scan flow reads the posScan, amount and remark extras; otherwise
        // receiptMoneyStr and remarkStr keep their empty defaults.
        if (scanFrom == 2) {
            posScanFlag = intent.getIntExtra("posScan", 0);
            receiptMoneyStr = intent.getStringExtra("receiptMoneyStr");
            remarkStr = intent.getStringExtra("remarkStr");
        }
        isMine = intent.getBooleanExtra("isMine", true);
        basePresenter = new PayRecordPresenter(this);
        payPresenter = new BankCardPresenter(this);
        // The same home_cust_data preference is also the first argument of every
        // queryRegisterStatus call in this class.
        busChannelId = appPrefs.prefs.getString("home_cust_data", "");
        // The receiver is registered here and again in onResume when needed, and unregistered by
        // whichever of onStop and onDestroy runs first. receiverRegistered prevents a second unregister, which would throw
        // IllegalArgumentException.
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        receiverRegistered = true;
        if (scanFrom == 2) {
            // The scan flow passes 2 with MyDeviceInfoBackCallback and hides the add button; the
            // other path passes 1 with MyDeviceInfoCallback.
            setupActionBar(deviceInfoActionBar, getString(R.string.str_me_2_9), "", 2, new MyDeviceInfoBackCallback(this));
            addPosBtn.setVisibility(View.GONE);
        } else {
            setupActionBar(deviceInfoActionBar, getString(R.string.str_me_2_9), "", 1, new MyDeviceInfoCallback(this));
        }
        // The adapter receives isMine as well. Only in that mode does it get this activity as its
        // row-action listener.
        adapter = new MyDeviceInfoAdapter(context, isMine);
        deviceLv.setAdapter(adapter);
        if (isMine) {
            connectedTv.setVisibility(View.GONE);
            adapter.listener = this;
            connectBtn.setVisibility(View.GONE);
        } else {
            // The header stub shifts list positions by one, which onItemClick undoes with position
            // - 1. Tapping the header or the footer matches no row.
            deviceLv.addHeaderView(new ViewStub(context));
            deviceLv.addFooterView(new ViewStub(context));
            connectedTv.setVisibility(View.VISIBLE);
            bluetoothPairer = BluetoothPairHelper.getInstance();
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            connectBtn.setVisibility(View.VISIBLE);
            //            设置连接事件
            deviceLv.setOnItemClickListener(this);
        }
        //        按钮的点击事件
        addPosBtn.setOnClickListener(this);
        connectBtn.setOnClickListener(this);

        //        创建Dialog
        macMissingDialog = new DialogBuilder(this);
        // Five reusable, non-cancelable dialogs are built once here. macMissingDialog appears when
        // the selected row has no MAC, errorDialog through showClosingErrorDialog, posTypeDialog
        // when the scan flow meets an unsupported reader, identityDialog on sign message type -31,
        // and uploadDialog offers MyDeviceBluetoothEnableAction. Callers check isShowing first so
        // repeated triggers do not stack them.
        macMissingDialog.setMessage(R.string.rebind_pos_tips);
        macMissingDialog.dialog.setCancelable(false);
        macMissingDialog.setPositiveButton(getString(R.string.str_sure), new MyDeviceInfoNextListener(this));
        macMissingDialog.setIconRes(R.drawable.dialog_tip_icon);
        errorDialog = new DialogBuilder(this);
        errorDialog.dialog.setCancelable(false);
        errorDialog.setPositiveButton(getString(R.string.str_sure), new MyDeviceInfoCloseListener(this));
        errorDialog.setIconRes(R.drawable.dialog_tip_icon);
        posTypeDialog = new DialogBuilder(this);
        posTypeDialog.dialog.setCancelable(false);
        posTypeDialog.setMessage(R.string.pos_unsupport_scan);
        posTypeDialog.setPositiveButton(getString(R.string.str_sure), new MyDeviceInfoPosTypeListener(this));
        posTypeDialog.setNegativeButton(getString(R.string.str_cancel), null);
        identityDialog = new DialogBuilder(this);
        identityDialog.dialog.setCancelable(false);
        identityDialog.setMessage(R.string.pos_cancel_cancel);
        identityDialog.setPositiveButton(getString(R.string.str_message_76), new MyDeviceInfoIdentityListener(this));
        identityDialog.setNegativeButton(getString(R.string.str_cancel), null);
        uploadDialog = new DialogBuilder(this);
        uploadDialog.dialog.setCancelable(false);
        uploadDialog.setMessage(R.string.bluetooth_status_tips);
        uploadDialog.setPositiveButton(getString(R.string.str_operate_now), new MyDeviceBluetoothEnableAction(this));
        uploadDialog.setNegativeButton(getString(R.string.str_cancel), null);
    }

    /**
     * Unregisters only if onStop has not already done so, then disconnects the CardReaderManager
     * link used by the dz family.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(bluetoothStateReceiver);
            receiverRegistered = false;
        }
        connectManager.disconnect();
    }

    /**
     * The connect click checks, in order, scan-flow reader support, a MAC on the selected row, a
     * bus channel, and then Bluetooth. Each failed check shows its dialog or toast and returns, so
     * a check is reached only when all earlier ones pass. Example: in the scan flow, a jhlA-family
     * name with model JHLB fails the first check and opens posTypeDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_btn:
                // To pass, the name must be a prefix of the jhlA string and the model must equal
                // JHLA. selectedRow is read only when the name test passes, because || stops at
                // the first true operand.
                if (scanFrom == 2 && (!context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort) || !selectedRow.getModel().equals("JHLA"))) {
                    if (!posTypeDialog.isShowing()) {
                        posTypeDialog.show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(macAddress)) {
                    if (!macMissingDialog.isShowing()) {
                        macMissingDialog.show();
                    }
                    return;
                }
                if (TextUtils.isEmpty(busChannelId)) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        showToast(errorMsg);
                    } else {
                        showToast(getString(R.string.str_error_busChannelId));
                    }
                    return;
                }
                // With the adapter off, MyDeviceInfoDelayedCheckRunnable runs instead of a
                // connect. A null adapter, as in the isMine list, makes the click do nothing at
                // this point.
                if (bluetoothAdapter != null) {
                    if (bluetoothAdapter.isEnabled()) {
                        // onClick already runs on the UI thread, so runOnUiThread executes this at
                        // once rather than queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToggle(getString(R.string.str_connecting_device), false);
                            }
                        });
                        // Only the landi path is moved to a new thread here. The other family
                        // methods are called directly, and several of them start their own worker
                        // threads; each path ends in that family's registration query.
                        if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) { //landi_code
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    prepareDeviceBluetooth(selectedRow);
                                }
                            }).start();
                        } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {//baifu_code
                            connectSwiperDevice(selectedRow);
                        } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {//mofang_code
                            connectPos(selectedRow);
                        } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {//jhl_gprs_code
                            connectLinkByMac(selectedRow);
                        } else if (getString(R.string.str_posr_dz).startsWith(producerNameShort)) { //dz_code
                            checkFirmwareAndConnect(selectedRow);
                        } else if (getString(R.string.str_posr_dc).startsWith(producerNameShort)) { //dc_code
                            startUpdateDevice(selectedRow);
                        } else if (getString(R.string.str_posr_lg).startsWith(producerNameShort)) { //lg_code
                            requestLocation();
                        }
                    } else {
                        //                        请求开启蓝牙
                        runOnUiThread(new MyDeviceInfoDelayedCheckRunnable(this));
                    }
                }
                break;
            case R.id.add_pos_btn:
                // Reuses the launch intent with all its extras and only swaps the target class.
                intent.setClass(context, PosTypeNewActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Consumes the back key on ACTION_DOWN. For deviceType 1 it opens HomeActivity with the launch
     * intent and does not call finish; otherwise it finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (deviceType == 1) {
                intent.setClass(context, HomeActivity.class);
                startActivity(intent);
            } else {
                this.finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Re-registers the receiver that onStop removed and rebuilds the presenter for the current
     * family. When bluetoothEnableRequested is 1 and Bluetooth is now on, it repeats the connect
     * click's family dispatch, except that the landi path runs on the calling thread here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            receiverRegistered = true;
        }
        initPresenter();
        // Precondition: bluetoothEnableRequested may be 1 only when bluetoothAdapter was assigned,
        // that is, outside the isMine list.
        if ((bluetoothEnableRequested == 1) && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToggle(getString(R.string.str_connecting_device), false);
                }
            });
            if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                prepareDeviceBluetooth(selectedRow);
            } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {
                connectSwiperDevice(selectedRow);
            } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {
                connectPos(selectedRow);
            } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
                connectLinkByMac(selectedRow);
            } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                checkFirmwareAndConnect(selectedRow);
            } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                startUpdateDevice(selectedRow);
            } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                requestLocation();
            }
            bluetoothEnableRequested = 0;
        }
    }

    /**
     * Pairs with the registration in onResume; clearing the flag lets onDestroy skip its own
     * unregister.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (receiverRegistered) {
            unregisterReceiver(bluetoothStateReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Entry for server replies, dispatched by runtime type; a null or unlisted reply matches no
     * branch and is ignored. The branches chain across calls: the registration branch calls
     * bindMacAddress, the PosBinding branch writes keys, and UpisWriteKeyG opens payment.
     */
    @Override
    public void onSuccess(Object serverResponse) {
        if (serverResponse instanceof UpisWriteKeyG) {
            hideLoading();
            UpisWriteKeyG upisWriteKeyG = (UpisWriteKeyG) serverResponse;
            if (upisWriteKeyG == null) {
                return;
            }
            // Stamps signinTime with the current time in yyyy-MM-dd HH:mm:ss form and marks both
            // keys as written before opening the payment screen.
            signinTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
            isWrittenKeyZ = true;
            isWrittenKeyG = true;
            setLoading(false);
        } else if (serverResponse instanceof SetDefaultDevice) {
            SetDefaultDevice setDefaultDevice = (SetDefaultDevice) serverResponse;
            showToast(setDefaultDevice.getMsg());
            ((PayRecordPresenter) basePresenter).refresh();
        } else if (serverResponse instanceof GetMyDeviceList) {
            hideLoading();
            GetMyDeviceList getMyDeviceList = (GetMyDeviceList) serverResponse;
            if (getMyDeviceList == null) {
                return;
            }
            List<RowsBean> rows = getMyDeviceList.getRows();
            // rowsBeanList takes the reply's rows even when they are null. In that case, and for
            // an empty list, the method returns before touching the adapter, which keeps showing
            // its earlier data.
            rowsBeanList = rows;
            if (rowsBeanList == null) {
                return;
            }
            //            若列表为空，则不做任何操作
            if (rowsBeanList.size() == 0) {
                return;
            }
            //            设置设备信息显示
            if (rowsBeanList.get(0).getProducerType() == 4) {
                // A first row of producer type 4 switches to the single-device panel. The connect
                // button is hidden, and the panel shows model and serial joined by a dash,
                // activation status from isInit 1, and the activation code. Example: model A8 with
                // serial 123 displays as A8-123.
                connectBtn.setVisibility(View.GONE);
                posCl.setVisibility(View.VISIBLE);
                posContentTv.setText(rowsBeanList.get(0).getModel() + "-" + rowsBeanList.get(0).getSn());
                // 判断机具是否激活
                if (rowsBeanList.get(0).getIsInit() == 1) {
                    keyStatusTv.setText("已激活");
                } else {
                    keyStatusTv.setText("未激活");
                }
                posTitleTv.setText(rowsBeanList.get(0).getProducerName());
                deviceContentTv.setText(rowsBeanList.get(0).getProducerTypeName());
                keyContentTv.setText("" + rowsBeanList.get(0).getActivationCode());
                // device_type 1 shows iv3 and tv1; any other value shows connectedTv.
                int app_status = appPrefs.prefs.getInt("device_type", 0);

                if (app_status == 1) {
                    connectedTv.setVisibility(View.GONE);
                    iv3.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.VISIBLE);
                } else {
                    connectedTv.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                }
            }
            // Every row flagged as default is applied in turn, so when several are flagged the
            // last one ends up as selectedRow and selectedPosition.
            for (int i = 0; i < rowsBeanList.size(); i++) {
                RowsBean currentBean = rowsBeanList.get(i);
                if (currentBean.isIsDefault()) {
                    applySelectedDevice(currentBean);
                    currentBean.setSelected(true);
                    adapter.selectedPosition = i;
                    adapter.notifyDataSetChanged();
                }
            }
            // The adapter now holds the same list object, so selection flags set later on these
            // rows are visible to it after notifyDataSetChanged.
            adapter.dataList = rowsBeanList;
            adapter.notifyDataSetChanged();
            // The connect button is enabled here only when selectedPosition is not -1, which the
            // default-row loop sets.
            if (adapter.selectedPosition != -1) {
                connectBtn.setEnabled(true);
                connectBtn.setBackgroundResource(R.drawable.button1);
            }
            adapter.notifyDataSetChanged();
        } else if (serverResponse instanceof PosBinding) {
            PosBinding posBinding = (PosBinding) serverResponse;
            PosBinding.DataBean data = posBinding.getData();
            if (data == null) {
                return;
            }
            posPrice = data.getPosPrice();
            posPriceAlert = data.getPosPriceAlert();
            key = data.getKey();
            posKey = data.getPoskey();
            // Each working key prefers the GetTPK, GetTAK or GetTDK value and falls back to
            // signinkey1, 2 or 3 when that value is null or empty. Example: an empty GetTAK with
            // signinkey2 set gives mak the signinkey2 value.
            String kms = TextUtils.isEmpty(data.getGetTPK()) ? data.getSigninkey1() : data.getGetTPK();
            String mak = TextUtils.isEmpty(data.getGetTAK()) ? data.getSigninkey2() : data.getGetTAK();
            String ttk = TextUtils.isEmpty(data.getGetTDK()) ? data.getSigninkey3() : data.getGetTDK();
            terminalId = data.getTerminalId();
            merchantId = data.getMerchantId();
            // custData is replaced by the server's bean and persisted, so the fields
            // applySelectedDevice copied from the row are superseded.
            custData = data.getCustData();
            appPrefs.putObject(this, "posCustData", custData);
            if (!isWrittenKeyZ) {
                //                下主密钥
                if (key == null || TextUtils.isEmpty(key)) {
                    hideLoading();
                    showToast(getString(R.string.str_missingkey1));
                    return;
                }
                // posKey is checked after key, so a reply missing both shows only the first
                // missing-key message. Either failure hides loading and makes no reader call.
                if (posKey == null || TextUtils.isEmpty(posKey)) {
                    hideLoading();
                    showToast(getString(R.string.str_pooskey_miss));
                    return;
                }
                // landi: the reader's terminal and merchant numbers are rewritten when either
                // differs from the server's. The master key is loaded only if that write succeeded
                // or was not needed.
                if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {          // 联迪
                    //商终号与设备不一致时先写入商终号
                    TerminalBaseParam terminalBaseParam = landiReader.getTerminalBaseParam();
                    if (!terminalId.equals(terminalBaseParam.getTerminalNO()) || !merchantId.equals(terminalBaseParam.getMerchantNO())) {
                        terminalBaseParam.setTerminalNO(terminalId);
                        terminalBaseParam.setMerchantNO(merchantId);
                        terminalParamSet = landiReader.setTerminalBaseParam(terminalBaseParam);
                    }
                    if (terminalParamSet) {
                        ((LandiCardController) liandiPresenter).loadMasterKey(terminalSn, key, kms, mak, ttk);
                    }
                } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {   //百富
                    ((CardSwipePresenter) swiperPresenter).writeDoubleKey(terminalSn, key, posKey, terminalId, merchantId, 1);
                } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {  //魔方
                    // mofang: GetMTCode reads the numbers stored on the POS. Keys are written
                    // directly when both match; otherwise SetMTCode stores merchant then terminal,
                    // and keys are written only on NOERROR. The serial passed is read from the POS
                    // by ReadPosInfo, not taken from terminalSn.
                    GetMTCodeResult getMTCodeResult = Controler.GetMTCode();
                    if (terminalId.equals(getMTCodeResult.tcode) && merchantId.equals(getMTCodeResult.mcode)) {
                        //POS机已经写入
                        posPresenter.writeKeys(LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString(), key, posKey);
                    } else {
                        CommResult commResult = Controler.SetMTCode(merchantId, terminalId);
                        if (CommEnum.COMMRET.NOERROR.equals(commResult.commResult)) {
                            posPresenter.writeKeys(LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString(), key, posKey);
                        } else {
                            showToast(getString(R.string.str_connect_fail_block));
                        }
                    }
                } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
                    // jhlA: this stage only sends an abort to the reader; no key material is
                    // passed here.
                    deviceController.sendAbort();
                } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                    // dc: the loader's key, serial and number fields are filled first, then
                    // setMTCode sends the merchant and terminal numbers to its device.
                    KeyLoaderImpl keyLoader = (KeyLoaderImpl) dcPresenter;
                    keyLoader.tpk = kms;
                    keyLoader.tak = mak;
                    keyLoader.tdk = ttk;
                    keyLoader.terminalId = terminalId;
                    keyLoader.merchantId = merchantId;
                    keyLoader.sn = terminalSn;
                    keyLoader.key = key;
                    ((SwiperManager) keyLoader.dcDevice).setMTCode(merchantId, terminalId);
                } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                    // dz: reads user data through connectManager with a TerminalInfoWriteListener
                    // that carries the three working keys.
                    connectManager.getUserData(2, new TerminalInfoWriteListener(this, kms, mak, ttk), 10);
                } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                    ((PosSwipeController) microPresenter).processSwipe(terminalId, merchantId, key, kms, mak, ttk, terminalSn);
                }

            } else if (!isWrittenKeyG) {
                //                下工作密钥
                if (posKey == null || TextUtils.isEmpty(posKey)) {
                    hideLoading();
                    showToast(getString(R.string.str_pooskey_miss));
                    return;
                }
                // Work-key stage. It needs only posKey; the mofang and jhlA families both write it
                // through posPresenter.
                if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                    ((LandiCardController) liandiPresenter).loadPinAndMacKeys(terminalSn, kms, mak, ttk);
                } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {
                    ((CardSwipePresenter) swiperPresenter).writeMasterKey(terminalSn, posKey, terminalId, merchantId, 2);
                } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {  //魔方
                    posPresenter.writeWorkKey(terminalSn, posKey);
                } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
                    posPresenter.writeWorkKey(terminalSn, posKey);
                } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                    ((PosCardPresenter) dingZhiPresenter).verifyPinAndBind(terminalSn, kms, mak, ttk);
                } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                    ((KeyLoaderImpl) dcPresenter).loadWorkKey(terminalSn, kms, mak, ttk);
                } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                    ((PosSwipeController) microPresenter).verifyKeys(terminalSn, kms, mak, ttk);
                }
            } else {
                //                密钥已经写入
                try {
                    //                   已签到则直接进入支付
                    if (DateUtils.isExpired(signinTime)) {
                        setLoading(false);
                        return;
                    }
                    // Reached only when DateUtils.isExpired returned false; when it returns true,
                    // payment opens at once without a posKey check. From here the work keys are
                    // loaded as in the previous stage, except that the dz family calls
                    // verifyPasswordAndBind with key.
                    if (posKey == null || TextUtils.isEmpty(posKey)) {
                        hideLoading();
                        showToast(getString(R.string.str_pooskey_miss));
                        return;
                    }
                    if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {              //联迪
                        ((LandiCardController) liandiPresenter).loadPinAndMacKeys(terminalSn, kms, mak, ttk);
                    } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {            //百富
                        ((CardSwipePresenter) swiperPresenter).writeMasterKey(terminalSn, posKey, terminalId, merchantId, 2);
                    } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {          //魔方
                        posPresenter.writeWorkKey(terminalSn, posKey);
                    } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {          //家利普蓝牙
                        posPresenter.writeWorkKey(terminalSn, posKey);
                    } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                        ((PosCardPresenter) dingZhiPresenter).verifyPasswordAndBind(terminalSn, key, kms, mak, ttk);
                    } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                        ((KeyLoaderImpl) dcPresenter).loadWorkKey(terminalSn, kms, mak, ttk);
                    } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                        ((PosSwipeController) microPresenter).verifyKeys(terminalSn, kms, mak, ttk);
                    }
                } catch (ParseException e) {
                    // A signinTime that DateUtils cannot parse ends the flow with the connect-fail
                    // toast.
                    e.printStackTrace();
                    hideLoading();
                    showToast(getString(R.string.str_connect_fail));
                }
            }
        } else if (serverResponse instanceof GetZDBusChannelList) {
            // A null or empty channel list shows the server's message in the closing error dialog
            // and disables the connect button. Otherwise the first channel's id becomes
            // busChannelId and the button is enabled.
            GetZDBusChannelList getZDBusChannelList = (GetZDBusChannelList) serverResponse;
            List<GetZDBusChannelList.RowsBean> zbuschannelList = getZDBusChannelList.getRows();
            // errorMsg is kept even on success, so the connect click can still show it if
            // busChannelId is empty later.
            errorMsg = getZDBusChannelList.getMsg();
            if (zbuschannelList == null) {
                showClosingErrorDialog(errorMsg);
                connectBtn.setEnabled(false);
                connectBtn.setBackgroundResource(R.drawable.button0);
                return;
            }
            if (zbuschannelList.size() == 0) {
                //获取通道为空,显示错误消息
                showClosingErrorDialog(errorMsg);
                connectBtn.setEnabled(false);
                connectBtn.setBackgroundResource(R.drawable.button0);
                return;
            }
            busChannelId = zbuschannelList.get(0).getBusChanneId();
            connectBtn.setEnabled(true);
            connectBtn.setBackgroundResource(R.drawable.button1);
        } else if (serverResponse instanceof JH3MicroATPay) {
            // Builds the PayResultActivity intent from the payment data. Codes 0 and 2 both set
            // isSuccessType 1, and 2 adds inProgress; 1 sets isSuccess false and isfailureType 1.
            // Any other code adds no status extras.
            hideLoading();
            JH3MicroATPay jh3MicroATPay = (JH3MicroATPay) serverResponse;
            JH3MicroATPay.DataBean data = jh3MicroATPay.getData();
            int isSuccess = data.getCode();
            Intent resultIntent = new Intent(context, PayResultActivity.class);
            // total_fee goes through MoneyFormatter before it is shown.
            String moneyStr = MoneyFormatter.format((data.getTotal_fee()));   //获取订单的金额
            resultIntent.putExtra("moneyStr", moneyStr);
            resultIntent.putExtra("paymentInfo", data.getPayment_info());
            resultIntent.putExtra("msg", data.getMsg());                //支付结果
            resultIntent.putExtra("payee", data.getPayee());              //收款方
            if (isSuccess == 0) {   //支付成功

                resultIntent.putExtra("isSuccessType", 1);
            } else if (isSuccess == 1) {    //支付失败

                resultIntent.putExtra("isSuccess", false);
                resultIntent.putExtra("isfailureType", 1);
            } else if (isSuccess == 2) {    //支付进行中

                resultIntent.putExtra("isSuccessType", 1);
                resultIntent.putExtra("inProgress", 1);
            }
            resultIntent.putExtra("bankAccountIdStr", data.getJhAccountLogId());
            startActivity(resultIntent);

        } else if (serverResponse instanceof ReSetSign) {
            //            重新签到成功，重新绑定mac
            if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                ((PayPresenter) liandiPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {
                ((PayPresenter) swiperPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {
                ((PayPresenter) posPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
                ((PayPresenter) posPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                ((PayPresenter) dingZhiPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                ((PayPresenter) dcPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                ((PayPresenter) microPresenter).bindMacAddress(terminalSn, macAddress, busChannelId);
            }
        } else if (serverResponse instanceof RegisterStatus_JHV3) {
            // Stores the merge-payout values, then picks one of three outcomes: an ID-card upload
            // dialog that stops the flow, an alternative-papers dialog when no QR code URL came
            // back, or a MAC bind through the presenter chosen by operationType.
            RegisterStatus_JHV3 getRegisterStatus = (RegisterStatus_JHV3) serverResponse;
            getRegisterStatus.getMsg();
            RegisterStatus_JHV3.DataBean data = getRegisterStatus.getData();
            if (data != null) {
                userMergePayOut = data.getUserMergePayOut();
                sysMergePayOut = data.getSysMergePayOut();
                String qrCodeUrl = data.getQRCodeUrl();
                data.getDesc();
                data.getRangeDesc();
                int is_need_upload_id_card = data.getIsNeedUploadIdCard();
                // A value of 1 is persisted, and a non-cancelable dialog with the server's message
                // leads to MyDeviceInfoIdCardCallback; the rest of the reply is not acted on.
                if (is_need_upload_id_card == 1) {
                    hideLoading();
                    appPrefs.putInt("is_need_upload_id_card", is_need_upload_id_card);
                    String uploadIdCardMsg = data.getIsNeedUploadIdCardMsg();
                    DialogBuilder uploadIdCardDialog = new DialogBuilder(this);
                    uploadIdCardDialog.setTitle(uploadIdCardMsg);
                    uploadIdCardDialog.dialog.setCancelable(false);
                    uploadIdCardDialog.setPositiveButton(getString(R.string.str_sure), new MyDeviceInfoIdCardCallback(this));
                    LogMessages.showWithIcon(context, R.drawable.dialog_tip_icon, uploadIdCardDialog);
                    return;
                }
                if (TextUtils.isEmpty(qrCodeUrl)) {
                    hideLoading();
                    // Each put is followed by its own commit, so the card type, receipt type 8 and
                    // serial are written synchronously one at a time before
                    // showAlternativePapersDialog receives 0 and the reply data.
                    appPrefs.editor.putInt("quick_bank_card_type", data.getCardType());
                    appPrefs.editor.commit();
                    appPrefs.editor.putInt("receipt_type", 8);
                    appPrefs.editor.commit();
                    appPrefs.editor.putString("jhv3_pay_sn", deviceSn);
                    appPrefs.editor.commit();
                    showAlternativePapersDialog(0, data);
                } else {
                    try {
                        // When DateUtils.isExpired is true and work keys are written, payment
                        // opens directly; every other case binds the MAC. The two switches below
                        // are identical, so the expiry test changes the outcome only when
                        // isWrittenKeyG is true.
                        if (DateUtils.isExpired(signinTime)) {
                            // hideLoading runs here and again inside setLoading, which is posted
                            // to the UI thread.
                            if (isWrittenKeyG) {
                                hideLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLoading(false);
                                    }
                                });
                                return;
                            }
                            switch (operationType) {
                                case 0:
                                    ((PayPresenter) swiperPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 1:
                                    ((PayPresenter) posPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 2:
                                    ((PayPresenter) posPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 3:
                                    ((PayPresenter) liandiPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 4:
                                    ((PayPresenter) dingZhiPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 5:
                                    ((PayPresenter) dcPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                                case 6:
                                    ((PayPresenter) microPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                    break;
                            }
                            return;
                        }
                        switch (operationType) {
                            case 0:
                                ((PayPresenter) swiperPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 1:
                                ((PayPresenter) posPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 2:
                                ((PayPresenter) posPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 3:
                                ((PayPresenter) liandiPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 4:
                                ((PayPresenter) dingZhiPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 5:
                                ((PayPresenter) dcPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                            case 6:
                                ((PayPresenter) microPresenter).bindMacAddress(deviceSn, deviceMac, busChannelId);
                                break;
                        }
                    } catch (ParseException e) {
                        // An unparseable signinTime ends with the connect-fail toast and no bind.
                        e.printStackTrace();
                        hideLoading();
                        showToast(getString(R.string.str_connect_fail));
                    }
                }
            }

        }
    }

    /**
     * Sets the title only while the dialog is hidden, so a second message that arrives while it is
     * open is dropped rather than replacing the first.
     */
    public final void showClosingErrorDialog(String msg) {
        if (!errorDialog.isShowing()) {
            errorDialog.setTitle(msg);
            errorDialog.show();
        }
    }


    /**
     * The start of a reader scan is reported with the link-fail toast.
     */
    @Override
    public void onScanStart() {
        showToast(getString(R.string.str_link_fail));
    }

    /**
     * Shows the reader's prompt text through showToggle.
     */
    @Override
    public void showInputHint(String msg) {
        showToggle(msg, false);
    }

    /**
     * Prompts for a reader firmware update on the UI thread. updateImportant 1 shows only the
     * confirm button; any other value adds a cancel button that continues setup with the current
     * firmware. Confirm downloads custData's fileUrl into the download directory, naming the file
     * after the URL's last path segment. Nothing is downloaded when fileUrl is empty or the
     * family's firmwareModel is null.
     */
    @Override
    public void setKeyboardMode(final int updateImportant) {
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final DialogBuilder builder = new DialogBuilder((Activity) context);
                builder.setTitle("POS机固件需要更新才能进行交易");
                builder.setPositiveButton(getString(R.string.str_sure), new ActionListener() {
                    @Override
                    public void onAction() {
                        //                            下载并更新固件
                        if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                            String fileUrl = custData.getFileUrl();
                            if (!TextUtils.isEmpty(fileUrl)) {
                                // Example: a fileUrl of a/b/fw.bin splits on the slash, and the
                                // last piece, fw.bin, is the file name. split drops trailing empty
                                // strings, so a URL ending in a slash uses the segment before it.
                                String[] fileUrlSplit = fileUrl.split("/");
                                MyDeviceInfoHolder firmwareListener = new MyDeviceInfoHolder(MyDeviceInfoActivity.this, "DingZhiFirmwareListener");
                                ApkDownloadCallback downloadCallback = new ApkDownloadCallback(MyDeviceInfoActivity.this, CacheDirs.getDownloadDir(), fileUrlSplit[fileUrlSplit.length - 1], fileUrlSplit);
                                FirmwareModel firmwareModel = ((PosCardPresenter) dingZhiPresenter).firmwareModel;
                                if (firmwareModel != null) {
                                    ((FirmwareModelImpl) firmwareModel).download(custData.getFileUrl(), firmwareListener, downloadCallback);
                                }
                            }
                        } else if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                            String fileUrl = custData.getFileUrl();
                            if (!TextUtils.isEmpty(fileUrl)) {
                                String[] fileUrlSplit = fileUrl.split("/");
                                MyDeviceInfoHolder firmwareListener = new MyDeviceInfoHolder(MyDeviceInfoActivity.this, "LiandiFirmwareListener");
                                LiandiFirmwareDownloadCallback downloadCallback = new LiandiFirmwareDownloadCallback(MyDeviceInfoActivity.this, CacheDirs.getDownloadDir(), fileUrlSplit[fileUrlSplit.length - 1]);
                                FirmwareModel firmwareModel = ((LandiCardController) liandiPresenter).firmwareModel;
                                if (firmwareModel != null) {
                                    ((FirmwareModelImpl) firmwareModel).download(custData.getFileUrl(), firmwareListener, downloadCallback);
                                }
                            }
                        } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                            String fileUrl = custData.getFileUrl();
                            if (TextUtils.isEmpty(fileUrl)) {
                                return;
                            }
                            String[] fileUrlSplit = fileUrl.split("/");
                            KeyLoaderImpl keyLoader = (KeyLoaderImpl) dcPresenter;
                            DcFirmwareDownloadCallback downloadCallback = new DcFirmwareDownloadCallback(MyDeviceInfoActivity.this, CacheDirs.getDownloadDir(),
                                    fileUrlSplit[fileUrlSplit.length - 1], fileUrlSplit);
                            // Unlike the dz and landi branches, the dc branch passes null as the
                            // listener argument to download.
                            FirmwareModel firmwareModel = keyLoader.firmwareModel;
                            if (firmwareModel != null) {
                                ((FirmwareModelImpl) firmwareModel).download(fileUrl, null, downloadCallback);
                            }
                        }
                    }
                });

                if (updateImportant == 1) {
                    //强制升级
                    builder.setIconRes(R.drawable.dialog_tip_icon);
                } else {
                    //引导升级
                    builder.setNegativeButton(getString(R.string.str_cancel), new ActionListener() {
                        @Override
                        public void onAction() {
                            // Cancel dismisses the prompt and resumes setup; the dz, landi and dc
                            // families each go on to their registration query.
                            builder.dismiss();
                            if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                                startDingZhiOperation(MyDeviceInfoActivity.this, selectedRow);
                            } else if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                                prepareDevice(selectedRow);
                            } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                                startKeyDownload(selectedRow);
                            }

                        }
                    });
                }
                builder.show();
            }
        });
    }

    /**
     * Result of writing the terminal and merchant numbers. Success continues with writeKeys on
     * posPresenter; failure shows both numbers with msgType as the error code. Example: terminal
     * T1, merchant M1 and code 5 give a toast naming T1, M1 and 【5】.
     */
    @Override
    public void showResult(boolean isSuccess, String result, int msgType) {
        if (isSuccess) {
            //            继续下载密码和密钥
            posPresenter.writeKeys(terminalSn, key, posKey);
        } else {
            hideLoading();
            //            写入失败需要返回错误码
            String tip = "终端号：" + terminalId + "; 商户号：" + merchantId
                    + "; 写入失败！" + "错误码：【" + msgType + "】";
            showToast(tip);
        }
    }

    @Override
    public void showSignal(Boolean isReset, int signalStrength) {

    }

    /**
     * msgType -31 together with failure shows identityDialog. Every other combination, including a
     * failure with another code, submits an auth-code payment through posPresenter using the
     * parsed receiptMoneyStr, successMsg and remarkStr.
     */
    @Override
    public void showSignalMessage(Boolean isSuccess, int msgType, String successMsg) {
        if (msgType == -31 && !isSuccess) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!identityDialog.isShowing()) {
                        identityDialog.show();
                    }
                }
            });
        } else {
            ((PayPresenter) posPresenter).submitAuthCodePay(LogMessages.parseIntValue(receiptMoneyStr), successMsg, remarkStr);
        }
    }

    /**
     * lg family: copies the row's MAC and serial, the bus channel, the work-key flag and the
     * sign-in time into PosSwipeController. It then connects its posSwipe by that MAC, with 20L as
     * the second argument.
     */
    public final void requestLocation() {
        PosSwipeController swipeController = (PosSwipeController) microPresenter;
        swipeController.mac = selectedRow.getMacAddress();
        swipeController.sn = selectedRow.getSn();
        swipeController.busChannelId = busChannelId;
        swipeController.writedKeyG = isWrittenKeyG;
        swipeController.signinTime = signinTime;
        custData.getVer();
        custData.getUpdateImportant();
        ((CSwipeController) swipeController.posSwipe).connectDevice(swipeController.mac, 20L);
    }

    /**
     * jhlA family: an existing link skips connecting and asks the reader for its info; otherwise
     * it connects by the row's MAC.
     */
    public final void connectLinkByMac(RowsBean selectedRow) {
        //判断是否已经连接蓝牙
        if (BluetoothIBridgeAdapter.isConnected()) {
            deviceController.queryInfo();
        } else {
            deviceController.connectDevice(selectedRow.getMacAddress());
        }
    }

    /**
     * Example: merchantId M01 and terminalId T02 expect a device name of M01T02. Any other name
     * sends M01T02 to the reader as an ASCII packet instead of writing keys.
     */
    @Override
    public void onConnected(String deviceName) {
        // 设备中的商户号+终端号与服务端一致时直接下载密钥，否则先写入
        if (deviceName.equals(merchantId + terminalId)) {
            posPresenter.writeKeys(terminalSn, key, posKey);
        } else {
            deviceController.sendAsciiPacket(merchantId + terminalId);
        }
    }

    /** The rows' delete button is hidden, so there is nothing to delete. */
    @Override
    public void onDelete() {
    }

    /** Waits for Bluetooth to come on: onResume then connects the selected reader. */
    public void waitForBluetooth() {
        showToggle(getString(R.string.str_connecting_device), false);
    }

    /**
     * Posts the device id as JSON to SET_DEFAULT_DEVICE through the list presenter's model, with
     * SetDefaultDeviceCallback bound to that model's listener. Nothing is sent while the model is
     * null.
     */
    @Override
    public void onSetDefault(String deviceSn) {
        Renderer deviceModel = ((PayRecordPresenter) basePresenter).model;
        if (deviceModel != null) {
            PayApiClient deviceModelImpl = (PayApiClient) deviceModel;
            JSONObject object = LogMessages.jsonOf("deviceId", deviceSn);
            HttpHelper.post(ApiUrls.SET_DEFAULT_DEVICE, object, new SetDefaultDeviceCallback(deviceModelImpl, deviceModelImpl.listener));
        }
    }

    @Override
    public void onSearchFinished() {

    }

    /**
     * dz family: with a live link it sends the init command and compares the reported version with
     * custData's. A match goes on to the registration query; a mismatch opens the firmware prompt.
     * Without a link it connects by MAC with a BluetoothPairListener holding this activity and the
     * row.
     */
    public final void checkFirmwareAndConnect(final RowsBean selectedRow) {
        if (connectManager.isConnected()) {
//            获取版本
            connectManager.sendInitCommand(new DataCallback() {
                @Override
                public void onData(CardResponse cardResponse) {
                    if (cardResponse.version.equals(custData.getVer())) {
                        startDingZhiOperation(MyDeviceInfoActivity.this, selectedRow);
                        return;
                    }
                    setKeyboardMode(custData.getUpdateImportant());
                }

                @Override
                public void onError(int code, String error) {
                    hideLoading();
                    showToast("当前设备状态有误,请重新连接");
                }
            });
        } else {
            connectManager.connect(selectedRow.getMacAddress(), new BluetoothPairListener(MyDeviceInfoActivity.this, selectedRow));
        }
    }

    /**
     * baifu family: with the swiper already connected, a worker thread reads its terminal info. If
     * DateUtils.isExpired holds and work keys are written, terminalSn becomes the tusn, or the ksn
     * when tusn is empty, and payment opens. Every other case, including no connection, goes
     * through pairAndOpenDevice.
     */
    public void connectSwiperDevice(final RowsBean selectedRow) {
        if (paxSwiper.isDeviceConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    TerminalInfo termInfo = paxSwiper.getTermInfo();
                    try {
                        if (DateUtils.isExpired(signinTime)) {
                            if (isWrittenKeyG) {
                                // A null terminal info ends the worker thread here with no toast
                                // and no loading change.
                                if (termInfo == null) {
                                    return;
                                }
                                if (TextUtils.isEmpty(termInfo.tusn)) {
                                    terminalSn = termInfo.ksn;
                                } else {
                                    terminalSn = termInfo.tusn;
                                }
                                setLoading(false);
                            } else {
                                pairAndOpenDevice(selectedRow);
                            }
                        } else {
                            pairAndOpenDevice(selectedRow);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            pairAndOpenDevice(selectedRow);
        }
    }

    /**
     * mofang family: both branches run the Controler calls on a new thread. Connecting uses the
     * macAddress field rather than the row's MAC, and a failed connect shows the SDK's errmsg on
     * the UI thread.
     */
    public void connectPos(final RowsBean selectedRow) {
        if (Controler.posConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Controler.ReadPosInfo();
                    startPosOperation(MyDeviceInfoActivity.this, selectedRow);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ConnectPosResult cpr = Controler.connectPos(macAddress);
                    if (cpr.bConnected) {
                        startPosOperation(MyDeviceInfoActivity.this, selectedRow);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showToast(cpr.errmsg);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void showDeviceList(ArrayList<BluetoothIBridgeDevice> devices) {

    }

    /**
     * Offers a retry for a reader status message. With a live link it re-sends the 2000 ms timeout
     * command; otherwise it reconnects to macAddress. Touching outside the dialog does not close
     * it.
     */
    @Override
    public void showStatus(int layerType, String msg) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(msg);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setPositiveButton(getString(R.string.str_retry), new ActionListener() {
            @Override
            public void onAction() {
                if (BluetoothIBridgeAdapter.isConnected()) {
                    showToggle(getString(R.string.str_pos_waitting), false);
                    deviceController.sendTimeout(2000L);
                } else {
                    showToggle(getString(R.string.str_connecting_device), false);
                    deviceController.connectDevice(macAddress);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.str_cancel), null);
        builder.show();
    }

    /**
     * startDingZhiOperation, startPosOperation, startKeyDownload and prepareDevice share one
     * pattern. Each records the row's serial and MAC in deviceSn and deviceMac and queries
     * registration status with the home_cust_data preference, terminalSn, and the stored latitude
     * and longitude, which default to 0. Each then sets operationType so the RegisterStatus_JHV3
     * reply binds through its family's presenter; this one uses 4.
     */
    public static void startDingZhiOperation(MyDeviceInfoActivity activity, RowsBean selectedRow) {
        activity.deviceSn = selectedRow.getSn();
        activity.deviceMac = selectedRow.getMacAddress();
        activity.payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), activity.terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
        activity.operationType = 4;
    }

    /**
     * Same pattern as startDingZhiOperation, with operationType 1 for the mofang family. Being
     * static, it takes the activity as an argument.
     */
    public static void startPosOperation(MyDeviceInfoActivity activity, RowsBean selectedRow) {
        activity.deviceSn = selectedRow.getSn();
        activity.deviceMac = selectedRow.getMacAddress();
        activity.payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), activity.terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
        activity.operationType = 1;
    }

    /**
     * baifu family: deviceSn comes from terminalSn here, not from the row. On a worker thread the
     * device is opened straight away when its bond state is BOND_NONE, and paired with a fixed PIN
     * first in any other bond state. A successful open queries registration status with
     * operationType 0; each failure shows its toast and hides loading on the UI thread.
     */
    public final void pairAndOpenDevice(final RowsBean selectedRow) {
        deviceSn = terminalSn;
        deviceMac = selectedRow.getMacAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothDevice btd = bluetoothAdapter.getRemoteDevice(selectedRow.getMacAddress());
                if (btd.getBondState() == BluetoothDevice.BOND_NONE) {
                    boolean isOpend = paxSwiper.openDevice(new DeviceInfo(btd.getName(), btd.getAddress()));
                    if (isOpend) {
                        payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
                        operationType = 0;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.str_connect_fail));
                                hideLoading();
                            }
                        });
                    }
                } else if (bluetoothPairer.pair(btd.getAddress(), "1234")) {
                    boolean isOpend = paxSwiper.openDevice(new DeviceInfo(btd.getName(), btd.getAddress()));
                    if (isOpend) {
                        payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
                        operationType = 0;
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.str_connect_fail));
                                hideLoading();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("设备配对失败");
                            hideLoading();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * A sign-in-expired notice (type 111111 whose text starts with str_error_guoqi) triggers one
     * resetSign through the family presenter, and a second such notice goes to the base handler.
     * Type 666666 restarts the key download for the selected row. Anything else goes to the base
     * handler; 9060 also opens the closing error dialog and disables connect, and then a worker
     * thread drops the open reader links.
     */
    @Override
    public void showNotice(int msgType, final String msg) {
        //签到过期，重新签到再试一次
        if (msgType == 111111 && msg.startsWith(getString(R.string.str_error_guoqi))) {
            if (retried) {
                super.showNotice(msgType, msg);
            } else {
                retried = true;
                if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
                    ((PayPresenter) liandiPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {
                    ((PayPresenter) swiperPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {
                    ((PayPresenter) posPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
                    ((PayPresenter) posPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
                    ((PayPresenter) dingZhiPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
                    ((PayPresenter) dcPresenter).resetSign(terminalSn);
                } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
                    ((PayPresenter) microPresenter).resetSign(terminalSn);
                }
            }
        } else if (msgType == 666666) {
            startKeyDownload(selectedRow);
        } else {
            super.showNotice(msgType, msg);
            if (msgType == 9060) {
                showClosingErrorDialog(msg);
                connectBtn.setEnabled(false);
                connectBtn.setBackgroundResource(R.drawable.button0);
            }
            // 出错后断开所有已连接的设备
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Gives this worker thread a Looper while the disconnect calls run.
                    Looper.prepare();
                    // Each of the four links is tested and closed on its own, so any one that is
                    // connected gets disconnected regardless of the others.
                    if (paxSwiper.isDeviceConnected()) {
                        paxSwiper.closeDevice();
                    }
                    if (landiReader.isConnect()) {
                        landiReader.disconnectLink();
                    }
                    if (Controler.posConnected()) {
                        Controler.disconnectPos();
                    }
                    if (BluetoothIBridgeAdapter.isConnected()) {
                        BluetoothIBridgeAdapter.disconnect();
                    }
                    // quitSafely is requested before loop, so loop returns once the queue is empty
                    // and the thread ends instead of waiting.
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }).start();
        }
    }

    /**
     * Registration query for the dc family, using operationType 5.
     */
    public final void startKeyDownload(RowsBean selectedRow) {
        deviceSn = selectedRow.getSn();
        deviceMac = selectedRow.getMacAddress();
        payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
        operationType = 5;
    }

    /**
     * landi family: with a live link it compares the reader's user version with custData's and
     * opens the firmware prompt on a mismatch. Otherwise it connects by the row's MAC and makes
     * the same comparison in connectSuccess. A match goes on to prepareDevice.
     */
    public void prepareDeviceBluetooth(final RowsBean selectedRow) {
        if (landiReader.isConnect()) {
            if (!landiReader.getDeviceInfo().getUserVer().equals(custData.getVer())) {
                setKeyboardMode(custData.getUpdateImportant());
                return;
            }
            prepareDevice(selectedRow);
        } else {
            landiReader.connectDeviceWithBluetooth(selectedRow.getMacAddress(), new PublicInterface.ConnectDeviceListener() {
                @Override
                public void connectFailed(String s) {
                    hideLoading();
                    // This local errorMsg hides the field of the same name and leaves the field
                    // unchanged. A null or empty failure text is replaced by the
                    // str_notice_link_fail_marks message.
                    String errorMsg = s;
                    if (errorMsg == null || TextUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.str_notice_link_fail_marks);
                    }
                    showToast(errorMsg);
                }

                @Override
                public void connectSuccess() {
                    if (landiReader.getDeviceInfo().getUserVer().equals(custData.getVer())) {
                        prepareDevice(selectedRow);
                    } else {
                        setKeyboardMode(custData.getUpdateImportant());
                    }
                }

                @Override
                public void deviceDisconnect() {
                    hideLoading();
                    showToast(getString(R.string.str_disconnect));
                }
            });
        }
    }

    /**
     * Registration query for the landi family, using operationType 3.
     */
    public final void prepareDevice(RowsBean selectedRow) {
        deviceSn = selectedRow.getSn();
        deviceMac = selectedRow.getMacAddress();
        payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
        operationType = 3;
    }

    /**
     * dc family: copies the row's MAC and serial, plus custData's version and update flag, into
     * the KeyLoaderImpl. It then asks a connected device for its info, or connects through the
     * facade with 5L as the second argument. The local custData refers to the same object as the
     * field.
     */
    public final void startUpdateDevice(RowsBean selectedRow) {
        KeyLoaderImpl keyLoader = (KeyLoaderImpl) dcPresenter;
        PosBinding.DataBean.CustDataBean custData = this.custData;
        keyLoader.mac = selectedRow.getMacAddress();
        keyLoader.sn = selectedRow.getSn();
        String ver = custData.getVer();
        keyLoader.updateImportant = custData.getUpdateImportant();
        keyLoader.version = ver;
        if (((SwiperManager) keyLoader.dcDevice).isConnected()) {
            ((SwiperManager) keyLoader.dcDevice).getDeviceInfo();
        } else {
            ((SwiperManager) keyLoader.dcDevice).facade.connectDevice(keyLoader.mac, 5L);
        }
    }

    @Override
    public void onScanStop() {
        showToast(context.getString(R.string.str_disconnect));
    }

    /**
     * Opens the family's payment activity. The launch intent is reused, so its original extras
     * travel along while scanFrom is overwritten with 3, and custData goes in a Bundle as
     * Serializable. The jhlA test comes first here, unlike the other chains, and an unmatched name
     * opens PayMentActivity.
     */
    @Override
    public void setLoading(boolean isShow) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("custData", custData);
        if (context.getString(R.string.str_posr_jhlA).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentJHLActivity.class);
        } else if (context.getString(R.string.str_posr_liandi).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentLiandiActivity.class);
        } else if (context.getString(R.string.str_posr_baifu).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentBaifuActivity.class);
        } else if (context.getString(R.string.str_posr_mofang).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentMofangActivity.class);
        } else if (context.getString(R.string.str_posr_dz).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentDZActivity.class);
        } else if (context.getString(R.string.str_posr_dc).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentDCActivity.class);
        } else if (context.getString(R.string.str_posr_lg).startsWith(producerNameShort)) {
            intent.setClass(context, PaymentLGActivity.class);
        } else {
            intent.setClass(context, PayMentActivity.class);
        }
        intent.putExtras(bundle);
        intent.putExtra("scanFrom", 3);
        intent.putExtra("snStr", terminalSn);
        intent.putExtra("macAddress", macAddress);
        intent.putExtra("posPrice", posPrice);
        intent.putExtra("userMergePayOut", userMergePayOut);
        intent.putExtra("sysMergePayOut", sysMergePayOut);
        intent.putExtra("posPriceAlert", posPriceAlert);
        intent.putExtra("posProducerNameShort", producerNameShort);
        intent.putExtra("busChannelId", busChannelId);
        intent.putExtra("authenticateSuccess", false);
        startActivity(intent);
    }

    public void closeAndFinish() {
        paxSwiper.closeDevice();
        finish();
    }

    /**
     * A reader reported its MAC and serial. If the MAC is the selected one, the serial becomes
     * terminalSn; in the scan flow with posScan 1 a 2000 ms timeout command is sent, and otherwise
     * registration status is queried with operationType 2. A different MAC drops the link and
     * reconnects to the selected MAC.
     */
    @Override
    public void showPairing(String macStr, String snStr) {
        if (macAddress.equals(macStr)) {
            terminalSn = snStr;
            if (scanFrom == 2 && posScanFlag == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToggle(getString(R.string.str_pos_waitting), false);
                    }
                });
                deviceController.sendTimeout(2000L);
                return;
            }
            deviceSn = selectedRow.getSn();
            deviceMac = selectedRow.getMacAddress();
            payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), terminalSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
            operationType = 2;
        } else {
            BluetoothIBridgeAdapter.disconnect();
            deviceController.connectDevice(macAddress);
        }
    }

    /**
     * lg family callback: stores the reported serial, MAC and bus channel. pay_ver 0 binds the MAC
     * at once through microPresenter. Any other value queries registration status with this serial
     * instead of terminalSn, and operationType 6 routes the later bind.
     */
    @Override
    public void showPrintStatus(String deviceSn, String macAddress, String busChannelId) {
        this.deviceSn = deviceSn;
        this.deviceMac = macAddress;
        this.busChannelId = busChannelId;
        if (payVer == 0) {
            ((PayPresenter) microPresenter).bindMacAddress(deviceSn, macAddress, busChannelId);
        } else {
            payPresenter.queryRegisterStatus(appPrefs.prefs.getString("home_cust_data", ""), deviceSn, appPrefs.prefs.getFloat("latitude", 0.0F), appPrefs.prefs.getFloat("longitude", 0.0F));
            operationType = 6;
        }
    }

    /**
     * Any result other than unknown, null included, counts as connected: it shows the connected
     * message and refreshes the list. The value unknown goes to the base handler.
     */
    @Override
    public void onConnectionChanged(String result) {
        if (!"unknown".equals(result)) {
            showToggle(getString(R.string.connect_to_device_okg), false);
            ((PayRecordPresenter) basePresenter).refresh();
            return;
        }
        super.onConnectionChanged(result);
    }

    @Override
    public void onDeviceReady(com.landicorp.robert.comm.api.DeviceInfo deviceInfo) {
    }

    /**
     * Marks the tapped row as selected and applies it, clearing the others. Example: with the
     * header stub at position 0, tapping position 3 selects index 2. Tapping the header or footer
     * selects nothing, yet still enables the connect button.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < rowsBeanList.size(); i++) {
            if (i == position - 1) {
                rowsBeanList.get(i).setSelected(true);
                applySelectedDevice(rowsBeanList.get(i));
            } else {
                rowsBeanList.get(i).setSelected(false);
            }

        }
        adapter.notifyDataSetChanged();
        // Saves the current signinTime under posSigninTime; when a row matched, this is the tapped
        // row's value. onCreate reads the preference back.
        appPrefs.putString("posSigninTime", signinTime);
        if (!connectBtn.isEnabled()) {
            connectBtn.setEnabled(true);
            connectBtn.setBackgroundResource(R.drawable.button1);
        }

    }

    /**
     * Makes a row the working selection. It copies the row's key-written flags, price, serial,
     * MAC, sign-in time and family name into fields, then rebuilds the presenter for that family.
     * Finally it merges the row's reader settings into the shared custData field by field and
     * persists it. A null row is ignored.
     */
    public final void applySelectedDevice(RowsBean selectedRow) {
        if (selectedRow == null) {
            return;
        }
        this.selectedRow = selectedRow;
        posPrice = selectedRow.getPosPrice();
        posPriceAlert = selectedRow.getPosPriceAlert();
        isWrittenKeyZ = selectedRow.isIsWritedKeyZ();
        isWrittenKeyG = selectedRow.isIsWritedKeyG();
        posPrice = selectedRow.getPosPrice();
        posPriceAlert = selectedRow.getPosPriceAlert();
        terminalSn = selectedRow.getSn();
        macAddress = selectedRow.getMacAddress();
        signinTime = selectedRow.getSigninTime();
        producerNameShort = selectedRow.getProducerNameForShort();
        // Must follow the producerNameShort assignment above, because initPresenter reads that
        // field.
        initPresenter();
        RowsBean.CustDataBeanX rowCustData = selectedRow.getCustData();
        // The row's settings are copied into the existing bean rather than replacing it, so fields
        // not set here keep their earlier values.
        if (null != rowCustData) {
            custData.setName(rowCustData.getName());
            custData.setFlag0(rowCustData.getFlag0());
            custData.setFlag1(rowCustData.getFlag1());
            custData.setFlag2(rowCustData.getFlag2());
            custData.setFlag3(rowCustData.getFlag3());
            custData.setFlag4(rowCustData.getFlag4());
            custData.setInputType(rowCustData.getInputType());
            custData.setTimeout(rowCustData.getTimeout());
            custData.setVer(rowCustData.getVer());
            custData.setFileUrl(rowCustData.getFileUrl());
            custData.setUpdateImportant(rowCustData.getUpdateImportant());
            custData.setDisplayTitle(rowCustData.getDisplayTitle());
            custData.setNeedEncTrack(rowCustData.isNeedEncTrack());
            custData.setNeedPin(rowCustData.isNeedPin());
            custData.setConfirmMoney(rowCustData.isConfirmMoney());
        }
        // Persisted even when the row carries no settings.
        appPrefs.putObject(this, "posCustData", custData);
    }
}
