/*
 * Shows the result of a submitted withdrawal using values read from the launching intent. The
 * total and received amounts are ints formatted by MoneyFormatter. The fee, account and time
 * strings are shown exactly as passed. The count is shown with a "笔" suffix. Because the back key
 * is swallowed, the user can leave this screen only through the complete button, which the view
 * binding sends to the balance screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.umeng.message.PushAgent;

import app.util3.MoneyFormatter;

/**
 *<p>提现结果</p>
 *
 */
public class WithDrawSuccessActivity extends BaseActivity {

    public Context context;
    public Intent intent;
    /**
     * Integer amounts, 0 when the extra is absent, passed to MoneyFormatter for display.
     */
    public int allMoney = 0;
    public String serviceFeeStr;
    public int trueMoney = 0;
    public String bankCardInfo;
    public String insertDate;
    @BindView(R.id.tv_withdraw_money) public TextView totalMoneyTv;
    @BindView(R.id.tv_withdraw_service_fee) public TextView serviceFeeTv;
    @BindView(R.id.tv_withdraw_true_money) public TextView trueMoneyTv;
    @BindView(R.id.tv_withdraw_account) public TextView receiverAccountTv;
    @BindView(R.id.tv_withdraw_time) public TextView commitTimeTv;
    @BindView(R.id.tv_withdraw_total_number) public TextView totalNumberTv;
    public int totalNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_success);
        // Binding must come before the setText calls below, since it is what fills the TextView
        // fields.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        // context and intent are read later by the complete button's click handler in the binding,
        // so they must be set here.
        context = this;
        intent = getIntent();

        String payOrderId = intent.getStringExtra("payOrderId");
        allMoney = intent.getIntExtra("allMoney", 0);
        serviceFeeStr = intent.getStringExtra("allServiceFeeStr");
        trueMoney = intent.getIntExtra("trueMoney", 0);
        bankCardInfo = intent.getStringExtra("bankCardInfo");
        insertDate = intent.getStringExtra("insertDate");
        totalNumber = intent.getIntExtra("totalNumber", 0);

        totalMoneyTv.setText(MoneyFormatter.format(allMoney));
        serviceFeeTv.setText(serviceFeeStr);
        trueMoneyTv.setText(MoneyFormatter.format(trueMoney));
        receiverAccountTv.setText(bankCardInfo);
        commitTimeTv.setText(insertDate);
        // String concatenation, so a count of 3 is shown as "3笔", and a missing extra is shown as
        // "0笔".
        totalNumberTv.setText(totalNumber + "笔");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity is not finished by the back key;
        // every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
