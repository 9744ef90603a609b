/*
 * Lists split payout entries, one row each with a formatted amount, a time string and a source
 * name. Rows are recycled through a tagged ViewHolder, and every bind rewrites all three texts, so
 * recycled rows never show stale values.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.JH3SplitPay;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:到账记录
 */
public class FinishAdapter extends BaseAdapter {

    public Context context;
    /**
     * Public and replaced directly by callers; it must be non-null because getCount reads its
     * size.
     */
    public List<JH3SplitPay.DataBean.SplitListBean> splitItems = new ArrayList<>();

    public FinishAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return splitItems.size();
    }

    @Override
    public Object getItem(int position) {
        return splitItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a view carrying a holder tag is reused; otherwise a new item_finish row is inflated
        // and tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_finish, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        int singleMoney = splitItems.get(position).getSingleMoney();
        // The integer amount is shown only through MoneyFormatter.formatMoney, the same formatter
        // the coupon rows use.
        holder.finishMoneyTv.setText(MoneyFormatter.formatMoney(singleMoney));
        String singleTime = splitItems.get(position).getSingleTime();
        holder.finishTime.setText(singleTime);
        // TextUtils.isEmpty is true for both null and "", so a missing source shows "--" in place
        // of a blank name.
        if(TextUtils.isEmpty(splitItems.get(position).getSource())){
            holder.finishNameTv.setText("--");
        }else {
            holder.finishNameTv.setText(splitItems.get(position).getSource());
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.finishMoneyTv)
        public TextView finishMoneyTv;
        @BindView(R.id.finishNameTv)
        public TextView finishNameTv;
        @BindView(R.id.finishTime)
        public TextView finishTime;
        /**
         * ButterKnife.bind finds the companion ViewBinding class, which fills the three text
         * fields.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
