/*
 * Runs the first step of identity authentication: it shows a protocol notice and an authentication
 * button, and it forwards the caller's "from" flag to the second step. onCreate binds the views,
 * registers the screen with the application, reads the flag and styles the notice. onViewClicked
 * then reuses the same incoming intent to open IdentityAuthenticationSecondActivity, and closes
 * this screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import app.view.listener.FinishActivityListener;
import com.umeng.message.PushAgent;

/**
 * 实名认证第一步
 */

public class IdentityAuthenticationActivity extends BaseActivity {

    @BindView(R.id.identityActionBar)
    public ActionBarView identityActionBar;
    @BindView(R.id.protocolTv)
    public TextView protocolTv;

    public Intent intent; //意图
    /**
     * Stays -1 when the launching intent carries no "from" extra, and -1 is then what the next
     * step receives.
     */
    public int fromType; //来源标志
    /**
     * Set to 1 after the first launch, so clicks that arrive before finish() takes effect do not
     * start the second step again.
     */
    public int clicked = 0; //是否点击


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        intent = getIntent();
        fromType = intent.getIntExtra("from", -1);
        setupActionBar(identityActionBar, getString(R.string.authentication), "", 2, new FinishActivityListener(this));


        //为末尾12个字符设置样式
        SpannableString spannableString = new SpannableString(getString(R.string.authentication_protocol));
        // The string must have at least 12 characters, or the negative start index makes setSpan
        // throw; for example, a 20-character string gets the span over indices 8 to 20.
        spannableString.setSpan(new ColoredSpan(), spannableString.length() - 12, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTv.setText(spannableString);
        // A transparent highlight means tapping the notice leaves no colored highlight over the
        // styled text.
        protocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        initOcrLicense();

    }

    @OnClick({R.id.protocolTv, R.id.authentication})
    public void onViewClicked(View view) {
        // Clicks on protocolTv reach this method too, but only the authentication button with the
        // guard still at 0 passes.
        if (view.getId() == R.id.authentication && clicked == 0) { //点击保护
            showToggle(getString(R.string.loading), false);
            // Reusing the received intent carries all of its extras into the second step, and the
            // next line overwrites only "from".
            intent.setClass(this, IdentityAuthenticationSecondActivity.class); //跳转实名认证第二步
            intent.putExtra("from", fromType); //传递标志type
            startActivity(intent);
            // Finishing here takes this step off the back stack, so Back from the second step does
            // not return to it.
            finish();
            clicked = 1; //已点击
        }
    }
}
