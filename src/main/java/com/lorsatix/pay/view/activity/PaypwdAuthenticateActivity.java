package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.view.listener.PaypwdAuthenticateCloseListener;

/**
 * Step before payment settings: the next button stores the fingerprint-payment flag and forwards
 * to PaymentSettingActivity.
 */
public class PaypwdAuthenticateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.paypwd_authenticate_actionBar)
    public ActionBarView paypwdAuthenticateActionBar;

    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwd_authenticate);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        PushAgent.getInstance(this).onAppStart();

        // Kept so the extras this screen was launched with travel on to the next screen.
        intent = getIntent();

        setupActionBar(paypwdAuthenticateActionBar, getString(R.string.action_setting_paypwd),
                "", 2, new PaypwdAuthenticateCloseListener(PaypwdAuthenticateActivity.this));

        nextStepBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_step_btn){
            // Written before startActivity, so the flag is already set when the next screen opens.
            BaseActivity.appPrefs.putBoolean("fingerPrintPaymentOpened", true);
            intent.setClass(this, PaymentSettingActivity.class);
            startActivity(intent);
        }
    }
}
