/*
 * Lists per-channel amount limits, one row per entry of the public amounts list, with the channel
 * name as the title and the each-day amount text below it. A caller fills amounts and notifies the
 * adapter. getView inflates a row or reuses a recycled one through its tagged ViewHolder, then
 * copies both strings in.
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
import com.lorsatix.pay.view.javabean.GetAmountNew;

import java.util.ArrayList;
import java.util.List;

public class NewLimitAdapter extends BaseAdapter {
    public Context context;
    /**
     * Empty at start, so getCount is zero until entries are added; getItem uses the same index and
     * throws for an index outside the list.
     */
    public List<GetAmountNew.DataBean.BusAmountDataBean> amounts = new ArrayList<>();

    public NewLimitAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.amounts.size();
    }

    @Override
    public Object getItem(int i) {
        return this.amounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_new_limit, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GetAmountNew.DataBean.BusAmountDataBean busAmountDataBean = this.amounts.get(i);
        busAmountDataBean.getBusChannelId();
        String busChannelName = busAmountDataBean.getBusChannelName();
        // The amount is a String and is shown exactly as received, with no formatting or unit
        // added here.
        String eachDayAmount = busAmountDataBean.getEachDayAmount();
        viewHolder.titleTv.setText(busChannelName);
        viewHolder.limitMessageTv.setText(eachDayAmount);
        return view;
    }

    public static class ViewHolder {
        @BindView(com.lorsatix.pay.R.id.limit_message_tv)
        public TextView limitMessageTv;
        @BindView(com.lorsatix.pay.R.id.title_tv)
        public TextView titleTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
