/*
 * Shows one row per bank entry with its logo, bank and channel names, card type label, optional
 * card-type name and two formatted amount limits. Rows are reused through a holder stored as the
 * view tag. Each bind sets every visible field again, so a reused row never keeps text or
 * visibility from the previous entry. The list passed to the constructor is what getCount, getItem
 * and getView read.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankAmountListNew;

import app.util.AppUtils;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyLimitAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list by reference, without
     * copying. Changes the caller makes show up on the next refresh, and a null rows argument
     * makes getCount throw.
     */
    public List<GetBankAmountListNew.RowsBean> dataList = new ArrayList<>();
    public Context context;

    public MyLimitAdapter(Context context, List<GetBankAmountListNew.RowsBean> rows) {
        this.dataList = rows;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        MyLimitAdapter.ViewHolder holder;
        // A view without a tag carries no holder, so a new row is inflated and its holder saved as
        // the tag.
        if ((convertView == null) || (convertView.getTag() == null)) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_mylimit, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (MyLimitAdapter.ViewHolder) rootView.getTag();
        }
        // These two are reset on every bind so a reused row always shows the limit content and
        // hides the tips text.
        holder.limitContentLayout.setVisibility(View.VISIBLE);
        holder.limitTipsTv.setVisibility(View.GONE);

        GetBankAmountListNew.RowsBean row2Bean = dataList.get(position);
        // The logo resource id is looked up from the row's sbNo code through
        // AppUtils.getBankLogoRes.
        holder.bankLogoIv.setImageResource(AppUtils.getBankLogoRes(context, row2Bean.getSbNo()));
        holder.bankName.setText(row2Bean.getBankName());
        holder.channelNameTv.setText(row2Bean.getBusinessName());

        // Card type 1 shows the deposit label and 2 the credit label; any other value clears
        // cardTypeTv.
        switch (row2Bean.getCardType()) {
            case 1:
                holder.cardTypeTv.setText(context.getString(R.string.bank_card_deposit));
                break;
            case 2:
                holder.cardTypeTv.setText(context.getString(R.string.bank_card_credit));
                break;
            default:
                holder.cardTypeTv.setText("");
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing card-type name hides both
        // lastNumber and imageView5. When present, both are shown and the name is filled in.
        if (TextUtils.isEmpty(row2Bean.getPayCardTypeName())) {
            holder.lastNumber.setVisibility(View.GONE);
            holder.imageView5.setVisibility(View.GONE);
        } else {
            holder.lastNumber.setVisibility(View.VISIBLE);
            holder.imageView5.setVisibility(View.VISIBLE);
            holder.lastNumber.setText(row2Bean.getPayCardTypeName());
        }
        // Both limits go through MoneyFormatter.formatAmount; billLimit shows the per-transaction
        // amount and dayLimit the daily amount.
        holder.billLimit.setText(MoneyFormatter.formatAmount(row2Bean.getEachAmount()));
        holder.dayLimit.setText(MoneyFormatter.formatAmount(row2Bean.getDailyAmount()));

        return rootView;
    }

    /**
     * ButterKnife.bind fills these fields from the row view; each id must exist in item_mylimit.
     */
    public static class ViewHolder {
        @BindView(R.id.root_layout)
        public ConstraintLayout rootLayout;
        @BindView(R.id.limit_content_layout)
        public ConstraintLayout limitContentLayout;
        @BindView(R.id.bank_logo_iv)
        public ImageView bankLogoIv;
        @BindView(R.id.bank_name)
        public TextView bankName;
        @BindView(R.id.channel_name_tv)
        public TextView channelNameTv;
        @BindView(R.id.card_type_tv)
        public TextView cardTypeTv;
        @BindView(R.id.last_number)
        public TextView lastNumber;

        @BindView(R.id.bill_limit)
        public TextView billLimit;
        @BindView(R.id.day_limit)
        public TextView dayLimit;

        @BindView(R.id.limit_tips_tv)
        public TextView limitTipsTv;
        @BindView(R.id.imageView5)
        public ImageView imageView5;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
