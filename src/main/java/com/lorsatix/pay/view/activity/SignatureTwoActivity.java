/*
 * This activity captures a customer's handwritten signature after a payment and saves it as a JPEG
 * named after payRandomGuid. It then compresses the image and continues the payment once an
 * image-upload result arrives. onCreate reads the launch extras and picks one of four paths (quick
 * pay, agent upgrade, phone NFC, or card reader), creating only the presenters that path needs.
 * Results come back through onSuccess, which branches on the bean type, and through onFailure,
 * which branches on a numeric code. Most branches start UploadSignatureService with payRandomGuid,
 * open PayResultActivity and finish this screen. The fields act as shared state between these
 * callbacks, so onCreate must run before the save button, onSuccess or onFailure.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.JH3LargerQuickPay;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lorsatix.pay.view.javabean.PosPay;
import com.lorsatix.pay.view.javabean.SetMobilePosPayStatus;
import com.lorsatix.pay.view.javabean.UpGradePay;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.service.UploadSignatureService;
import com.lorsatix.pay.view.widget.SignatureView;
import com.vellevan.nfctool.NFCTool;
import com.umeng.message.PushAgent;

import app.callback.CardReaderManager;
import app.callback.StatusCallback;
import app.callback.command.UserDataCallback;
import app.location.sdk.client.LocationClient;
import app.location.sdk.client.LocationInfo;
import app.pay.net.contract.PayCallbackE;
import app.pay.net.contract.PayCallbackD;
import app.main.pay.contract.MofangPresenter;
import app.pay.net.contract.PayCallbackK;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.ReadCardCallback;
import app.pay.net.contract.SwipeCallback;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.CardSwipePresenter;
import app.pay.presenter.KeyLoaderImpl;
import app.pay.presenter.LandiCardController;
import app.pay.presenter.MofangPresenterImpl;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayState;
import app.pay.presenter.PosCardPresenter;
import app.dialog2.DialogBuilder;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.InputPayCallback;
import app.main.pay.view.callback.NfcPayView;
import app.view.listener.SignatureListener;
import app.view.listener.SignatureSubmitListener;
import app.view.listener.SignatureTwoConfirmListener;
import app.view.listener.SignatureTwoFinishCallback;
import app.view.listener.SignatureTwoListener;
import app.main.pay.view.listener.SignatureTwoCompressListener;
import app.view.listener.SignatureTwoUnlockListener;
import app.firmware.SwiperManager;
import device.tasks.callback.SwiperListener;
import top.zibin.luban.Luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Every presenter created here is given this activity as its view, and its results can come back
 * through the shared onSuccess and onFailure methods. Those methods tell results apart only by
 * runtime type or by code.
 */
public class SignatureTwoActivity extends BaseActivity implements InputPayCallback, NfcPayView {

    /**
     * The three view fields are injected by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.signatureBar)
    public ActionBarView signatureBar;
    @BindView(R.id.mTipView)
    public TextView mTipView;
    @BindView(R.id.mSignView)
    public SignatureView mSignView;
    /**
     * Set to this in onCreate, after the card manager, location client and key loader have been
     * created from the application context.
     */
    public Context context;
    /**
     * This is the launching intent. The upgrade and quick-pay success branches retarget it at
     * PayResultActivity, so every extra from the launch is carried into the result screen along
     * with the new ones.
     */
    public Intent intent;
    /**
     * Holds the bitmap decoded back from the saved signature file during save. Nothing else in
     * this class reads it.
     */
    public Bitmap signBitmap;
    /**
     * The card reader manager singleton. It is used only in the machine_name_dingzheng branch of
     * the PosBinding handling, to write the merchant and terminal ids and to read user data.
     */
    public CardReaderManager merchantClient;
    /**
     * Created in onCreate together with messageHandler. Its concrete KeyLoaderImpl is the key
     * writer for the machine_name_dingchen reader.
     */
    public PayCallbackE keyInjectPresenter;
    /**
     * These four presenters are created only on the card-reader path in onCreate. On the quick,
     * upgrade and NFC paths they stay null, yet the PosBinding branch casts and calls them.
     */
    public PayCallbackD keyWritePresenter;
    public MofangPresenter cardPresenter;
    public SwipeCallback bankPresenter;
    public ReadCardCallback posKeyPresenter;
    /**
     * Replaced from the intent on the card-reader path. It is matched as a prefix of the
     * machine_name resource strings, so a value that is the start of one of those strings selects
     * that reader.
     */
    public String posProducerNameShort = "";
    public String btMacAddress = "";
    /**
     * Read once in onCreate for the last known location. No updates are requested here.
     */
    public LocationClient locationClient;
    public PayCallbackL paymentPresenter;
    /**
     * A value of 1 in nfcType selects the phone-NFC path. The shared PayState presenter is then
     * created in onCreate, and lazily again in onResume, onNewIntent or startNfcPay if it is still
     * null.
     */
    public PayCallbackK nfcPayPresenter;
    public int nfcType;
    public SwiperListener swiperController;
    /**
     * Ties the signature to its transaction. It names the JPEG file, goes to every
     * UploadSignatureService start, and is passed to submitSwipeTransaction and
     * reportTransactionResult.
     */
    public String payRandomGuid = "";

