/*
 * Shows a fee summary before a withdrawal: the amount, the service fee, the arrival time and the
 * amount credited, all taken from the launching Intent. That same Intent then gets a formatted
 * "arriveTime" extra. When the confirm button is pressed, the Intent is reused to open
 * InputPaypwdActivity, so every incoming extra is passed on.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.umeng.message.PushAgent;

import app.util3.MoneyFormatter;

public class ChargeReminderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.accounting_data_layout)
    public LinearLayout accountingDataLayout;
    @BindView(R.id.withdraw_tv)
    public TextView withDrawTv;
    @BindView(R.id.fee_value_tv)
    public TextView feeValueTv;
    @BindView(R.id.arrive_time_tv)
    public TextView arriveTimeTv;
    @BindView(R.id.arrive_money_tv)
    public TextView arriveMoneyTv;
    @BindView(R.id.present_btn)
    public Button presentBtn;

    public int withDrawMoney = 0;      // 提现金额
    public int allServiceFee = 0;     // 手续费
    public int trueMoney;
    public String arriveTime;

    public Intent intent;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_reminder);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();   // 友盟统计应用启动
        context = this;
        intent = getIntent();
        // Amounts are ints that default to 0 when an extra is missing. MoneyFormatter.format renders
        // them for display.
        withDrawMoney  = intent.getIntExtra("withDrawMoney", 0);
        allServiceFee = intent.getIntExtra("allServiceFee", 0);
        arriveTime = intent.getStringExtra("arriveTime");
        trueMoney = intent.getIntExtra("trueMoney", 0);
        backBtn.setOnClickListener(this);
        title.setText("收费提示");
        withDrawTv.setText(MoneyFormatter.format(withDrawMoney));       // 提现金额

        feeValueTv.setText(MoneyFormatter.format(allServiceFee));       // 手续费
        // With no arriveTime extra, the accounting row is hidden and the text is built from the
        // "arriveTimeTvValue" extra instead. Either way, the arrive_time_hread format string wraps
        // the time before it replaces the extra.
        if (TextUtils.isEmpty(arriveTime)) {
            accountingDataLayout.setVisibility(View.GONE);
            intent.putExtra("arriveTime", String.format(context.getString(R.string.arrive_time_hread), intent.getStringExtra("arriveTimeTvValue")));
        } else {
            arriveTimeTv.setText(arriveTime);
            intent.putExtra("arriveTime", String.format(context.getString(R.string.arrive_time_hread), arriveTime));
        }

        arriveMoneyTv.setText(MoneyFormatter.format(trueMoney)); // 到账金额
        presentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.present_btn:
                // setClass retargets the launching Intent, so the next screen receives all
                // original extras plus the rewritten arriveTime. finish then removes this screen
                // from the back stack.
                intent.setClass(context, InputPaypwdActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }
}
