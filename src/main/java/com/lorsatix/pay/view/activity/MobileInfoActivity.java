/*
 * Shows the user's mobile number read from the app preferences and prepares a confirm-only dialog
 * for users whose identity status is not yet set. The number and idCardStatus come from appPrefs
 * in onCreate, and the number is read again in every onResume. The generated binding's button
 * handler reads idCardStatus, dialogBuilder, intent and context from here, so onCreate must have
 * run before a click.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.view.listener.MobileInfoCloseCallback;

public class MobileInfoActivity extends BaseActivity {
    // 初始化控件
    @BindView(R.id.mobileInfoActionBar)   public ActionBarView mobileInfoActionBar;
    @BindView(R.id.mobile_number_tv)   public TextView mobileNumberTv;

    public Intent intent;
    public Context context;

    /**
     * Starts empty; both reads below fall back to "" when the "mobile" key is absent.
     */
    public String mobileNumber = "";
    /** Shown instead of the change-number screen while the identity is not verified. */
    public DialogBuilder dialogBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_info);
        ButterKnife.bind(this);
        MyApplication.activityList.add(this);

        // 友盟消息推送统计
        PushAgent.getInstance(this).onAppStart();

        context = this;
        intent = getIntent();

        mobileNumber = appPrefs.getString("mobile", "");
        // 0 is both the default and the value that blocks changing the number in the binding's
        // click handler.
        idCardStatus = appPrefs.getInt("idCardStatus", 0);

        // 标题栏
        setupActionBar(mobileInfoActionBar, getString(R.string.mobile_number), "", 2, new MobileInfoCloseCallback(this));

        mobileNumberTv.setText(maskName(mobileNumber));

        // Built once here and only shown later, by the binding's button handler.
        dialogBuilder = new DialogBuilder(this);
        // Not cancelable, so the user has to press the button to close it.
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setTitle("您还未进行身份认证，暂时不能更换手机号码");
        dialogBuilder.setNeutralButton(getString(R.string.confirm), (ActionListener) null);
        dialogBuilder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the number again so that a number saved while another screen was in front shows on
        // return.
        mobileNumber = appPrefs.getString("mobile", "");
        mobileNumberTv.setText(maskName(mobileNumber));
    }
}
