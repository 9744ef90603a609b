/*
 * Drives the SMS-code check for a bank-card payment and, when fingerprint payment is switched on
 * in preferences, replaces it with fingerprint prompts and dialogs. onCreate reads the card id,
 * channel and amount from the launching intent, sets up the 60-second resend countdown, builds the
 * presenter and shows the masked phone number. A resend click asks the presenter for a code, and
 * onSuccess keeps the returned orderId and txnTime. Next step then reuses that same launching
 * intent, adds the code and ids, and starts InputPaypwdActivity. The fingerprint listener instead
 * routes to PayResultActivity or, after repeated failures, to InputPaypwdActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.TimeButton;
import com.lorsatix.pay.view.javabean.GetObtionSms;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.dialog2.DialogBuilder;
import app.auth.FingerPrintManager;
import app.pay.presenter.BankCardPresenter2;
import app.util3.PrefsHelper;
import app.view.listener.FingerprintFailListener;
import app.core.pay.view.listener.VerifyCodeWatcher;
import app.view.listener.VerifyPhoneFingerprintListener;
import app.view.listener.VerifyPhoneRetryPaypwdListener;

public class VerifyPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.back)
    public RadioButton back;

    @BindView(R.id.verify_description)
    public TextView verifyDescription;

    @BindView(R.id.verify_code_et)
    public EditText verifyCodeEt;

    @BindView(R.id.resend)
    public TimeButton resend;

    @BindView(R.id.verify_next_step)
    public Button verifyNextStep;

    public Context context;
    /**
     * The intent this activity was started with; every forward (password input, pay result) reuses
     * it, so its original extras travel along.
     */
    public Intent intent;
    /**
     * Set as soon as a code is requested; next step refuses to continue while it is false, and a
     * failed request with actionKey 1 clears it again.
     */
    public boolean codeSent = false;
    public boolean fingerPrintOpened = false; //指纹是否开启
    public PrefsHelper preferences = PrefsHelper.getInstance();
    public int amountMoney;
    public String busChannel;//渠道
    public DialogBuilder verifyDialog;
    public DialogBuilder errorDialog;
    public String fastPaymentMoney;
    public BankCardPresenter2 payPresenter;
    public String bankCardId;
    public String orderId;
    public String mobile;
    public String txnTime;

    /**
     * Codes 9001, 9002 and 9004 go straight to showNotice with no other change. For any other code
     * with actionKey 1, the countdown is reset to the resend label and codeSent is cleared, so the
     * user must request a new code before next step works.
     */
    @Override
    public void showFailureCode(int code, String msg,int actionKey) {
        if (code == 9001 || code == 9002
                || code == 9004) {
            showNotice(code, msg);
        }else{
            if(actionKey==1){
                resend.resumeTimer(getString(R.string.resend));
                codeSent=false;
            }
            showMessage(msg);
        }
    }

    /**
     * Only GetObtionSms results are handled; their orderId and txnTime overwrite the stored ones,
     * so the latest request wins, and other result types are ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        if(obj instanceof GetObtionSms){
            GetObtionSms obtion=(GetObtionSms)obj;
            String msg=obtion.getMsg();
            GetObtionSms.DataBean data = obtion.getData();
            orderId = data.getOrderId();
            txnTime = data.getTxnTime();
            showMessage(msg);
        }
    }

    @OnClick({R.id.back, R.id.resend, R.id.verify_next_step, R.id.verify_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.resend:
                // codeSent becomes true as soon as the request is sent, before any reply arrives;
                // a failure reported through showFailureCode may reset it.
                payPresenter.getObtionSms(bankCardId,amountMoney,busChannel);
                codeSent = true;
                break;
            case R.id.verify_next_step:
                // With fingerprint payment on, the typed code is never checked: any scan in
                // progress is stopped and cancelled, then a dialog that cannot be dismissed by
                // back or an outside tap waits on FingerprintFailListener.
                if (fingerPrintOpened) {
                    if (fingerprintManager.isListening()) {
                        fingerprintManager.stopListening();
                    }
                    fingerprintManager.cancelAuth();
                    verifyDialog= new DialogBuilder(VerifyPhoneNumberActivity.this);
                    verifyDialog.setIconRes(R.drawable.ic_kx_32);
                    verifyDialog.dialog.setCancelable(false);
                    verifyDialog.setTitle(getString(R.string.need_pay_password));
                    verifyDialog.setNeutralButton(getString(R.string.i_known),new FingerprintFailListener(VerifyPhoneNumberActivity.this));
                    verifyDialog.setButtonBackground(context.getDrawable(R.drawable.dark_orange_btn_bg));
                    verifyDialog.show();

                } else {
                    String smsCode = verifyCodeEt.getText().toString();     //短信验证码
                    if (codeSent) {
                        // Only the length is checked here, and it must be exactly six characters,
                        // so "12345" or "1234567" shows the retry message without starting
                        // anything.
                        if (smsCode.length() == 6) {
                            // Extras are added to the launching intent, so bankCardId, busChanneId
                            // and FastPaymentMoney reach InputPaypwdActivity together with
                            // quickType 1, the order id, code and txnTime.
                            intent.putExtra("quickType", 1);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("smsCode", smsCode);
                            intent.putExtra("txnTime", txnTime);
                            intent.setClass(VerifyPhoneNumberActivity.this,InputPaypwdActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            showMessage("短信验证码有误,请重新输入");
                        }
                    } else {
                        showMessage("请点击获取验证码");
                    }
                }
                break;
            case R.id.verify_help:
                break;
        }
    }


    /**
     * Receives results from fingerprintManager, which onCreate attaches only when fingerprint
     * payment is enabled.
     */
    public FingerPrintManager.AuthListener fingerPrintListener = new FingerPrintManager.AuthListener() {
        @Override
        public void onAuthSucceeded() {
            showMessage(getString(R.string.verify_success));
            fingerprintManager.stopListening();
            // Forwards the launching intent unchanged to PayResultActivity; this activity is not
            // finished here.
            intent.setClass(context, PayResultActivity.class);
            startActivity(intent);
        }

        @Override
        public void onUnavailable(boolean resumable) {   //异常
            showMessage(getString(R.string.fingerprint_invalid));
        }

        @Override
        public void onAuthFailed(int code, int errorTimes) {   //错误超过三次支付密码
            showMessage(getString(R.string.verify_failed));
            // Any earlier verify dialog is dismissed first, so only the error dialog stays on
            // screen.
            if(verifyDialog!=null && verifyDialog.isShowing()){
                verifyDialog.dismiss();
            }
            // The error dialog is built once, on the first failure, and later failures only
            // re-show it if it is hidden.
            if(errorDialog==null){
                errorDialog= new DialogBuilder(VerifyPhoneNumberActivity.this);
                errorDialog.setIconRes(R.drawable.ic_kx_32);
                errorDialog.dialog.setCancelable(false);
                errorDialog.setTitle(getString(R.string.need_pay_password));
                errorDialog.setConfirmButton(getString(R.string.i_known),new VerifyPhoneRetryPaypwdListener(VerifyPhoneNumberActivity.this));
                errorDialog.setNeutralButton("输入密码",new VerifyPhoneFingerprintListener(VerifyPhoneNumberActivity.this));
                errorDialog.show();
            }else{
                if(!errorDialog.isShowing()){
                    errorDialog.show();
                }
            }
            // From the third failure on (errorTimes 3 or more), listening stops and
            // InputPaypwdActivity opens with isFingerPrintVerifyFailed true, on top of the error
            // dialog.
            if (errorTimes > 2) {
                if(fingerprintManager.isListening()){
                    fingerprintManager.stopListening();
                }
                intent.setClass(context, InputPaypwdActivity.class);
                intent.putExtra("isFingerPrintVerifyFailed", true);
                startActivity(intent);
            }
        }

        @Override
        public void onAuthError(int code, int errorTimes) {  // 错误小于3次
            showMessage(getString(R.string.verify_error));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phonenumber);
        ButterKnife.bind(this);
        // 添加Activity到堆栈
        MyApplication.getInstance().addActivity(this);

        PushAgent.getInstance(this).onAppStart();

        // The fingerprint flag comes from stored preferences, not from the intent, so it applies
        // to every launch until changed.
        fingerPrintOpened = appPrefs.sharedPrefs.getBoolean("fingerPrintPaymentOpened", false);

        if (fingerPrintOpened) { // 如果打开指纹 直接开启判断指纹流程
            // The manager exists only on this branch; onDestroy checks it for null for this
            // reason.
            fingerprintManager = new FingerPrintManager(this);
            fingerprintManager.setListener(fingerPrintListener);
        }

        context = VerifyPhoneNumberActivity.this;
        intent = getIntent();
        bankCardId = intent.getStringExtra("bankCardId");
        // The extra key is read exactly as "busChanneId"; the sender must use the same spelling.
        busChannel = intent.getStringExtra("busChanneId");
        // The amount (fen) from the caller is passed to every SMS request.
        amountMoney = intent.getIntExtra("FastPaymentMoney", 0);

        // The countdown button is given the saved state and configured to count down 60 * 1000 =
        // 60000 ms, with the given text appended to the remaining seconds and the resend label
        // shown before the countdown starts.
        resend.onCreate(savedInstanceState);  //生命周期的onCreate()中
        resend.setTextAfter("秒后重新获取").setTextBefore(getString(R.string.resend)).setLenght(60 * 1000);

        payPresenter=new BankCardPresenter2(this);

        preferences = PrefsHelper.getInstance();
        // An empty or missing stored number leaves the description text as the layout sets it.
        mobile = preferences.sharedPrefs.getString("mobile", "");

        verifyCodeEt.addTextChangedListener(new VerifyCodeWatcher(this));

        // 隐藏手机号第4到第7位
        if (!TextUtils.isEmpty(mobile) && mobile .length()>6 ) {
            StringBuilder mobilePagger = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char each = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    mobilePagger.append('*');
                } else {
                    mobilePagger.append(each);
                }
            }
            verifyDescription.setText(String.format(getString(R.string.verify_description), mobilePagger.toString()));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scanner and drops the reference only when fingerprint payment created one.
        if(fingerprintManager!=null){
            fingerprintManager.release();
            fingerprintManager=null;
        }
    }
}
