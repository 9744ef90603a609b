/*
 * Shows a successful withdrawal. It reads the bank code, card text, amount, order id and arrival
 * time from the launching intent. The action bar gets an empty title, the "complete" text, and a
 * BalanceNavigationListener for leaving the screen. The bank logo resource is chosen from sbNo.
 * The amount is formatted by MoneyFormatter. The details button is hidden, so its click handler in
 * the binding cannot be reached from the screen.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.util.AppUtils;

import app.util3.MoneyFormatter;
import app.view.listener.BalanceNavigationListener;

/**
 *<p>提现成功</p>
 *
 */

public class WithDrawWinActivity extends BaseActivity {

    public Intent intent;

    public Context context;

    public String sbNo;
    public String bankCardInfo;
    /**
     * Defaults to 0 when the extra is absent; shown through MoneyFormatter.
     */
    public int allMoney;
    /**
     * Not shown on screen; the details button handler in the binding sends it on as an extra.
     */
    public String payOrderId;
    public String arriveTime;
    @BindView(R.id.iv_bank_card) public ImageView bankLogoIv;
    @BindView(R.id.tv_bank_card_info) public TextView bankInfoTv;
    @BindView(R.id.tv_money) public TextView moneyTv;
    @BindView(R.id.tv_arrive_time) public TextView arriveTimeTv;
    @BindView(R.id.withdraw_action_bar) public ActionBarView withDrawActionBar;
    @BindView(R.id.btn_details) public Button detailsBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_win);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();
        context = this;
        sbNo = intent.getStringExtra("sbNo");
        bankCardInfo = intent.getStringExtra("bankCardInfo");
        allMoney = intent.getIntExtra("allMoney", 0);
        payOrderId = intent.getStringExtra("payOrderId");
        arriveTime = intent.getStringExtra("arriveTime");

        // The back arrow and the bottom line are hidden right after setup, so the listener passed
        // here is the only way out that this screen sets up.
        setupActionBar(withDrawActionBar, "", getString(R.string.complete),
                2, new BalanceNavigationListener(this));
        withDrawActionBar.hideBackRadio();
        withDrawActionBar.hideBottomLine();

        // sbNo is passed as read, and AppUtils maps it to a drawable resource id.
        bankLogoIv.setImageResource(AppUtils.getBankLogoResId(context, sbNo));
        bankInfoTv.setText(bankCardInfo);
        arriveTimeTv.setText(arriveTime);
        moneyTv.setText(MoneyFormatter.format(allMoney));
        // Hidden with GONE, so the button takes no space and cannot be tapped, even though the
        // binding still wires its click.
        detailsBtn.setVisibility(View.GONE);
    }
}