    /**
     * A value of 1 selects the quick-pay path. onCreate tests it before isUpdataAgent and nfcType,
     * so it takes precedence over both.
     */
    public int quickType;
    public String orderId;
    public String orderKey;
    public String smsCode;
    public String passWord;
    /**
     * A value of 1 selects the agent-upgrade path. It is checked only when quickType is not 1.
     */
    public int isUpdataAgent;
    public String fastPaymentMoney;
    public String bankCardId;
    public int levelCode;
    public int cardType = 0;
    public int quickFateMoneyType;
    /**
     * The save button refuses to upload while this is false, and the clear button resets it.
     */
    public boolean hasSignature = false;
    /**
     * Filled from UploadImage.getData() and sent as the signature reference in
     * submitSwipeTransaction.
     */
    public String uploadedImageUrl = "";
    public String deviceSn = "";
    public String cardNumStr = "";
    public String posType = "";
    public String pinStr = "";
    public String encTracksStr = "";
    public String data55Str = "";
    public String expiryDateStr = "";
    public String serialNumStr = "";
    public String macStr = "";
    /**
     * The amount read from the intent as an int, with a default of 0. It is passed unchanged to
     * submitSwipeTransaction.
     */
    public int payMoney = 0;
    public String destStr = "";
    public String serviceType = "";
    public String busChannelId = "";
    public String selectedCouponId = "";
    /**
     * Built in onCreate as the sign directory plus payRandomGuid plus ".jpg". For example, a guid
     * "abc" gives "<base>/sign/abc.jpg".
     */
    public String signFilePath = "";
    public File signFile;
    /**
     * city, district and liveAddress come from the last known location, or from the live_address
     * preference when there is none. district and liveAddress are sent with the swipe transaction.
     */
    public String city = "";
    public String liveAddress = "";
    public String district = "";
    /**
     * Both dialogs are built in onCreate as non-cancelable. Only retryDialog is shown in this
     * class, from onFailure code 99.
     */
    public DialogBuilder confirmDialog;
    public DialogBuilder retryDialog;

