/*
 * Shows a reason text passed by the caller under the "aliPayReason" extra and sets up the action
 * bar, whose back action goes to OpenAliPayBackListener with this activity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.view.listener.OpenAliPayBackListener;

public class OpenAliPayActivity extends BaseActivity {

    @BindView(R.id.open_ali_pay_actionbar)
    public ActionBarView openAliPayActionbar;

    @BindView(R.id.status_error_str_tv)
    public TextView statusErrorStrTv;

    public Intent intent;
    public String aliPayReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ali_pay);
        ButterKnife.bind(this);
        intent = getIntent();
        // A missing extra yields null, which TextView.setText shows as empty text.
        aliPayReason = intent.getStringExtra("aliPayReason");

        statusErrorStrTv.setText(aliPayReason);
        setupActionBar(openAliPayActionbar
                , getString(R.string.open_ali_pay_header_title_str)
                , ""
                , 2
                , new OpenAliPayBackListener(this)
        );
    }
}
