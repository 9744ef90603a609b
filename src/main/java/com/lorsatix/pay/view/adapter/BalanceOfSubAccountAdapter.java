/*
 * Lists sub-accounts for withdrawal; each row shows the merchant short name, the balance, an
 * optional frozen amount and a withdraw button. getView hides the frozen views when the frozen
 * amount is zero and disables the button when the balance is zero. It also attaches a click
 * handler that passes the row's merchant id and balance to the WithdrawListener in the public
 * listener field. The owner fills items and sets listener; while listener is null, clicks do
 * nothing.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetSubAccountFrozenAmount;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe ：提现的子账号余额
 */

public class BalanceOfSubAccountAdapter extends BaseAdapter {
    public Context context;
    public List<GetSubAccountFrozenAmount.RowsBean> items = new ArrayList<>();

    public BalanceOfSubAccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_balance_of_subaccounts_big, null);
            holder = new ViewHolder(convertView);
        }
        GetSubAccountFrozenAmount.RowsBean rowsBean = items.get(position);
        //余额
        Integer balance = rowsBean.getBalance();
        //冻结金额
        Integer frozenAmount = rowsBean.getFrozenAmount();
        //子账号企业名
        String userShortName = rowsBean.getUserShortName();
        //子账号id
        String merchantId = rowsBean.getMerChantId();
        // The Integer is unboxed for this comparison, so a null frozen amount throws a
        // NullPointerException here. Any non-zero value, such as 500, shows both frozen views with
        // the formatted amount.
        if (frozenAmount == 0) {
            holder.frozenBalanceTv.setVisibility(View.GONE);
            holder.frozenMoney.setVisibility(View.GONE);
        } else {
            holder.frozenBalanceTv.setVisibility(View.VISIBLE);
            holder.frozenMoney.setVisibility(View.VISIBLE);
            holder.frozenMoney.setText(MoneyFormatter.format(frozenAmount));
        }
        //余额数
        holder.moneyTv.setText(MoneyFormatter.format(balance));
        //企业名
        holder.merchantNameTv.setText(userShortName);
        // Both branches set the button state explicitly, so a recycled row is always reset. A zero
        // balance disables the button and switches its background to withdraw_unclick. A disabled
        // view does not deliver clicks, so the handler below fires only for rows that have a
        // balance.
        if (balance == 0) {
            holder.withDrawBtn.setEnabled(false);
            holder.withDrawBtn.setBackgroundResource(R.drawable.withdraw_unclick);
        } else {
            holder.withDrawBtn.setEnabled(true);
            holder.withDrawBtn.setBackgroundResource(R.drawable.withdraw_click);
        }
        //余额为0 提现按钮不可点击
        //提现按钮
        holder.withDrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.withdraw(merchantId, balance);
                }
            }
        });
        return convertView;
    }

    /**
     * Set by the owner; while it is null, clicks on the withdraw button do nothing.
     */
    public WithdrawListener listener;

    /**
     * Receives the sub-account's merchant id and its balance exactly as held in the row's record,
     * unboxed to int.
     */
    public interface WithdrawListener {
        void withdraw(String id, int balance);
    }

    public static class ViewHolder {
        @BindView(R.id.merchant_name_tv)
        public TextView merchantNameTv;
        @BindView(R.id.frozenBalanceTv)
        public TextView frozenBalanceTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.frozen_money)
        public TextView frozenMoney;
        @BindView(R.id.withdraw_btn)
        public TextView withDrawBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