    /**
     * Unlike the two-argument onFailure, this keeps the activity open. It hides progress, shows
     * the error and hands the signature to UploadSignatureService, keyed by payRandomGuid.
     */
    @Override
    public void onFailure(String errorMsg) {
        hideToggle();
        showToast(errorMsg);
        //上传失败，启用service上传
        Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
        uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
        startService(uploadSignatureIntent);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * messages run on the UI thread. Each case casts msg.obj to a fixed type, and a sender must
     * supply that type or the cast fails. Codes not listed are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    showToast(getString(R.string.regist_agreement_open_success));
                    break;
                case 1002:
                    showToast(getString(R.string.tip_handle_fail));
                    break;
                case 1003:
                    showToast(getString(R.string.pos_is_opened));
                    break;
                case 1004:
                    showToast(getString(R.string.bt_device_plugout));
                    break;
                case 1005:
                    String sn = (String) msg.obj;
                    showToast("二维码：" + sn);
                    break;
                case 1006:
                    Map<String, String> deviceData = (Map<String, String>) msg.obj;
                    app.util.AppUtils.logDebugTrace("设备信息：" + deviceData.toString());
                    showToast("获取设备信息成功" + deviceData.toString());
                    break;
                case 1007:
                    String errorMsg = (String) msg.obj;
                    showToast(errorMsg);
                    break;
                case 1008:
                    // The object is unboxed to boolean here, so a null msg.obj would throw. The
                    // same holds for cases 1012, 1013, 1015 and 1017.
                    boolean isClosed = (boolean) msg.obj;
                    if (isClosed) {
                        showToast("关机成功");
                    } else {
                        showToast("关机失败");
                    }
                    break;
                case 1009:
                    Map<String, String> cardData = (Map<String, String>) msg.obj;
                    app.util.AppUtils.logDebugTrace("卡信息返回：" + cardData.toString());
                    showToast("获取卡信息成功" + cardData.toString());
                    break;
                case 1010:
                    String pinstr = (String) msg.obj;
                    showToast("密码结果：" + pinstr);
                    break;
                case 1011:
                    String macstr = (String) msg.obj;
                    showToast("mac值：" + macstr);
                    break;
                case 1012:
                    boolean isSuccessfulWriteTMK = (boolean) msg.obj;
                    if (isSuccessfulWriteTMK)
                        showToast("导入主密钥成功");
                    else
                        showToast("导入主密钥失败");
                    break;
                case 1013:
                    boolean isSuccessfulWriteTPK = (boolean) msg.obj;
                    if (isSuccessfulWriteTPK)
                        showToast("导入工作密钥成功");
                    else
                        showToast("导入工作密钥失败");
                    break;
                case 1014:
                    Map<String, String> merchantMsg = (Map<String, String>) msg.obj;
                    // The map is read by the keys "Merchant" and "TERMINALSN". A missing key
                    // prints as "null" in the toast.
                    showToast("获取商终号：\n" +
                            "商户号:" + merchantMsg.get("Merchant") + "\n" +
                            "终端号:" + merchantMsg.get("TERMINALSN"));
                    break;
                case 1015:
                    boolean writeMerchantOID = (boolean) msg.obj;
                    showToast("导入商终号：" + writeMerchantOID);
                    break;
                case 1016:
                    showToast("固件更新成功：");
                    break;
                case 1017:
                    int updateStatus = (int) msg.obj;
                    // The int is shown directly as a percentage. For example, 45 gives
                    // "固件更新进度：45%".
                    showToast("固件更新进度：" + updateStatus + "%");
                    break;
            }
        }
    };

    @Override
    public void onProgress(int code, String msg) {
    }

    /**
     * Failures are dispatched on the code. Branches 98 and the final else end the screen, branch
     * 99 keeps it open for a retry, and the rest only report.
     */
    @Override
    public void onFailure(int code, final String msg) {
        // These two codes post their UI work through runOnUiThread, so they can be reported from a
        // background thread. hideToggle is called first on the caller's thread.
        if (code == 111111) {
            hideToggle();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        } else if (code == 222222) {
            hideToggle();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToggle(msg, false);
                }
            });
        } else if (code == 147258369) {
            showToast("签名完成......");
        } else if (code == 9001 || code == 9002 || code == 9004) {
            super.onFailure(code, msg);
        } else if (code == 98) {
            hideToggle();
            showToast(msg);
            finish();
            Intent resultIntent = new Intent(context, PayResultActivity.class);
            resultIntent.putExtra("posProducerNameShort", posProducerNameShort);
            resultIntent.putExtra("snStr", deviceSn);
            resultIntent.putExtra("macAddress", btMacAddress);
            resultIntent.putExtra("code", code);
            resultIntent.putExtra("errorMsg", msg);
            resultIntent.putExtra("isSuccess", false);
            startActivity(resultIntent);
        } else if (code == 99) {
            hideToggle();
            retryDialog.setTitle(msg);
            retryDialog.show();
        } else { //上传失败，由service上传
            // On the quick-pay and upgrade paths a failure only closes the screen. No signature
            // upload and no result page follow.
            if (quickType == 1 || isUpdataAgent == 1) {
                hideToggle();
                showToast(msg);
                finish();
            } else {
                hideToggle();
                showToast(msg);
                finish();
                //上传失败，启用service上传
                Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
                uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
                startService(uploadSignatureIntent);

                //结果页
                Intent resultIntent = new Intent(context, PayResultActivity.class);
                resultIntent.putExtra("posProducerNameShort", posProducerNameShort);
                resultIntent.putExtra("snStr", deviceSn);
                resultIntent.putExtra("macAddress", btMacAddress);
                resultIntent.putExtra("code", code);
                resultIntent.putExtra("mNFCType", nfcType);
                resultIntent.putExtra("errorMsg", msg);
                resultIntent.putExtra("isSuccess", false);
                startActivity(resultIntent);
            }
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        // Registers this screen in MyApplication's activity list.
        MyApplication.getInstance().addActivity(this);
        //推送统计
        PushAgent.getInstance(this).onAppStart();
        merchantClient = CardReaderManager.getInstance(this.getApplicationContext());
        locationClient = new LocationClient(this.getApplicationContext());

        // On a fresh instance the field is still null here, so the swiper singleton is fetched and
        // the key loader is created around messageHandler.
        if (keyInjectPresenter == null) {
            swiperController = SwiperManager.getInstance(this.getApplicationContext());
            keyInjectPresenter = new KeyLoaderImpl<>(this, messageHandler, swiperController, 1);
        }

        context = this;
        intent = getIntent();
        paymentPresenter = new PayPresenter(this);
        // Missing int extras default to 0, which means none of the quick, upgrade or NFC paths
        // applies.
        quickType = intent.getIntExtra("quickType", 0);
        quickFateMoneyType = intent.getIntExtra("quickFateMoneyType", 0);
        isUpdataAgent = intent.getIntExtra("isUpdataAgent", 0);

        orderId = intent.getStringExtra("orderId");
        smsCode = intent.getStringExtra("smsCode");
        passWord = intent.getStringExtra("passWord");
        nfcType = intent.getIntExtra("mNFCType", 0);
        payRandomGuid = intent.getStringExtra("payRandomGuid");
        // The path is chosen in this order. For example, quickType 1 with mNFCType 1 takes the
        // quick branch and creates no NFC presenter here, although onResume will still create one
        // because nfcType is 1.
        if (quickType == 1) {
            orderKey = intent.getStringExtra("orderkey");
        } else if (isUpdataAgent == 1) {
            fastPaymentMoney = intent.getStringExtra("fastPaymentMoney");
            bankCardId = intent.getStringExtra("bankCardId");
            levelCode = intent.getIntExtra("levelCode", 0);
        } else if (nfcType == 1) {
            nfcPayPresenter = PayState.getInstance((NfcPayView) this);
        } else {
            cardNumStr = intent.getStringExtra("cardNumStr");
            cardType = intent.getIntExtra("cardType", 0);
            posType = intent.getStringExtra("posType");
            pinStr = intent.getStringExtra("pinStr");
            encTracksStr = intent.getStringExtra("encTracksStr");
            data55Str = intent.getStringExtra("data55Str");
            expiryDateStr = intent.getStringExtra("expiryDateStr");
            serialNumStr = intent.getStringExtra("serialNumStr");
            macStr = intent.getStringExtra("macStr");
            selectedCouponId = intent.getStringExtra("selectedCouponId");

            deviceSn = intent.getStringExtra("deviceSn");
            payMoney = intent.getIntExtra("payMoney", 0);
            destStr = intent.getStringExtra("destStr");
            serviceType = intent.getStringExtra("serviceType");
            busChannelId = intent.getStringExtra("busChannelId");
            posProducerNameShort = intent.getStringExtra("posProducerNameShort");
            btMacAddress = intent.getStringExtra("btMacAddress");
            posKeyPresenter = new LandiCardController(this);
            cardPresenter = new MofangPresenterImpl(this);
            bankPresenter = new CardSwipePresenter(this);
            keyWritePresenter = new PosCardPresenter(this);
        }
        String signDir = CacheDirs.getBasePath() + "/sign";
        signDir += File.separator;
        File file = new File(signDir);
        // The result of mkdirs is not checked. A directory that cannot be created shows up only
        // when the save button writes the file.
        if (!file.exists()) file.mkdirs();
        // String concatenation turns a missing payRandomGuid into "null.jpg".
        signFilePath = signDir + payRandomGuid + ".jpg";
        // The reference to this presenter is not kept.
        new BasePresenter(SignatureTwoActivity.this);
        mSignView.requestFocus();
        // Pen movements on the signature view are reported to SignatureTwoListener, which receives
        // this activity.
        mSignView.setOnMyMoveListener(new SignatureTwoListener(SignatureTwoActivity.this));
        signatureBar.hideBackRadio();
        // The title bar hides its back control and wires its action to SignatureTwoFinishCallback.
        setupActionBar(signatureBar, getString(R.string.tip_signature), "", 2, new SignatureTwoFinishCallback(SignatureTwoActivity.this));
        // The confirm dialog offers unlocking the signature (SignatureTwoUnlockListener) or
        // finishing (SignatureListener).
        DialogBuilder confirm = new DialogBuilder(this);
        confirm.dialog.setCancelable(false);
        confirm.setNeutralButton(getString(R.string.txt_unlock_signature), new SignatureTwoUnlockListener(this));
        confirm.setConfirmButton(getString(R.string.txt_done), new SignatureListener(this));
        confirmDialog = confirm;
        DialogBuilder retry = new DialogBuilder(this);
        retry.dialog.setCancelable(false);
        retry.setNeutralButton("重新签到", new SignatureSubmitListener(this));
        retry.setConfirmButton(getString(R.string.txt_done), new SignatureTwoConfirmListener(this));
        retryDialog = retry;

        //获取当前位置
        LocationInfo bdLocation = locationClient.getLastLocation();
        if (bdLocation != null) {
            city = bdLocation.city;
            double la = bdLocation.latitude;
            double lo = bdLocation.longitude;
            bdLocation.getAccuracy();
            district = bdLocation.district;
            String area = bdLocation.area;
            String province = bdLocation.province;
            String street = bdLocation.street;
            // For example, province "P", city "C", area "A", street "S", latitude 30.5 and
            // longitude 120.1 give "PCAS-30.5-120.1". A null part appears as "null".
            liveAddress = province + city + area + street + "-" + la + "-" + lo;
        } else {
            // With no location, the saved live_address preference is used, defaulting to an empty
            // string.
            liveAddress = appPrefs.preferences.getString("live_address", "");
        }
    }

    /**
     * Back is consumed on key-down. With a reader name, the reader's payment screen is reopened
     * and this activity is not finished. Without one, the payment is marked cancelled in PayState
     * with cancelType 2 and the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(posProducerNameShort)) {
                chooseActivity(context, intent);
            } else {
                PayState.isCanceled = true;
                PayState.cancelType = 2;
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first machine_name resource that starts with posProducerNameShort wins, and unmatched
     * names fall back to PayMentActivity. Because startsWith("") is true, an empty name would
     * select the first entry, which is why onKeyDown checks for empty first. The launching intent
     * is reused, so all card extras go back with authenticateSuccess set to false.
     */
    public void chooseActivity(Context context, Intent intent) {
        if (context.getString(R.string.machine_name_jh).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentJHLActivity.class);
        } else if (context.getString(R.string.machine_name_landi).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentLiandiActivity.class);
        } else if (context.getString(R.string.machine_name_baifu).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentBaifuActivity.class);
        } else if (context.getString(R.string.machine_name_mofang).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentMofangActivity.class);
        } else if (context.getString(R.string.machine_name_dingzheng).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentDZActivity.class);
        } else if (context.getString(R.string.machine_name_dingchen).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentDCActivity.class);
        } else if (context.getString(R.string.machine_name_lg).startsWith(posProducerNameShort)) {
            intent.setClass(context, PaymentLGActivity.class);
        } else {
            intent.setClass(context, PayMentActivity.class);
        }
        intent.putExtra("authenticateSuccess", false);
        context.startActivity(intent);
    }

    /**
     * Only on the NFC path, new intents (such as tag discoveries) are forwarded to the shared
     * PayState.nfcTool when one exists.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (nfcType == 1) {
            if (nfcPayPresenter == null) {
                nfcPayPresenter = PayState.getInstance((NfcPayView) this);
            }
            // The presenter is cast to PayState to reach its log tag, so it must be a PayState
            // instance.
            Logger.log(((PayState) nfcPayPresenter).tag, "onNewIntentNFC();");
            NFCTool nfcTool = PayState.nfcTool;
            if (nfcTool != null) {
                nfcTool.onNewIntent(intent);
            }
        }
    }

    /**
     * NFC is restarted on every resume on the NFC path, creating the shared presenter first if
     * needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (nfcType == 1) {
            if (nfcPayPresenter == null) {
                nfcPayPresenter = PayState.getInstance((NfcPayView) this);
            }
            ((PayState) nfcPayPresenter).startNfc((Context) this);
        }
    }

    /**
     * Shows progress, then forwards the host's authorised trade to reportTransactionResult. The
     * argument order changes: limitValue is moved ahead of batchNo, payRandomGuid is sent where
     * jhAccountLogId appears in this signature, and jhAccountLogId itself is not forwarded.
     */
    @Override
    public void startNfcPay(String code, String name, String orderId, String totalFeeStr, String posStr, String cardNum, String posCode, String terminalId, String merchantId, String deviceId, String serviceType, String busChannelId, String signature, String deviceSign, String deviceType, String order_money, String batchNo, String traceNo, String randomNum, String appCode, String limitValue, String jhAccountLogId, String upgrade_data, String pin, String tip_site) {
        showToggle(getString(R.string.nfc_tip_process_payment), false);
        if (nfcPayPresenter == null) {
            nfcPayPresenter = PayState.getInstance((NfcPayView) this);
        }
        ((PayPresenter) nfcPayPresenter).reportTransactionResult(code, name, orderId, totalFeeStr, posStr, cardNum, posCode, terminalId, merchantId, deviceId, serviceType, busChannelId, signature, deviceSign, deviceType, order_money, limitValue, batchNo, traceNo, randomNum, appCode, payRandomGuid, upgrade_data, pin, tip_site);
    }

    /**
     * Results are dispatched by runtime type. Each branch hides progress, and most start
     * UploadSignatureService and then open PayResultActivity before finishing.
     */
    @Override
    public void onSuccess(Object object) {
        // After the image URL arrives, the local signature file is deleted, and the payment goes
        // either to NFC reporting or to the swipe submission.
        if (object instanceof UploadImage) {
            uploadedImageUrl = ((UploadImage) object).getData();
            hideToggle();
            File tempUploadImage = new File(signFilePath);
            if (tempUploadImage.exists()) {
                tempUploadImage.delete();
            }
            // A phone-NFC payment: the trade the host authorised is reported now that it is signed.
            String[] answer = PayState.answer;
            // The answer array is read by indexes 0 to 24 in startNfcPay's parameter order, so it
            // must have at least 25 entries.
            if (nfcType == 1 && answer != null) {
                startNfcPay(answer[0], answer[1], answer[2], answer[3], answer[4], answer[5], answer[6], answer[7], answer[8],
                        answer[9], answer[10], answer[11], answer[12], answer[13], answer[14], answer[15], answer[16],
                        answer[17], answer[18], answer[19], answer[20], answer[21], answer[22], answer[23], answer[24]);
                return;
            }
            // The swipe submission needs the reader serial and card number that only the
            // card-reader path reads from the intent. Without them the user is asked to select a
            // device and nothing is sent.
            if (TextUtils.isEmpty(deviceSn) || TextUtils.isEmpty(cardNumStr)) {
                showToast(context.getString(R.string.please_select_device));
                return;
            }
            // The user_merge_pay_out_pos preference is read from PrefsHelper, defaulting to 0, and
            // passed as the last argument.
            int userMergePayPos = PrefsHelper.getInstance().preferences.getInt("user_merge_pay_out_pos", 0);
            ((PayPresenter) paymentPresenter).submitSwipeTransaction(deviceSn, payMoney, cardNumStr, cardType, posType, pinStr, uploadedImageUrl, encTracksStr, data55Str, expiryDateStr, serialNumStr, macStr, destStr, serviceType, busChannelId, selectedCouponId, district, liveAddress, payRandomGuid, userMergePayPos);
        }
        //POS支付
        else if (object instanceof PosPay) {
            hideToggle();
            PosPay posPay = (PosPay) object;
            if (posPay == null) return;
            // The signature upload is keyed by the server's order id with signType 0, the same
            // type used by the NFC status branch.
            Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
            uploadSignatureIntent.putExtra("bankAccountId", posPay.getData().getOrderId());
            uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
            uploadSignatureIntent.putExtra("signType", 0);
            startService(uploadSignatureIntent);
            String cardNum = posPay.getData().getCardNum();
            if (!TextUtils.isEmpty(cardNum)) {
                // Keeps only the last four digits. For example, "6222000012345678" becomes "5678".
                // A non-empty number shorter than four characters would make substring throw.
                cardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
            }
            String bank = posPay.getData().getBank();
            Intent resultIntent = new Intent(context, PayResultActivity.class);
            resultIntent.putExtra("posProducerNameShort", posProducerNameShort); // 再收一笔 opens this reader's payment screen by it
            resultIntent.putExtra("snStr", deviceSn); // and pays on this reader
            resultIntent.putExtra("macAddress", btMacAddress);
            resultIntent.putExtra("moneyStr", MoneyFormatter.format(posPay.getData().getMoney()));
            resultIntent.putExtra("bankCardInfo", bank + "(" + cardNum + ")");
            resultIntent.putExtra("bankAccountIdStr", posPay.getData().getOrderId());
            context.startActivity(resultIntent);
            finish();
        }
        //密钥处理
        else if (object instanceof PosBinding) {
            PosBinding posBinding = (PosBinding) object;
            hideToggle();
            if (posBinding == null) return;
            // The TPK, TAK and TDK values fall back to signinkey1, signinkey2 and signinkey3 when
            // the named key is empty. For example, an empty getGetTPK() with signinkey1 "K1" gives
            // tpk "K1".
            PosBinding.DataBean dataBean = posBinding.getData();
            dataBean.getKey();
            String poskey = dataBean.getPoskey();
            String tpk = TextUtils.isEmpty(dataBean.getGetTPK()) ? dataBean.getSigninkey1() : dataBean.getGetTPK();
            String tak = TextUtils.isEmpty(dataBean.getGetTAK()) ? dataBean.getSigninkey2() : dataBean.getGetTAK();
            String tdk = TextUtils.isEmpty(dataBean.getGetTDK()) ? dataBean.getSigninkey3() : dataBean.getGetTDK();
            String terminalId = dataBean.getTerminalId();
            String merchantId = dataBean.getMerchantId();
            showToggle(getString(R.string.sending_pos_key), false);
            // An empty poskey stops here before any reader is written, even for readers that use
            // only tpk, tak and tdk.
            if (TextUtils.isEmpty(poskey)) {
                return;
            }
            // Readers are matched by prefix, except machine_name_mofang, which needs an exact
            // match. Each reader takes a different set of values.
            if (context.getString(R.string.machine_name_landi).startsWith(posProducerNameShort)) {
                ((LandiCardController) posKeyPresenter).writeWorkKeys(deviceSn, tpk, tak, tdk);
            } else if (context.getString(R.string.machine_name_baifu).startsWith(posProducerNameShort)) {
                ((CardSwipePresenter) bankPresenter).bindPosKey(deviceSn, poskey, terminalId, merchantId, 2);
            } else if (context.getString(R.string.machine_name_mofang).equals(posProducerNameShort)) {
                cardPresenter.writePosKey(deviceSn, poskey);
            } else if (context.getString(R.string.machine_name_dingzheng).startsWith(posProducerNameShort)) {
                // The merchant id is written under parameter 2, and the terminal id is written
                // under parameter 3 only after that succeeds. Both calls pass 5 as their last
                // argument.
                merchantClient.setMerchantParams(2, merchantId, new StatusCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("设置商户号成功");
                        merchantClient.setMerchantParams(3, terminalId, new StatusCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                            }
                        }, 5);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        showToast("商户号:" + merchantId + "设置商户号失败，" + msg);
                    }
                }, 5);
                // This read starts right after the merchant write is issued, not from its
                // callback, so it is not ordered after the two id writes. Work keys are written
                // only when non-null user data comes back.
                merchantClient.getUserData(2, new UserDataCallback() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        showToast("终端号：" + terminalId + "; 商户号：" + merchantId + "写入失败！");
                    }

                    @Override
                    public void onGetUserDataSucc(String userData) {
                        if (userData != null) {
                            ((PosCardPresenter) keyWritePresenter).writeWorkKeys(deviceSn, tpk, tak, tdk);
                        }
                    }
                }, 10);
            } else if (context.getString(R.string.machine_name_dingchen).startsWith(posProducerNameShort)) {
                ((KeyLoaderImpl) keyInjectPresenter).writeWorkKeys(deviceSn, tpk, tak, tdk);
            }
        }
        else if (object instanceof UpisWriteKeyG) {
            // A key-write confirmation just closes the screen.
            UpisWriteKeyG upis = (UpisWriteKeyG) object;
            hideToggle();
            if (upis == null) return;
            finish();
        }
        //用户升级返回消息
        else if (object instanceof UpGradePay) {
            // The upgrade result uploads the signature keyed by jhAccountLogId with signType 1. It
            // reuses the launching intent for the result screen, adding the status code, message,
            // amount and payee.
            hideToggle();
            UpGradePay upgradePay = (UpGradePay) object;
            UpGradePay.DataBean upData = upgradePay.getData();
            int code = upData.getUpGradeStatus();
            Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
            uploadSignatureIntent.putExtra("bankAccountId", String.valueOf(upData.getJhAccountLogId()));
            uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
            uploadSignatureIntent.putExtra("signType", 1);
            startService(uploadSignatureIntent);
            intent.setClass(context, PayResultActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("isUpdataAgent", isUpdataAgent);
            intent.putExtra("msg", upData.getStatusmsg());
            intent.putExtra("paymentInfo", upData.getPayMent());
            intent.putExtra("moneyStr", MoneyFormatter.format(upData.getMoney()));
            intent.putExtra("payee", upData.getPayee());
            intent.putExtra("bankAccountIdStr", String.valueOf(upData.getJhAccountLogId()));
            startActivity(intent);
            finish();
        }
        //快捷支付返回响应
        else if (object instanceof JH3LargerQuickPay) {
            hideToggle();
            JH3LargerQuickPay quickPay = (JH3LargerQuickPay) object;
            JH3LargerQuickPay.DataBean dataBean = quickPay.getData();
            Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
            uploadSignatureIntent.putExtra("bankAccountId", String.valueOf(dataBean.getPayOrderId()));
            uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
            uploadSignatureIntent.putExtra("signType", 1);
            startService(uploadSignatureIntent);
            intent.setClass(context, PayResultActivity.class);
            intent.putExtra("code", dataBean.getCode());
            intent.putExtra("isQuickType", 1);
            intent.putExtra("msg", dataBean.getMsg());
            intent.putExtra("moneyStr", MoneyFormatter.format(dataBean.getTotal_fee()));
            intent.putExtra("paymentInfo", dataBean.getPayment_info());
            intent.putExtra("quickFateMoneyType", quickFateMoneyType);
            intent.putExtra("payee", dataBean.getPayee());
            intent.putExtra("bankAccountIdStr", String.valueOf(dataBean.getPayOrderId()));
            intent.putExtra("isSplit", dataBean.getIsSplit());
            intent.putExtra("jhAccountLogId", dataBean.getJhAccountLogId());
            startActivity(intent);
            finish();
        } else if (object instanceof SetMobilePosPayStatus) {
            hideToggle();
            SetMobilePosPayStatus setPosPayStatus = (SetMobilePosPayStatus) object;
            SetMobilePosPayStatus.DataBean data = setPosPayStatus.getData();
            if (data == null) return;
            Intent uploadSignatureIntent = new Intent(context, UploadSignatureService.class);
            uploadSignatureIntent.putExtra("bankAccountId", data.getOrderId());
            uploadSignatureIntent.putExtra("payRandomGuid", payRandomGuid);
            uploadSignatureIntent.putExtra("signType", 0);
            startService(uploadSignatureIntent);
            if (PayState.nfcData != null) {
                PayState.nfcData = null;
            }
            if (PayState.nfcTool != null) {
                PayState.nfcTool.release();
                PayState.nfcTool = null;
            }
            int status = 0;
            status = setPosPayStatus.getInnerCode();
            String cardNum = data.getCardNum();
            if (!TextUtils.isEmpty(cardNum)) {
                cardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
            }
            String bank = data.getBank();
            Intent resultIntent = new Intent(context, PayResultActivity.class);
            // An inner code of 1 marks the result screen as failed and passes the server message.
            // Any other code leaves isSuccess unset.
            if (status == 1) {
                resultIntent.putExtra("errorMsg", setPosPayStatus.getMsg());
                resultIntent.putExtra("isSuccess", false);
            }
            resultIntent.putExtra("moneyStr", MoneyFormatter.format(data.getMoney()));
            resultIntent.putExtra("bankCardInfo", bank + "(" + cardNum + ")");
            resultIntent.putExtra("bankAccountIdStr", data.getOrderId());  //    订单号
            resultIntent.putExtra("mNFCType", nfcType);
            context.startActivity(resultIntent);
            finish();
        }
    }

    /**
     * Clear empties the pad and shows the tip again. Save writes the pad to signFilePath and
     * compresses it, and the upload continues through the compress listener.
     */
    @OnClick({R.id.tv_clear, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                mSignView.clear();
                hasSignature = false;
                mTipView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                showToggle("上传中...", false);
                // Progress is shown before this check and hidden again when there is nothing to
                // save.
                if (!hasSignature) {
                    hideToggle();
                    showToast("没有输入任何内容");
                } else {
                    /*对签名进行截图，保存使用*/
                    Bitmap bitmap = AppUtils.captureView(mSignView);
                    ByteArrayOutputStream baos = null;
                    String sign_path = signFilePath;
                    try {
                        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                        File file = new File(sign_path);
                        if (file.exists()) {
                            file.delete();
                        }
                        baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bitmapBytes = baos.toByteArray();
                        if (bitmapBytes != null) {
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(bitmapBytes);
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (baos != null) {
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Logger.log("SignatureTwoActivity", sign_path);
                    // The saved file is decoded back into signBitmap. A compressed copy of the
                    // captured bitmap then overwrites the same path, and signFile becomes the file
                    // that saveBitmapToFile returns.
                    signFile = new File(sign_path);
                    try {
                        FileInputStream fis = new FileInputStream(signFile);
                        signBitmap = BitmapFactory.decodeStream(fis);
                        Bitmap finalBitmap = AppUtils.compressCardImage(bitmap);
                        signFile = AppUtils.saveBitmapToFile(finalBitmap, sign_path);
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Luban compresses the file asynchronously and reports to
                    // SignatureTwoCompressListener. ignoreBy(100) leaves files of 100 KB or less
                    // uncompressed.
                    Luban.Builder ttpic = Luban.with(this);
                    ttpic.load(signFile);
                    ttpic.ignoreBy(100);
                    ttpic.setCompressListener(new SignatureTwoCompressListener(this));
                    ttpic.launch();
                }
                break;
        }
    }

    @Override
    public void setKeyboardMode(int layoutId) {

    }

    /**
     * Messages passed here are dropped.
     */
    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void showInputHint(String hint) {

    }
}
