/*
 * Shows a list of fee-rate rows in an Android list widget, each with a channel name and a rate
 * text. Callers fill or replace the public beans list and then notify the adapter. getView reads
 * row i from that list, reusing a recycled row view and its tagged ViewHolder when one is passed
 * in.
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
import com.lorsatix.pay.view.javabean.GetJFTFeeRate;

import java.util.ArrayList;
import java.util.List;

public class MyRateListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts empty, so the list shows no rows until a caller adds beans; row ids are just their
     * indexes.
     */
    public List<GetJFTFeeRate.RowsBean> beans = new ArrayList<>();

    public MyRateListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.beans.size();
    }

    @Override
    public Object getItem(int i) {
        return this.beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view without a holder tag is treated like no view at all, so a new row is
        // inflated and tagged.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_my_rate_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GetJFTFeeRate.RowsBean rowsBean = this.beans.get(i);
        String busChannelName = rowsBean.getBusChannelName();
        // Put the T0/T1 settlement suffix on its own line
        if (!TextUtils.isEmpty(busChannelName)) {
            if (busChannelName.endsWith("T0")) {
                // Drops the last two characters, so "FastT0" becomes "Fast\nT0". Only a name
                // ending in T0 takes this branch.
                busChannelName = busChannelName.substring(0, busChannelName.length() - 2) + "\nT0";
            } else if (busChannelName.endsWith("T1")) {
                // Same split for T1, as "NormalT1" becomes "Normal\nT1". A name ending in neither
                // keeps its text, and an empty or null name skips both checks and goes to setText
                // as it is.
                busChannelName = busChannelName.substring(0, busChannelName.length() - 2) + "\nT1";
            }
        }

        viewHolder.channelName.setText(busChannelName);
        rowsBean.getSupportCardType();
        viewHolder.rateTv.setText(rowsBean.getSysRateContent());
        return view;
    }

    public static class ViewHolder {
        @BindView(com.lorsatix.pay.R.id.channel_name)
        public TextView channelName;
        @BindView(com.lorsatix.pay.R.id.rate_tv)
        public TextView rateTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
