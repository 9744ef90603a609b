/*
 * Lists balance accounts in the same row layout as the arrive-time list: the channel name, a
 * description and a check mark on the account whose id equals selectedId. The list given to the
 * constructor is kept and read directly by getCount, getItem and getView, so it must not be null.
 * Positions serve as item ids.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetUserMoney;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectBalanceAccountAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor overwrites this with the caller's own list rather than a copy, so later
     * changes to that list show on the next redraw.
     */
    public List<GetUserMoney.DataBean.MoneyRowsBean> items = new ArrayList<>();
    /**
     * Compared with each row's getUserMoneyid(). A null id passed to the constructor would fail at
     * that comparison.
     */
    public String selectedId = "";

    public SelectBalanceAccountAdapter(Context context, String id, List<GetUserMoney.DataBean.MoneyRowsBean> items) {
        this.context = context;
        this.selectedId = id;
        this.items = items;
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
        SelectBalanceAccountAdapter.ViewHolder holder = null;
        // Reuses a recycled row whose tag holds a holder. Otherwise it inflates the arrive-time
        // row layout and binds a new holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (SelectBalanceAccountAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_arrive_time_item_view, null);
            holder = new SelectBalanceAccountAdapter.ViewHolder(convertView);
        }

        GetUserMoney.DataBean.MoneyRowsBean rowsBean = items.get(position);
        holder.arriveDayTimeTv.setText(rowsBean.getDfbusChannelName());
        int money = rowsBean.getMoney();
        int t1money = rowsBean.getT1money();
        // Formats the account's money and t1 money into the second line. That line is hidden just
        // below, so only the channel name and the description are visible.
        String T1MoneyStr = String.format(context.getString(R.string.format_balance_account_item), MoneyFormatter.format(money), MoneyFormatter.format(t1money));
        holder.arriveHourTimeTv.setText(T1MoneyStr);
        holder.arriveHourTimeTv.setVisibility(View.GONE);
        String moneyDes = rowsBean.getMoneyDes();
        // The account's description goes into the view used for fee text in this layout.
        holder.feeRateTv.setText(moneyDes);
        String userMoneyid = rowsBean.getUserMoneyid();
        // The else branch resets the check mark on reused rows. With an empty selectedId, no row
        // is marked unless an account id is also empty.
        if (selectedId.equals(userMoneyid)) {
            holder.arriveTimeSelectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.arriveTimeSelectedIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.arriveDayTimeTv)
        public TextView arriveDayTimeTv;
        @BindView(R.id.arriveHourTimeTv)
        public TextView arriveHourTimeTv;
        @BindView(R.id.feeRateTv)
        public TextView feeRateTv;
        @BindView(R.id.arriveTimeSelectedIv)
        public ImageView arriveTimeSelectedIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
