/*
 * Collects a cardholder's name, ID number, phone, image code and SMS code for a bank card, posts
 * them for verification, and then routes to the next screen. onCreate reads the card details and
 * flow flags from the starting intent and builds the back-press dialogs. onViewClicked validates
 * the form and posts either the SMS-code request or the final card check through the presenter's
 * card model. onSuccess receives typed responses: it draws the image code, records that an SMS
 * code was obtained, and on a card result picks the next activity. The mobileCodeObtained flag
 * links the SMS step to save, which refuses to post until the flag is set.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetVerCardImageCode;
import com.lorsatix.pay.view.javabean.GetVerCardMobileCode;
import com.lorsatix.pay.view.javabean.VerStripeCard;
import com.umeng.message.PushAgent;

import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;
import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.callback.BankCardService;
import app.pay.callback.StripeCardCallback;
import app.pay.callback.VerCardMobileCallback;
import app.pay.presenter.BankCardPresenter;
import app.pay.core.util.AppUtils;
import app.util3.PrefsHelper;
import app.view.listener.AuthenticationBankcardIdCardValidator;
import app.view.listener.AuthenticationBankcardInfoCallback;
import app.view.listener.BankcardAuthHomeNavigator;
import app.view.listener.BankcardAuthNavigator;
import app.util2.LogMessages;
import static app.util.AppUtils.bindFocusAndClick;

public class AuthenticationBankcardInfoActivity extends BaseActivity {

    @BindView(R.id.authentication_action_bar)
    public ActionBarView authenticationActionBar;
    @BindView(R.id.card_type_tv)
    public TextView cardTypeTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.custom_name_et)
    public EditText customNameEt;
    @BindView(R.id.identity_card_number_et)
    public EditText identityCardNumberEt;
    @BindView(R.id.code_number_et)
    public EditText codeNumberEt;
    @BindView(R.id.verify_code_iv)
    public ImageView verifyCodeIv;
    @BindView(R.id.mobile_number_et)
    public EditText mobileNumberEt;
    @BindView(R.id.verification_btn)
    public TimeButton verificationBtn;
    @BindView(R.id.verify_number_et)
    public EditText verifyNumberEt;

    /**
     * Same object as this activity, kept for building intents inside onSuccess.
     */
    public Context context;
    /**
     * The intent that launched this screen; it is reused on the face and home paths so every
     * original extra is forwarded along with the new ones.
     */
    public Intent startIntent;
    public String posProducerNameShort = "";
    /**
     * Forwarded unchanged as the timeOut extra to the payment screen; it is 0 when the launcher
     * sent none.
     */
    public int timeOut = 0;
    /**
     * idCardName and idCardNumber start from the intent, but each click replaces them with the
     * form's text, so the values that get sent are what was typed; cardNum and cardInfo are only
     * shown, and cardNum is also posted and forwarded.
     */
    public String idCardName = "", idCardNumber = "", cardNum = "", cardInfo = "";
    /**
     * Created in onCreate; its cardModel supplies the service and listener that every post from
     * this screen uses, and nothing is posted while cardModel is null.
     */
    public BankCardPresenter presenter;

    /**
     * 银行卡类型，为 1 时走银行卡认证流程
     */
    public int bankcardType;
    /**
     * 是否为人脸识别信息界面跳转
     */
    public boolean isVerifyFaceInfo = false;
    /**
     * 是否已获取短信验证码
     */
    public boolean mobileCodeObtained = false;
    /**
     * Two back-press confirmations built once in onCreate and reused: bankcardExitDialog is for
     * bankcardType 1, and exitDialog is for every other type.
     */
    public DialogBuilder exitDialog, bankcardExitDialog;

    /**
     * callbacks for {@link #showNotice(int, String)}
     */
    private static final int
            SPOILED_SESSION_NOTICE = 9001,
            KICKED_NOTICE = 9002,
            UPGRADE_NOTICE = 9004,
            CAN_COT_VALIDATE = 9003;

    /**
     * Routes notices by kind. For 9003 (CAN_COT_VALIDATE) it shows the message, repeats the
     * presenter request that the image-code view makes on tap, and rearms the SMS button. The
     * session, kick and upgrade kinds go to the base class. Any other kind closes the progress
     * dialog, shows the message and rearms the button; the 9003 path leaves the progress dialog as
     * it is.
     */
    @Override
    public void showNotice(final int kind, String message) {
        if(kind == CAN_COT_VALIDATE){
            showToast(message);
            presenter.requestCardTypes();
            verificationBtn.resumeTimer(getString(R.string.get_verification_code));
            // Same "time" marker that every failed SMS attempt writes in onViewClicked.
            PrefsHelper.getInstance().putString("time", "time");
        }else if(kind == SPOILED_SESSION_NOTICE ||
           kind == KICKED_NOTICE ||
           kind == UPGRADE_NOTICE){
            super.showNotice(kind, message);
        }else{
           dismissProgress();
           showToast(message);
           verificationBtn.resumeTimer(getString(R.string.get_verification_code));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view in it and
        // fails on any missing one.
        setContentView(R.layout.activity_authentication_bankcard_info);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        Intent intent = getIntent();
        startIntent = intent;
        // Absent int and boolean extras give 0 and false; absent string extras give null.
        bankcardType = intent.getIntExtra("bankcardType", 0);
        posProducerNameShort = intent.getStringExtra("posProducerNameShort");
        timeOut = intent.getIntExtra("timeOut", 0);
        idCardName = intent.getStringExtra("idCardName");
        idCardNumber = intent.getStringExtra("idCardNumber");
        intent.getStringExtra("imageBase64");
        isVerifyFaceInfo = intent.getBooleanExtra("isVerifyFaceInfo",false);
        cardNum = intent.getStringExtra("cardNum");
        cardInfo = intent.getStringExtra("cardInfo");
        presenter = new BankCardPresenter(this);
        // The title set here is replaced just below for bankcardType 1, so that override must stay
        // after this call.
        setupActionBar(authenticationActionBar, getString(R.string.exceptional_point), "",
                2, new AuthenticationBankcardInfoCallback(this));
        cardNumberTv.setText(maskSpacedBankCard(cardNum));
        cardTypeTv.setText(cardInfo);

        if (bankcardType == 1) {
            authenticationActionBar.setTitleText("银行卡认证");
        }
        // The ID number field uses a numeric on-screen keyboard, and cancelling that keyboard runs
        // the ID validator listener bound to this activity.
        KeyboardHelper idHelper = new NumericKeyboardHelper(this);
        bindFocusAndClick(idHelper, identityCardNumberEt);
        idHelper.cancelListener = new AuthenticationBankcardIdCardValidator(this);
        // Neither dialog can be cancelled by back or an outside tap; OK runs the matching
        // navigator, and Cancel has no listener.
        exitDialog = new DialogBuilder(this);
        exitDialog.dialog.setCancelable(false);
        exitDialog.setTitle(getString(R.string.IsAuthIntermittent));
        exitDialog.setNeutralButton(getString(R.string.ok), new BankcardAuthNavigator(this));
        exitDialog.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
        bankcardExitDialog = new DialogBuilder(this);
        bankcardExitDialog.dialog.setCancelable(false);
        bankcardExitDialog.setTitle("您银行卡认证还未完成，是否确定中断认证");
        bankcardExitDialog.setNeutralButton(getString(R.string.ok), new BankcardAuthHomeNavigator(this));
        bankcardExitDialog.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
    }

    /**
     * Consumes the back key so the activity is not closed directly; instead it shows the
     * confirmation that matches bankcardType. Any other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (bankcardType == 1) {
                // The isShowing check stops repeated back presses from showing the dialog again
                // while it is already up.
                if (!bankcardExitDialog.isShowing()) {
                    bankcardExitDialog.show();
                }
            } else {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Closes the progress dialog, then dispatches on the response type. An image-code reply is
     * drawn, an SMS-code reply sets mobileCodeObtained (which unlocks save), and a card result
     * chooses the next screen.
     */
    @Override
    public void onSuccess(Object object) {
        dismissProgress();
        if (object instanceof GetVerCardImageCode) {
            GetVerCardImageCode getVerCardImageCode = (GetVerCardImageCode) object;
            if (getVerCardImageCode != null) {
                final GetVerCardImageCode.DataBean dataBean = getVerCardImageCode.getData();
                if (dataBean != null) {
                    // The reply's base64 field is decoded into the bitmap shown; when the data
                    // block is missing, the previous image stays.
                    verifyCodeIv.setImageBitmap(AppUtils.decodeBase64Image(dataBean.getImgBase64()));
                }
            }
        } else if (object instanceof GetVerCardMobileCode) {
            GetVerCardMobileCode getVerCardMobileCode = (GetVerCardMobileCode) object;
            mobileCodeObtained = true;
        } else if (object instanceof VerStripeCard) {
            VerStripeCard verStripeCard = (VerStripeCard) object;
            if (verStripeCard == null) {
                return;
            }
            // Face flow: forwards the launch intent, with every original extra plus the typed SMS
            // code and phone, to the face info screen; this screen is not finished.
            if (isVerifyFaceInfo) {
                /**
                 * 跳转刷脸结果
                 * */
                startIntent.setClass(context, AuthenticationFaceInfoActivity.class);
                startIntent.putExtra("verifyCode", verifyNumberEt.getText().toString());
                startIntent.putExtra("mobileNumber", mobileNumberEt.getText().toString());
                startActivity(startIntent);
            } else {
                // bankcardType 1 returns to HomeActivity carrying the launch extras, again without
                // finishing this screen.
                if (bankcardType == 1) {
                    startIntent.setClass(context, HomeActivity.class);
                    startActivity(startIntent);
                    return;
                } else {
                    Intent intent = new Intent();
                    // Each test asks whether the full producer name in resources begins with the
                    // short name from the intent, and the tests run in order. The first match
                    // wins, so a short name that prefixes two resource names goes to whichever
                    // test comes first; names with no match fall through to PayMentActivity.
                    if ((getResources().getString(R.string.jhl)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentJHLActivity.class);
                    } else if ((getResources().getString(R.string.ldkx)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentLiandiActivity.class);
                    } else if ((getResources().getString(R.string.bf_mate20)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentBaifuActivity.class);
                    } else if ((getResources().getString(R.string.mf)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentMofangActivity.class);
                    } else if ((getResources().getString(R.string.ddzb)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentDZActivity.class);
                    } else if ((getResources().getString(R.string.fymf)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, MobileNfcActivity.class);
                    } else if ((getResources().getString(R.string.dc)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentDCActivity.class);
                    } else if ((getResources().getString(R.string.yd)).startsWith(posProducerNameShort)) {
                        intent.setClass(context, PaymentLGActivity.class);
                    } else if ("MobilePOS".startsWith(posProducerNameShort)) {
                        intent.setClass(context, HomeActivity.class);
                    } else {
                        intent.setClass(context, PayMentActivity.class);
                    }
                    // This path builds a fresh intent, so only timeOut, cardNum and scanFrom 3
                    // reach the next screen, and this screen is finished.
                    intent.putExtra("timeOut", timeOut);
                    intent.putExtra("cardNum", cardNum);
                    intent.putExtra("scanFrom", 3);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Handles save, the image-code view and the SMS button. Every click first copies the name and
     * ID text into their fields and reads the phone and image code, so each branch checks the
     * current input.
     */
    @OnClick({R.id.save_btn, R.id.verify_code_iv, R.id.verification_btn})
    public void onViewClicked(View view) {
        if (customNameEt.getText() != null) {
            idCardName = customNameEt.getText().toString();
        }
        if (identityCardNumberEt.getText() != null) {
            idCardNumber = identityCardNumberEt.getText().toString();
        }
        String cardMobile = "";
        if (mobileNumberEt.getText() != null) {
           cardMobile = mobileNumberEt.getText().toString();
        }
        String imageCode = "";
        if (codeNumberEt.getText() != null) {
            imageCode = codeNumberEt.getText().toString();
        }
        switch (view.getId()) {
            case R.id.save_btn://保存
                String verifyNumber = "";
                if (verifyNumberEt.getText() != null) {
                    verifyNumber = verifyNumberEt.getText().toString();
                }
                // Checks run in order and stop at the first failure: name, ID number, phone, image
                // code, SMS code, that an SMS code was obtained, then ID format. Both code fields
                // share one tip. For example, a full form with a bad ID but no SMS request yet
                // shows the SMS prompt, not the ID error.
                if (TextUtils.isEmpty(idCardName)) {
                    showToast(getString(R.string.custom_name_tips));
                } else if (TextUtils.isEmpty(idCardNumber)) {
                    showToast(getString(R.string.identity_card_number_tips));
                } else if (TextUtils.isEmpty(cardMobile)) {
                    showToast(getString(R.string.mobile_number_tips));
                } else if (TextUtils.isEmpty(imageCode)) {
                    showToast(getString(R.string.verify_code_tips));
                } else if (TextUtils.isEmpty(verifyNumber)) {
                    showToast(getString(R.string.verify_code_tips));
                } else if (!mobileCodeObtained) {
                    showToast("请先获取短信验证码");
                } else if (!AppUtils.isValidIdCard(idCardNumber)) {
                    showToast(getString(R.string.please_write_valid_id_card_number));
                } else {
                    // This progress dialog is closed in onSuccess or in the non-9003 branch of
                    // showNotice.
                    showToggle(getString(R.string.please_wait), false);
                    BankCardService cardModel = presenter.cardModel;
                    if (cardModel != null) {
                        // The body carries cardNum, mobile, name, idCardNum and code.
                        JSONObject params = LogMessages.jsonOf("cardNum", cardNum, "mobile", cardMobile);
                        params.put("name", idCardName);
                        params.put("idCardNum", idCardNumber);
                        params.put("code", verifyNumber);
                        AppUtils.postJson(ApiUrls.VER_STRIPE_CARD, params,
                                new StripeCardCallback(cardModel, cardModel.listener));
                    }
                }
                break;
            case R.id.verify_code_iv://图片验证码
                // Tapping the image code repeats the presenter request that also follows a 9003
                // notice.
                presenter.requestCardTypes();
                break;
            case R.id.verification_btn://短信验证码
                // Uses the same first four checks as save, then ID format and phone format; phone
                // format is checked only here. Each failure shows its tip, rearms the button label
                // and writes the "time" marker, which the passing path replaces with "ss" before
                // posting.
                if (TextUtils.isEmpty(idCardName)) {
                    showToast(getString(R.string.custom_name_tips));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else if (TextUtils.isEmpty(idCardNumber)) {
                    showToast(getString(R.string.identity_card_number_tips));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else if (TextUtils.isEmpty(cardMobile)) {
                    showToast(getString(R.string.mobile_number_tips));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else if (TextUtils.isEmpty(imageCode)) {
                    showToast(getString(R.string.verify_code_tips));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else if (!AppUtils.isValidIdCard(idCardNumber)) {
                    showToast(getString(R.string.please_write_valid_id_card_number));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else if (!AppUtils.isValidPhone(cardMobile)) {
                    showToast(getString(R.string.please_write_valid_number));
                    verificationBtn.resumeTimer(getString(R.string.get_verification_code));
                    PrefsHelper.getInstance().putString("time", "time");
                } else {
                    PrefsHelper.getInstance().putString("time", "ss");
                    BankCardService cardModel = presenter.cardModel;
                    if (cardModel != null) {
                        // The body carries only mobileNumber and imageCode; the name and ID checks
                        // above gate the request but are not sent.
                        JSONObject params = LogMessages.jsonOf("mobileNumber", cardMobile, "imageCode", imageCode);
                        AppUtils.postJson(ApiUrls.VER_CARD_MOBILE_CODE, params,
                                new VerCardMobileCallback(cardModel, cardModel.listener));
                    }
                }
                break;
            default:
                break;
        }
    }
}
