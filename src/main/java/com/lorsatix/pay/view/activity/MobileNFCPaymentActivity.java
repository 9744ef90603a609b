/*
 * Runs one mobile NFC card payment. The user enters an amount and a remark, and the confirm button
 * asks the backend for the business channel. Every backend reply comes back through onSuccess,
 * which branches on the reply's type. The sign-in reply supplies merchant, terminal and serial
 * data plus keys, which are decrypted and used to start the NFC reader on a background thread
 * through NfcInitTask. Reader events arrive in showNotice, which checks the card with the backend;
 * the order and status replies then open the signature and result screens, with values shared
 * through static fields on PayState and on this class.
 */
package com.lorsatix.pay.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.GetPosSerialNumber;
import com.lorsatix.pay.view.javabean.InsertMobilePayOrder;
import com.lorsatix.pay.view.javabean.IsVerStripCard;
import com.lorsatix.pay.view.javabean.PayRandomGuid;
import com.lorsatix.pay.view.javabean.SetMobilePosPayStatus;
import com.lorsatix.pay.view.javabean.SetMobilePosSign;
import com.lorsatix.pay.view.service.UploadSignatureService;
import com.vellevan.nfctool.NFCTool;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.pay.callback.PosPresenter;
import app.pay.callback.InsertMobilePayOrderCallback;
import app.pay.callback.SetPosSignCallback;
import app.pay.net.contract.PayCallbackK;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.NfcInitTask;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayState;
import app.pay.password.PasswordDialog;
import app.pay.password.PayCallback;
import app.util3.DateUtils;
import app.util3.HttpUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.crypto.DesUtils;
import app.api.ApiUrls;
import app.view.listener.MobileNfcPaymentConfirmListener;
import app.view.listener.MobileNfcSignInListener;
import app.view.listener.MobileNfcPaymentCloseListener;
import app.view.listener.MobileNfcPhoneWatcher;
import app.view.listener.MobileNfcRetryListener;
import app.view.listener.NfcPaymentDialogConfirmListener;
import app.view.listener.MobileNfcPaymentKeypadClickListener;
import app.view.listener.MobileNfcPaymentButtonCallback;
import app.view.listener.MobileNfcNavigator;
import app.view.listener.MobileNfcCloseCallback;
import app.view.listener.NfcSignInListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the PayCallback for PayState and the presenters: network replies land in onSuccess and
 * reader events in showNotice, and both write the fields below that later steps read.
 */
public class MobileNFCPaymentActivity extends BaseActivity implements PayCallback {


    @BindView(R.id.payment_img)
    public CircleImageView paymentImg;
    @BindView(R.id.receiver_name_tv)
    public TextView receiverNameTv;
    @BindView(R.id.scan_user_info_iv)
    public CircleImageView scanUserInfoIv;
    @BindView(R.id.scan_user_name_tv)
    public TextView scanUserNameTv;
    @BindView(R.id.payment_money_ev)
    public EditText paymentMoneyEv;
    @BindView(R.id.payment_money_tv)
    public TextView paymentMoneyTv;
    @BindView(R.id.remarks_et)
    public EditText remarksEt;
    @BindView(R.id.paymentAffirm_btn)
    public Button paymentAffirmBtn;
    @BindView(R.id.otherUserInfoLayout)
    public LinearLayout otherUserInfoLayout;
    @BindView(R.id.rateLayout)
    public LinearLayout rateLayout;

    @BindView(R.id.nfc_payment_actionBar)
    public ActionBarView nfcPaymentActionBar;
    @BindView(R.id.dateTv)
    public TextView dateTv;
    public List<String> stringList = new ArrayList<>();
    /**
     * Boxed amount produced from the MoneyFormatter.yuanToFen result on confirm and reused by the
     * order posts, so it stays null until the confirm button has run.
     */
    public Integer amount;
    /**
     * The PayState singleton, cast to PayState or PayPresenter at each use; onSuccess fetches it
     * again before applying sign-in data.
     */
    public PayCallbackK nfcPresenter;
    /**
     * Only read in the TRADE_FAILED branch of showNotice, which dismisses its dialog.
     */
    public PasswordDialog payPresenter;
    /**
     * moneyText is the raw entered text, moneyStr its converted string form, and moneyDisplay that
     * value formatted back with fenToYuan for the magnetic-stripe dialog.
     */
    public String moneyText;
    public String moneyStr;
    public String moneyDisplay;
    public String remarks = "";
    public String avatarUrl;
    public String userName;
    /**
     * Card number as delivered by a CARD_READ notice; its last four characters go into the card
     * summary.
     */
    public String cardNumber;
    /**
     * Copied to PayState.signaturePath just before the signature screen opens.
     */
    public String signaturePath;
    public Context context;
    public Intent intent;
    public String bankCardInfo = "";
    //签到信息
    public String merId = "";
    /**
     * Key that decrypts the master key ciphertext built from merId, terminalId and sn.
     */
    public String key;
    public String terminalId = "";
    public String serialNumber = "";
    /**
     * Static so other screens can read it after this activity finishes; set from the sign-in reply
     * and sent as "sn" in every order post.
     */
    public static String sn = "";
    /**
     * Working keys decrypted from the sign-in key; when both stay empty, startNfcPay receives
     * empty strings in their place.
     */
    public String mcKey;
    public String pinKey;

