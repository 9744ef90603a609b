/*
 * Shows the frozen balances of sub-accounts in a list and starts a withdrawal for the sub-account
 * the user picks. onCreate sends the frozen-amount request, and onSuccess fills the adapter from
 * the returned rows or shows the empty text. When the adapter calls withdraw, the amount and
 * merchant id are stored and a merge-service-fee request is sent; that reply, also handled in
 * onSuccess, opens either the set-password dialog or WithDrawActivity with those stored values.
 * payPwdStatus is re-read from preferences on each resume and decides which of the two paths runs.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.BalanceOfSubAccountAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetSubAccountFrozenAmount;
import com.lorsatix.pay.view.javabean.GetSubAccountMergeServiceFee;

import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.PayApiClient;
import app.pay.callback.SubAccountFrozenAmountCallback;
import app.pay.callback.SubAccountMergeFeeCallback;
import app.util3.HttpHelper;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.BalanceSubAccountFinishListener;

import java.util.List;

/**
 * Acts as the adapter's WithdrawListener, so taps on a list row come back here through withdraw.
 */
public class BalanceOfSubAccountActivity extends BaseActivity implements BalanceOfSubAccountAdapter.WithdrawListener {
    @BindView(R.id.balance_of_account_bar)
    public ActionBarView balanceOfAccountBar;
    @BindView(R.id.balance_of_account_lv)
    public ListView balanceOfAccountLv;
    @BindView(R.id.balance_of_account_empty_tv)
    public TextView balanceOfAccountEmptyTv;
    public Context context;
    public BalanceOfSubAccountAdapter adapter;
    public PayCallbackP presenter;
    /**
     * Holds the stored payPwdStatus preference, 0 when none is saved; only compared with 0 when
     * the fee reply arrives.
     */
    public int payPwdStatus;
    public Intent intent;
    /**
     * money and merchantId are set by withdraw and read later in onSuccess, so a second withdraw
     * before the first reply arrives overwrites them.
     */
    public int money;
    public String merchantId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(R.layout.activity_balance_of_subaccount);
        ButterKnife.bind(this);
        this.context = this;
        // This intent is reused later to start WithDrawActivity. It starts empty, so nothing
        // from the launching intent is carried into that screen.
        intent = new Intent();
        adapter = new BalanceOfSubAccountAdapter(context);
        adapter.listener = this;
        balanceOfAccountLv.setAdapter(adapter);
        presenter = new PayRecordPresenter(this);
        String finalMsg = getString(R.string.loading);
        // The loading indicator stays up until onSuccess calls hideToggle.
        showToggle(finalMsg, false);
        // Request the frozen amounts through the presenter's model
        RefreshableView model = ((PayRecordPresenter) presenter).model;
        // With no model, no request is sent and the list is never filled.
        if (model != null) {
            PayApiClient modelImpl = (PayApiClient) model;
            HttpHelper.sendRequest(ApiUrls.GET_SUB_ACCOUNT_FROZEN_AMOUNT,
                    new SubAccountFrozenAmountCallback(modelImpl, modelImpl.listener));
        }
        String balance_of_account_sub = getString(R.string.balance_of_account_sub);
        setupActionBar(balanceOfAccountBar, balance_of_account_sub, "", 2, new BalanceSubAccountFinishListener(this));
        balanceOfAccountBar.hideRightTvBtn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a password set on another screen is seen on
        // return.
        payPwdStatus = appPrefs.getInt("payPwdStatus", 0);
    }

    @Override
    public void onSuccess(Object baseBean) {
        hideToggle();
        if (baseBean instanceof GetSubAccountFrozenAmount) {
            GetSubAccountFrozenAmount frozenAmounts = (GetSubAccountFrozenAmount) baseBean;
            List<GetSubAccountFrozenAmount.RowsBean> rowsBeans = frozenAmounts.getRows();
            // A null or empty row list shows the empty text.
            if (rowsBeans != null && !rowsBeans.isEmpty()) {
                adapter.items = rowsBeans;
                adapter.notifyDataSetChanged();
                balanceOfAccountLv.setVisibility(View.VISIBLE);
                balanceOfAccountEmptyTv.setVisibility(View.GONE);
            } else {
                balanceOfAccountEmptyTv.setVisibility(View.VISIBLE);
                balanceOfAccountLv.setVisibility(View.GONE);
            }
        } else if (baseBean instanceof GetSubAccountMergeServiceFee) {
            GetSubAccountMergeServiceFee mergeServiceFee = (GetSubAccountMergeServiceFee) baseBean;
            GetSubAccountMergeServiceFee.DataBean data = mergeServiceFee.getData();
            // Worked case: payPwdType 1 with payPwdStatus 0 shows the dialog; payPwdType 1 with
            // payPwdStatus 1, or any other type, opens WithDrawActivity.
            Integer payPwdType = data.getPayPwdType();
            String serviceFee = data.getServiceFee();
            //未设置支付密码后 去设置支付密码
            if (payPwdType == 1 && payPwdStatus == 0) {
                showSetPayPwdDialog(6);
            } else {
                // The same intent object is reused on each withdrawal; putExtra with the same keys
                // replaces the previous values.
                intent.setClass(context, WithDrawActivity.class);
                intent.putExtra("mMoney", money);
                intent.putExtra("serviceFee", serviceFee);
                intent.putExtra("payPwdType", payPwdType);
                // The extra key is spelled merChantId, matching the request body key below; the
                // receiving screen must read that exact spelling.
                intent.putExtra("merChantId", merchantId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void withdraw(String merchantId, int mMoney) {
        String finalMsg = getString(R.string.loading);
        showToggle(finalMsg, false);
        this.money = mMoney;
        this.merchantId = merchantId;
        // Request the merge service fee of the chosen sub-account through the presenter's model
        RefreshableView model = ((PayRecordPresenter) presenter).model;
        if (model != null) {
            PayApiClient modelImpl = (PayApiClient) model;
            JSONObject object = new JSONObject();
            // The request body has this one key, holding the id the adapter passed in.
            object.put("merChantId", merchantId);
            HttpHelper.sendJson(ApiUrls.GET_SUB_ACCOUNT_MERGE_SERVICE_FEE, object,
                    new SubAccountMergeFeeCallback(modelImpl, modelImpl.listener));
        }
    }
}
