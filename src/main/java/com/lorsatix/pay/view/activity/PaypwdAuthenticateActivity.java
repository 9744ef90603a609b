/*
 * Checks the user's current pay password before opening payment settings. onCreate binds the
 * views, adds the activity to the application's activity list and builds a PayRecordPresenter on
 * this activity. A tap on the next button reads the password field and posts it to the
 * validate-old-pay-password endpoint through a ValidateOldPayPwdHandler wired to the presenter's
 * PayApiClient. Only a ValidateOldPayPwd result arriving in onSuccess moves the flow on.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.lorsatix.pay.view.javabean.ValidateOldPayPwd;
import com.umeng.message.PushAgent;

import app.api.ApiUrls;
import app.pay.callback.PayApiClient;
import app.pay.callback.ValidateOldPayPwdHandler;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.view.listener.PaypwdAuthenticateCloseListener;

/**
 * Step before payment settings: the next button has the entered pay password checked on the
 * server, and once it is right stores the fingerprint-payment flag and forwards to
 * PaymentSettingActivity.
 */
public class PaypwdAuthenticateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.paypwd_authenticate_actionBar)
    public ActionBarView paypwdAuthenticateActionBar;

    @BindView(R.id.pwd_view)
    public SixPwdView pwdView;

    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    /**
     * Holds the launching intent; onSuccess retargets this same object, so extras the screen was
     * started with are passed on to PaymentSettingActivity.
     */
    public Intent intent;
    public PayRecordPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwd_authenticate);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();
        presenter = new PayRecordPresenter(this);

        setupActionBar(paypwdAuthenticateActionBar, getString(R.string.action_setting_paypwd),
                "", 2, new PaypwdAuthenticateCloseListener(PaypwdAuthenticateActivity.this));

        nextStepBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_step_btn){
            // Assumes the presenter's renderer is a PayApiClient; otherwise the cast throws
            // ClassCastException when the button is tapped.
            PayApiClient client = (PayApiClient) presenter.renderer;
            JSONObject object = new JSONObject();
            // The text is sent as typed, with no length or empty check here.
            object.put("oldPayPwd", pwdView.editText.getText().toString());
            AppUtils.post(ApiUrls.VALIDATE_OLD_PAY_PWD, object, new ValidateOldPayPwdHandler(client, client.callback));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Any other result type is ignored; the flag is stored before the next screen starts.
        if (obj instanceof ValidateOldPayPwd) {
            BaseActivity.appPrefs.putBoolean("fingerPrintPaymentOpened", true);
            intent.setClass(this, PaymentSettingActivity.class);
            startActivity(intent);
        }
    }
}
