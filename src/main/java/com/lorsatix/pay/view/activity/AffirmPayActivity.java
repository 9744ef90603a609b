/*
 * Shows a checkout screen: the amount and payment channel come from the launching intent.
 * Confirming forwards that same intent, with all its extras, to phone verification, and the return
 * icon closes the screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.umeng.message.PushAgent;

/**
 * 确认支付
 *
 * 收银台
 */
public class AffirmPayActivity extends BaseActivity {
    @BindView(R.id.pay_type_tv)
    public TextView payTypeTv;
    @BindView(R.id.affirm_close)
    public Button affirmClose;
    @BindView(R.id.affirm_pay_monkey)
    public TextView affirmPayMonkey;
    public Intent payIntent;
    public String moneyStr;
    /**
     * 1, 2 and 3 each select one channel label string; any other value, including the default 0,
     * leaves the layout's own text.
     */
    public int scanFrom = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_pay);
        ButterKnife.bind(this);
        // Adds this screen to the application's activity list.
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        payIntent = getIntent();
        scanFrom = payIntent.getIntExtra("scanFrom", 0);
        moneyStr = payIntent.getStringExtra("moneyStr");
        affirmPayMonkey.setText(moneyStr);
        if (scanFrom == 1) {
            payTypeTv.setText(R.string.wechat_pay);
        } else if (scanFrom == 2) {
            payTypeTv.setText(R.string.alipay);
        } else if (scanFrom == 3) {
            payTypeTv.setText(R.string.sodexo);
        }
    }

    @OnClick({R.id.affirm_close, R.id.return_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_close:
                // The received intent is redirected, so moneyStr and scanFrom reach the
                // verification screen; this screen is not finished and stays beneath it.
                payIntent.setClass(this, VerifyPhoneNumberActivity.class);
                startActivity(payIntent);
                break;
            case R.id.return_iv:
                finish();
                break;
        }
    }
}
