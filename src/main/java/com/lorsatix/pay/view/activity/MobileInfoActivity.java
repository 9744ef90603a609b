package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.view.listener.MobileInfoCloseCallback;

public class MobileInfoActivity extends BaseActivity {
    // 初始化控件
    @BindView(2131297391)   public ActionBarView mobileInfoActionBar;
    @BindView(2131297404)   public TextView mobileNumberTv;

    public Intent intent;
    public Context context;

    public String mobileNumber = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492968);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);

        // 友盟消息推送统计
        PushAgent.getInstance(this).onAppStart();

        context = this;
        intent = getIntent();

        mobileNumber = appPrefs.getString("mobile", "");
        appPrefs.getInt("idCardStatus", 0);

        // 标题栏
        setupActionBar(mobileInfoActionBar, getString(2131755672), "", 2, new MobileInfoCloseCallback(this));

        mobileNumberTv.setText(maskName(mobileNumber));

        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setTitle("您还未进行身份认证，暂时不能更换手机号码");
        dialogBuilder.setNeutralButton(getString(2131755206), (ActionListener) null);
        dialogBuilder.setButtonBackground(context.getDrawable(2131231035));
    }

    @Override
    public void onResume() {
        super.onResume();

        mobileNumber = appPrefs.getString("mobile", "");
        mobileNumberTv.setText(maskName(mobileNumber));
    }
}