    //上传交易单号
    public int orderId;
    /**
     * Static; both the PayRandomGuid and IsVerStripCard replies overwrite it, the later reply
     * winning, and it is passed to the signature screen and the upload service.
     */
    public static String payRandomGuid = "";

    public String tag = "MobileNFCPaymentActivity";

    //尝试获取bankCardNumber和AuthType
    public int authType = 0;
    public String authCardNumber = "";

    public String cardTypeName = "";
    /**
     * Built once in onCreate and reused by showNotice code 99 with a new title each time.
     */
    public DialogBuilder alertDialog;

    public BankCardPresenter nfcHelper;
    /**
     * encryptedTmk is built from merId, terminalId and sn, and decodeTmk is that value decrypted
     * with key; an empty decodeTmk counts as a sign-in failure.
     */
    public String encryptedTmk;
    public String decodeTmk;
    /**
     * Rate text from the "titelFee" extra; it decides whether the rate row is shown.
     */
    public String titleFee = "";
    public Dialog payDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_mobile_nfc_payment);
        MyApplication.getInstance().addActivity(this);
        // Views must be bound before initView touches them, so binding runs ahead of initData and
        // initView.
        ButterKnife.bind(this);
        Logger.log(tag, "onCreate();");

        intent = getIntent();
        context = this;
        nfcHelper = new BankCardPresenter(this);
        nfcPresenter = PayState.getInstance(this);
        initData();
        initView();
        // Prepares, without showing, the non-cancelable dialog used for showNotice code 99: the
        // neutral button retries sign-in and the confirm button closes.
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCancelable(false);
        builder.setNeutralButton((CharSequence) "重新签到", (ActionListener) new MobileNfcSignInListener(this));
        builder.setConfirmButton((CharSequence) getString(R.string.close), (ActionListener) new MobileNfcPaymentConfirmListener(this));
        alertDialog = builder;
    }


    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key marks the pay flow as exited with exit type 2 in PayState before finishing,
        // and returns true so default back handling is skipped; other keys fall through to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            PayState.isExit = true;
            PayState.exitType = 2;
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the avatar URL and display name from preferences and the rate text from the launching
     * intent, all of which initView renders.
     */
    private void initData() {
        Logger.log(tag, "initData();");

        int minpaymoney = appPrefs.getInt("minaymonry", 0);
        int maxpaymoney = appPrefs.getInt("maxpaymoney", 0);
        avatarUrl = appPrefs.getString("logurl", "");
        userName = appPrefs.getString("dataname", "");

        //设置扣率、佣金
        titleFee = intent.getStringExtra("titelFee");
    }

    private void initView() {
        Logger.log(tag, "initView();");

        // An empty or missing rate text hides the whole rate row instead of showing a blank value.
        if (!TextUtils.isEmpty(titleFee)) {
            rateLayout.setVisibility(View.VISIBLE);
            dateTv.setText(titleFee);
        }else {
            rateLayout.setVisibility(View.GONE);
        }

        // The avatar goes into whichever header is visible: paymentImg when otherUserInfoLayout is
        // visible, otherwise scanUserInfoIv. Picasso falls back to the app logo while loading or
        // on error, and the logo is set directly when no URL is stored.
        if (!TextUtils.isEmpty(avatarUrl)) {
            RequestCreator requestCreator = Picasso.get().load(avatarUrl).placeholder(R.drawable.applogo)
                    .error(R.drawable.applogo);
            if (otherUserInfoLayout.getVisibility() == View.VISIBLE){
                requestCreator.into(paymentImg);
            }else {
                requestCreator.into(scanUserInfoIv);
            }
        } else {
            if (otherUserInfoLayout.getVisibility() == View.VISIBLE){
                paymentImg.setImageResource(R.drawable.applogo);
            }else {
                scanUserInfoIv.setImageResource(R.drawable.applogo);
            }
        }

        // An empty name leaves both name views with whatever text the layout gives them.
        if (!TextUtils.isEmpty(userName)) {
            if (otherUserInfoLayout.getVisibility() == View.VISIBLE) {
                receiverNameTv.setText(userName);
            } else {
                scanUserNameTv.setText(userName);
            }
        }

        remarksEt.addTextChangedListener(new MobileNfcPhoneWatcher(this));

        setupActionBar(nfcPaymentActionBar, getString(R.string.titel_mobile_nfc_payment), "", 2, new MobileNfcPaymentCloseListener(this));

        bindAmountWatcher(paymentMoneyEv, paymentAffirmBtn);
    }

    /**
     * 初始化NFC设备
     *
     * @param merId          商户号
     * @param terminalId     终端号
     * @param serialNumber   POS序列号
     * @param decodeTmk      解密后的主密钥
     */
    public final void initNfc(final String merId, final String terminalId, final String serialNumber, final String decodeTmk) {

        Logger.log(tag, "initNfc();");
        PayState payState = (PayState) nfcPresenter;
        Logger.log(payState.tag, "initNfc(); merId is " + merId + "; terminalId is " + terminalId + "; serialNumber is " + serialNumber);
        // Clearing the shared tool first means onNewIntent forwards no tag intents until
        // PayState.nfcTool is set again; the init task runs off the UI thread so the screen stays
        // responsive.
        PayState.nfcTool = null;
        new Thread(new NfcInitTask(payState, merId, terminalId, serialNumber, decodeTmk)).start();

    }

    /**
     * 新的intent
     *
     * @param intent 新的intent
     */
    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(tag, "onNewIntent();");

        //必须调用此方法(设置新的intent)，否则获取的intent(getIntent)为旧的intent
        setIntent(intent);
        // Tag intents reach the reader only when a tool exists; with a null tool the intent is
        // stored and otherwise dropped.
        if (intent != null) {
            Logger.log(((PayState) nfcPresenter).tag, "onNewIntentNFC();");
            NFCTool nfcTool = PayState.nfcTool;
            if (nfcTool != null) {
                nfcTool.onNewIntent(intent);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();

        Logger.log(tag, "onResume();");
        ((PayState) nfcPresenter).enableNfc(this);
        // Re-enables the confirm button when the amount field already has text, such as after
        // coming back to this screen with the amount kept.
        if (!TextUtils.isEmpty(paymentMoneyEv.getText().toString())) {
            if (!paymentAffirmBtn.isEnabled()) {
                paymentAffirmBtn.setEnabled(true);
                paymentAffirmBtn.setBackgroundResource(R.drawable.btn_bg);
            }
        }
    }

    /**
     * Dispatches every backend reply by its class, with each branch updating fields the next step
     * reads. The sequence is sign-in status, card check, order creation, signature order and pay
     * status. Reply types not listed here are ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof GetPayBusinessStatus) {
            GetPayBusinessStatus getPayBusinessStatus = (GetPayBusinessStatus) data;

            GetPayBusinessStatus.DataBean dataBean = (getPayBusinessStatus).getData();

            if (dataBean != null) {
                // The payment host and port are stored only when the reply carries data.
                appPrefs.setAndCommitString("mobile_nfc_url",dataBean.getUrl());
                appPrefs.setAndCommitInt("mobile_nfc_url_port",dataBean.getPort());
            }

            // Re-fetches the shared PayState instance before the sign-in data is applied.
            nfcPresenter = PayState.getInstance(this);
            //签到
            GetPayBusinessStatus.DataBean statusData = getPayBusinessStatus.getData();
            if (statusData != null) {
                // Copies the sign-in identifiers into fields; sn goes into the static field read
                // by the later order posts.
                key =       statusData.getKey();
                merId =     statusData.getMerId();
                String signinKey =  statusData.getSigninKey();
                String signinTime = statusData.getSigninTime();
                terminalId =        statusData.getTerminalId();
                serialNumber =      statusData.getSerialNumber();
                sn =                statusData.getSn();
                try {
                    // There are three paths. With a sign-in key and isSignInExpired true, the
                    // master key and the two working keys are decrypted. With a sign-in key
                    // otherwise, or with no sign-in key, the identifiers are checked and initNfc
                    // starts the reader.
                    if (!TextUtils.isEmpty(signinKey)) {//签到密钥不为空时
                        if (DateUtils.isSignInExpired(signinTime)) {
                            // The master key ciphertext is derived from merId, terminalId and sn,
                            // then decrypted with key; an empty result takes the failure branch
                            // below.
                            encryptedTmk = DesUtils.buildCode(merId, terminalId, sn);
                            decodeTmk = DesUtils.verifyAndDecryptStrict(encryptedTmk, key);

                            if (!TextUtils.isEmpty(decodeTmk)) {
                                //签到密钥前32位为mc密钥，其余为pin密钥，均用解密后的主密钥解密
                                String subdKey = signinKey.substring(0, 32);
                                String subpKey = signinKey.substring(32, signinKey.length());

                                if (!TextUtils.isEmpty(subpKey) || subpKey.length() > 0) {
                                    pinKey = DesUtils.verifyAndDecrypt(decodeTmk, subpKey.toString().toLowerCase());

                                    if (!TextUtils.isEmpty(subdKey) || subdKey.length() > 0) {
                                        // mcKey uses a different decrypt routine than pinKey, and
                                        // sign-in is reported failed only when both results are
                                        // empty, so one decrypted key alone counts as success.
                                        mcKey = DesUtils.decryptLegacy(decodeTmk, subdKey.toString().toLowerCase());
                                        if (TextUtils.isEmpty(mcKey) && TextUtils.isEmpty(pinKey)) {
                                            dismissProgress();
                                            // Each failure branch compares the stored mobile
                                            // preference with one fixed value: on a match it shows
                                            // a detailed reason and keeps the activity open,
                                            // otherwise it shows a generic message and finishes.
                                            if (appPrefs.getString("mobile","").equals("13000000000")){
                                                showToast("签到失败,阿强转换问题");
                                            }else{
                                                showToast("签到失败,请稍后再试");
                                                finish();
                                            }
                                        } else {//密钥不全部为空时签到成功
                                            dismissProgress();
                                            // Success in this path only stores mcKey and pinKey
                                            // for the later startNfcPay call; the reader is not
                                            // initialised here.
                                            showToast("签到成功");
                                        }
                                    }else {
                                        dismissProgress();
                                        if (appPrefs.getString("mobile","").equals("13000000000")){
                                            showToast("签到失败,请稍后再试 mc秘钥为空");
                                        }else{
                                            showToast("签到失败,请稍后再试");
                                            finish();
                                        }
                                    }
                                }else {
                                    dismissProgress();
                                    if (appPrefs.getString("mobile","").equals("13000000000")){
                                        showToast("签到失败,请稍后再试 pin秘钥为空");
                                    }else{
                                        showToast("签到失败,请稍后再试");
                                        finish();
                                    }
                                }
                            } else {
                                dismissProgress();
                                if (appPrefs.getString("mobile","").equals("13000000000")){
                                    showToast("签到失败,请稍后再试 tmk 为空");
                                }else{
                                    showToast("签到失败,请稍后再试");
                                    finish();
                                }
                            }
                        }else {//已经签到则直接初始化NFC设备
                            //有签到密钥返回则直接进行初始化nfc
                            if (TextUtils.isEmpty(serialNumber) | serialNumber == null | TextUtils.isEmpty(terminalId) | terminalId == null | TextUtils.isEmpty(sn) | sn == null | TextUtils.isEmpty(merId) | merId == null) {
                                dismissProgress();
                                if (appPrefs.getString("mobile","").equals("13000000000")){
                                    showToast("签到失败,数据为null问题");
                                }else{
                                    showToast("签到失败,请稍后再试");
                                    finish();
                                }
                            } else {
                                // All four identifiers were checked non-empty just above, so the
                                // master key can be built; a non-empty decrypted key starts the
                                // reader.
                                encryptedTmk = DesUtils.buildCode(merId, terminalId, sn);
                                decodeTmk = DesUtils.verifyAndDecryptStrict(encryptedTmk, key);

                                if (!TextUtils.isEmpty(decodeTmk)) {
                                    initNfc(merId, terminalId, serialNumber, decodeTmk);
                                }else {
                                    dismissProgress();
                                    if (appPrefs.getString("mobile","").equals("13000000000")){
                                        showToast("签到失败,阿强转换问题");
                                    }else{
                                        showToast("签到失败,请稍后再试");
                                        finish();
                                    }
                                }
                            }
                        }
                    }else {//签到密钥为空时直接初始化nfc
                        // Without a sign-in key, mcKey and pinKey are not set in this path, and
                        // only the identifiers and master key decide whether the reader starts.
                        if (TextUtils.isEmpty(serialNumber) | serialNumber == null | TextUtils.isEmpty(terminalId) | terminalId == null | TextUtils.isEmpty(sn) | sn == null | TextUtils.isEmpty(merId) | merId == null) {
                            dismissProgress();
                            if (appPrefs.getString("mobile","").equals("13000000000")){
                                showToast("签到失败,数据为null问题");
                            }else{
                                showToast("签到失败,请稍后再试");
                                finish();
                            }
                        } else {
                            encryptedTmk = DesUtils.buildCode(merId, terminalId, sn);
                            decodeTmk = DesUtils.verifyAndDecryptStrict(encryptedTmk, key);

                            if (!TextUtils.isEmpty(decodeTmk)) {
                                initNfc(merId, terminalId, serialNumber, decodeTmk);
                            }else {
                                dismissProgress();
                                if (appPrefs.getString("mobile","").equals("13000000000")){
                                    showToast("签到失败,阿强转换问题");
                                }else{
                                    showToast("签到失败,请稍后再试");
                                    finish();
                                }
                            }
                        }
                    }
                } catch (ParseException e) {
                    // A ParseException only prints its trace; the progress indicator stays up and
                    // no toast is shown.
                    e.printStackTrace();
                }
            }
        } else if (data instanceof SetMobilePosSign) {
            // Reply to the order post made in goToNFCMobilePay. Its message is shown, then the
            // same order details plus location and channel data are posted again with insert
            // false, and InsertMobilePayOrderCallback handles that reply.
            dismissProgress();
            SetMobilePosSign setMobilePosSign = (SetMobilePosSign) data;
            showToast(setMobilePosSign.getMsg());

            final String posGuid = sn;
            // Unboxing amount requires the confirm button to have set it first.
            final int money = amount;
            final String bankCode = cardNumber;
            final String desc = remarks;
            final String locationCityCode = appPrefs.getString("locationCityCode", "");
            final String locationCityName = appPrefs.preferences.getString("live_address", "");
            final String userCustData = appPrefs.preferences.getString("home_cust_data", "");
            PosPresenter payModel = ((PayPresenter) nfcPresenter).payModel;
            // Without a payModel on the presenter nothing further is posted, so the flow stops at
            // this point.
            if (payModel != null) {
                PosPresenter payModelImpl = payModel;
                JSONObject object = new JSONObject();
                object.put("sn", posGuid);
                object.put("money", Integer.valueOf(money));
                object.put("cardNum", bankCode);
                object.put("desc", desc);
                object.put("cityCode", locationCityCode);
                object.put("posAddress", locationCityName);
                object.put("zdBusChannelId", userCustData);
                object.put("insert", Boolean.valueOf(false));
                HttpUtils.post(ApiUrls.MOBILE_POS_PAY_ORDER, object, new InsertMobilePayOrderCallback(payModelImpl, payModelImpl.listener));
            }

        } else if (data instanceof PayRandomGuid) {
            // Stores the order id and the static payRandomGuid, then hands the union merchant and
            // terminal ids to startNfcPay together with the sign-in identifiers and moneyStr.
            dismissProgress();
            PayRandomGuid payRandomGuid = (PayRandomGuid) data;
            PayRandomGuid.DataBean dataBean = payRandomGuid.getData();
            orderId = dataBean.getOrderId();
            MobileNFCPaymentActivity.payRandomGuid = dataBean.getPayRandomGuid();
            String serialNumber = dataBean.getPosSerialNumber();
            String unionMid = dataBean.getUnionMid();
            String unionTerminalid = dataBean.getUnionTerminalid();

            // The trade is refused only when both union ids are empty; either one alone is enough
            // to continue.
            if (TextUtils.isEmpty(unionMid) && TextUtils.isEmpty(unionTerminalid)) {
                dismissProgress();
                showToast("交易失败,请稍后再试");
                return;
            }

            Logger.log(tag, "posSerialNumber  ======" + serialNumber);
            // With no decrypted keys, empty strings replace mcKey and pinKey; if either key is
            // present, both fields are passed as they are.
            if (TextUtils.isEmpty(mcKey) && TextUtils.isEmpty(pinKey)) {
                ((PayState) nfcPresenter).startNfcPay(serialNumber, unionMid, unionTerminalid, merId, terminalId, moneyStr, "", "");

                Logger.log(tag, "调用 支付 输入 金额 moneyStr  ======" + moneyStr);
            } else {//密钥不为空时进行秘钥传递
                ((PayState) nfcPresenter).startNfcPay(serialNumber, unionMid, unionTerminalid, merId, terminalId, moneyStr, mcKey, pinKey);

                Logger.log(tag, "调用 支付 输入 金额 moneyStr  ======" + moneyStr);
            }

        } else if (data instanceof IsVerStripCard) {
            dismissProgress();

            IsVerStripCard isVerStripCard = (IsVerStripCard) data;
            if (isVerStripCard == null) return;

            final IsVerStripCard.DataBean dataBean = isVerStripCard.getData();
            if (dataBean == null) return;

            // Overwrites the static payRandomGuid with the value from the card check.
            payRandomGuid = dataBean.getPayRandomGuid();
            String bank = dataBean.getBank();
            int cardType = dataBean.getCardType();

            // Card type 1 is labeled credit and 2 debit; any other value keeps the previous
            // cardTypeName, which starts empty.
            if (cardType == 1) {
                cardTypeName = getString(R.string
                        .bank_card_name_credit);
            } else if (cardType == 2) {
                cardTypeName = getString(R.string
                        .bank_card_name_debit);
            }

            // Takes the last four characters, so a number ending in 1234 gives "1234"; this needs
            // cardNumber to hold at least four characters.
            String mCardStr = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());

            // With a bank name the summary is formatted from bank, last four digits and card type;
            // without one, the whole number is masked by the base class helper.
            if (!TextUtils.isEmpty(bank)) {
                bankCardInfo = String.format(getString(R.string.bank_card_info), bank, mCardStr, cardTypeName);
            } else {
                bankCardInfo = BaseActivity.maskSpacedBankCard(cardNumber);
            }

            //磁条卡
            if (dataBean.getMagneticType() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPayMobileNfcDialog(moneyDisplay, bankCardInfo, appPrefs.getString("dataname", ""));
                    }
                });
            }else {//IC卡
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAuthenticateBankCardDialog(dataBean);
                    }
                });
            }
        } else if (data instanceof GetPosSerialNumber) {
            // Refreshes the serial number and reinitialises the reader with the current merId,
            // terminalId and decodeTmk, so those fields must already hold sign-in values.
            GetPosSerialNumber.DataBean dataBean = ((GetPosSerialNumber) data).getData();
            if (dataBean == null) return;

            serialNumber = dataBean.getSerialNumber();
            initNfc(merId, terminalId, serialNumber, decodeTmk);
        } else if (data instanceof InsertMobilePayOrder) {
            dismissProgress();
            InsertMobilePayOrder insertMobilePayOrder = (InsertMobilePayOrder) data;
            // Reuses the launch intent, adding the NFC type, payRandomGuid and orderId.
            // PayState.signaturePath is set before the signature screen opens, and this activity
            // then finishes.
            intent.putExtra("mNFCType",1);
            intent.putExtra("payRandomGuid",payRandomGuid);
            intent.putExtra("orderId",orderId);
            PayState.signaturePath = signaturePath;
            intent.setClass(context,SignatureTwoActivity.class);
            startActivity(intent);
            finish();
        } else if (data instanceof SetMobilePosPayStatus) {
            dismissProgress();
            SetMobilePosPayStatus setMobilePosPayStatus = (SetMobilePosPayStatus) data;
            SetMobilePosPayStatus.DataBean dataBean = setMobilePosPayStatus.getData();
            if (dataBean == null) return;

            //上传签名
            Intent serviceIntent = new Intent(context, UploadSignatureService.class);
            serviceIntent.putExtra("bankAccountId",dataBean.getOrderId());
            serviceIntent.putExtra("payRandomGuid",payRandomGuid);
            serviceIntent.putExtra("signType",0);
            startService(serviceIntent);

            int innerCode = setMobilePosPayStatus.getInnerCode();
            String mCardStr = dataBean.getCardNum();
            // Reduced to its last four characters when present; an empty or null value is used as
            // is in the card line.
            if (!TextUtils.isEmpty(mCardStr))
                mCardStr = mCardStr.substring(mCardStr.length() - 4, mCardStr.length());
            String mBankStr = dataBean.getBank();

            Intent resultIntent = new Intent(context,PayResultActivity.class);

            // innerCode 1 marks the result as failed and carries the reply message; for any other
            // code the isSuccess extra is not added.
            if (innerCode == 1) {
                resultIntent.putExtra("errorMsg",setMobilePosPayStatus.getMsg());
                resultIntent.putExtra("isSuccess",false);
            }

            // The amount from the reply is formatted with fenToYuan, and the card line reads
            // bank(last four), such as a bank name followed by (1234).
            resultIntent.putExtra("moneyStr",MoneyFormatter.fenToYuan(dataBean.getMoney()));
            resultIntent.putExtra("bankCardInfo",mBankStr + "(" + mCardStr + ")");
            String orderId = dataBean.getOrderId();
            resultIntent.putExtra("bankAccountIdStr",orderId);
            resultIntent.putExtra("mNFCType",1);
            context.startActivity(resultIntent);
            finish();
        }
    }


    /**
     * 显示磁条卡支付
     */
    private void showPayMobileNfcDialog(final String moneyDisplay, final String bankCardInfo, final String nickname) {
        // Builds a bottom-anchored, full-width dialog summarising amount, card and payee. Because
        // it is non-cancelable, back presses and outside taps do not dismiss it, and its pay and
        // cancel buttons are handled by listeners that receive this activity.
        payDialog = new Dialog(this, R.style.dialog_style_payment);
        View contentView = View.inflate(this, R.layout.custom_dialog_ic_pay, null);
        payDialog.setContentView(contentView);
        Window dialogWindow = payDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.style_payment_dialog_anim);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        payDialog.show();
        payDialog.findViewById(R.id.paynow_btn_dialog_ic_pay).setOnClickListener(new NfcPaymentDialogConfirmListener(this));
        TextView money_tv = (TextView) payDialog.findViewById(R.id.money_tv);
        TextView bankcard_tv = (TextView) payDialog.findViewById(R.id.bankcard_tv);
        TextView nickname_tv = (TextView) payDialog.findViewById(R.id.nickname_tv);
        nickname_tv.setText(nickname);
        money_tv.setText(moneyDisplay);
        bankcard_tv.setText(bankCardInfo);
        payDialog.setCancelable(false);
        //取消点击取消按钮
        payDialog.findViewById(R.id.btn_cancle_dialog_ic_pay).setOnClickListener(new MobileNfcPaymentKeypadClickListener(this));
    }

    /**
     * Starts the flow by reading the amount from whichever amount view is visible and converting
     * it. It then asks the presenter for the business channel using the stored channel data; the
     * progress text says signing in because that reply drives sign-in.
     */
    @OnClick(R.id.paymentAffirm_btn)
    public void onViewClicked(View view) {
        if (view.getId() != R.id.payment_affirm_btn) {
            return;
        }
        // If neither amount view is visible, moneyText keeps its previous value.
        if (paymentMoneyEv.getVisibility() == View.VISIBLE) {
            moneyText = paymentMoneyEv.getText().toString();
        } else if (paymentMoneyTv.getVisibility() == View.VISIBLE) {
            moneyText = paymentMoneyTv.getText().toString();
        }
        // Integer.valueOf throws if the converted text is not an integer, and moneyStr is also
        // copied to PayState.amount. For example, a converted value of "1234" gives amount 1234
        // and moneyDisplay fenToYuan(1234).
        moneyStr = MoneyFormatter.yuanToFen(moneyText);
        amount = Integer.valueOf(moneyStr);
        PayState.amount = moneyStr;

        moneyDisplay = MoneyFormatter.fenToYuan(amount.intValue());

        remarks = remarksEt.getText().toString();

        showToggle("签到中...", false);
        ((PayPresenter) nfcPresenter).queryZdBusChannel(appPrefs.preferences.getString("home_cust_data", ""));
    }

    /**
     * 显示银行卡认证弹框
     *
     * @param dataBean
     */
    private void showAuthenticateBankCardDialog(final IsVerStripCard.DataBean dataBean) {
        Logger.log(tag, "showAuthenticateBankCardDialog();");

        // Shows a non-cancelable dialog titled with the reply's error message. The authenticate
        // button passes the magnetic type and card data to MobileNfcNavigator, and the close
        // button goes to MobileNfcPaymentButtonCallback.
        final int magneticType = dataBean.getMagneticType();

        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCancelable(false);
        builder.setTitle((CharSequence) dataBean.getErrorMsg());
        builder.setNeutralButton((CharSequence) getString(R.string.authenticate), (ActionListener) new MobileNfcNavigator(this, magneticType, dataBean));
        builder.setConfirmButton((CharSequence) getString(R.string.close), (ActionListener) new MobileNfcPaymentButtonCallback(this));
        builder.show();
    }

    @Override
    public void showNotice(int what, final String text) {
        // Events are told apart by code, and unknown codes go to the base class. A card read
        // stores the number and checks it with fixed values: auth way 30, extend info "C" and the
        // credit flag set.
        if(what == PayState.CARD_READ) {
            cardNumber = text;
            int authWay = 30;
            String extendInfo = "C";
            boolean isCreditCard = true;
            showConfirm(authWay,text,extendInfo,isCreditCard);
        }else if (what == PayState.PROGRESS) {
            dismissProgress();
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    showToggle(text, false);
                }
            });
        } else if (what == PayState.SIGN_IN_RETRY) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitleRes(R.string.sign_in);
            builder.dialog.setCanceledOnTouchOutside(false);
            builder.setNeutralButton((CharSequence) getString(R.string.retry), (ActionListener) new MobileNfcRetryListener(this));
            builder.setConfirmButton((CharSequence) getString(R.string.close), (ActionListener) null);
            builder.show();
        } else if (what == PayState.SIGN_IN_FAILED) {//签到失败的错误信息弹框
            dismissProgress();
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle((CharSequence) text);
            builder.dialog.setCanceledOnTouchOutside(false);
            builder.setNeutralButton((CharSequence) "重新签到", (ActionListener) new NfcSignInListener(this));
            builder.setConfirmButton((CharSequence) getString(R.string.close), (ActionListener) new MobileNfcCloseCallback(this));
            builder.show();
        } else if (what == PayState.TRADE_FAILED){//错误信息弹框提示并结束支付流程
            // The password dialog is dismissed only while this activity is alive and on top, but
            // the exit flags, progress dismissal and toast apply in every case.
            if (!isDestroyed() && !isFinishing()){
                String className = MobileNFCPaymentActivity.class.getSimpleName();
                if (isTopActivity(this, className)){
                    PasswordDialog passwordDialog = payPresenter;
                    PayState.isExit = true;
                    PayState.exitType = 2;
                    passwordDialog.dialog.dismiss();
                }
            }
            dismissProgress();
            PayState.isExit = true;
            PayState.exitType = 2;
            showToast(text);
        }else if (what == 99) {
            dismissProgress();
            // Reuses the dialog built in onCreate, with the notice text as its title.
            alertDialog.setTitle((CharSequence) text);
            alertDialog.show();
        }else
        super.showNotice(what, text);
    }

    /**
     * 校验银行卡
      */
    @Override
    public void showConfirm(int authType, final String cardNumber, String extendInfo, boolean isCreditCard) {
        Logger.log(tag, "skipToAuthenticationUI();");

        // Keeps the auth type and checked number in fields before the backend check starts.
        this.authType = authType;
        this.authCardNumber = cardNumber;

        runOnUiThread(new Runnable() {
            @Override public void run() {
                showToggle(getString(R.string.is_payment_now), false);
            }
        });

        // The amount is converted again from moneyText instead of reusing amount, and parseInt
        // fails on non-integer text; sn from sign-in is sent to identify the device.
        nfcHelper.submitCardInfo(cardNumber,Integer.parseInt(MoneyFormatter.yuanToFen(moneyText)),extendInfo,appPrefs.preferences.getString("home_cust_data", ""),sn);
    }

    /**
     * Called with the authorised card data. All 25 values are stored in PayState.answer in
     * parameter order, and then the order is posted.
     */
    @Override
    public void goToNFCMobilePay(String purchaseCodeReq, String strUnionMid, String strUnionTerminalid, String mid, String tid, String posDeviceNumber, String strTrack, String strCardSeqNumber, String pinBlock, String iccCardData, String terminalCode, String mERResV, String aid, String appVersion, String tsi, String expirationDate, String orgDeviceCode, String paymentNumber, String description, String pBOCMac, String transData, String randomGuid,String qRcode,String barcode, String rku) {

        Logger.log("NfcPresenterImpl", "goToNFCMobilePay11111");
        showToggle(getString(R.string.is_payment_now), false);
        // The authorised trade waits for the cardholder's signature: the signature screen reports
        // it (startNfcPay), after the backend has the order to sign for (SetMobilePosSign).
        PayState.answer = new String[]{purchaseCodeReq, strUnionMid, strUnionTerminalid, mid, tid, posDeviceNumber, strTrack, strCardSeqNumber, pinBlock, iccCardData, terminalCode, mERResV, aid, appVersion, tsi, expirationDate, orgDeviceCode, paymentNumber, description, pBOCMac, transData, randomGuid, qRcode, barcode, rku};
        PosPresenter payModel = ((PayPresenter) nfcPresenter).payModel;
        // Posts to the same endpoint as the SetMobilePosSign branch, but with insert true and
        // without the location and channel fields.
        JSONObject object = new JSONObject();
        object.put("sn", sn);
        object.put("money", amount);
        object.put("cardNum", cardNumber);
        object.put("desc", remarks);
        object.put("insert", Boolean.TRUE);
        HttpUtils.post(ApiUrls.MOBILE_POS_PAY_ORDER, object, new SetPosSignCallback(payModel, payModel.listener));
    }

}
