/*
 * Lists plan-payment records. Each row shows a fixed plan icon, the bank account message as the
 * title, the insert date, the amount with a plus sign and a status message. A caller fills the
 * public details list and notifies the adapter. getView takes entry i, reuses a recycled row's
 * tagged holder or inflates and tags a new one, and writes all five views from that entry.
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
import com.lorsatix.pay.view.javabean.GetPlanPayList;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class PlanPayManagementAdapter extends BaseAdapter {
    public Context context;
    /**
     * Empty at start, so no rows show until details are added.
     */
    public List<GetPlanPayList.DataBean.DetailListBean> details = new ArrayList<>();

    public static class ViewHolder {
        @BindView(com.lorsatix.pay.R.id.record_status)
        public TextView recordStatus;
        @BindView(com.lorsatix.pay.R.id.record_time)
        public TextView recordTime;
        @BindView(com.lorsatix.pay.R.id.record_title)
        public TextView recordTitle;
        @BindView(com.lorsatix.pay.R.id.record_value)
        public TextView recordValue;
        @BindView(com.lorsatix.pay.R.id.type_image)
        public ImageView typeImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PlanPayManagementAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.details.size();
    }

    @Override
    public Object getItem(int i) {
        return this.details.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.transaction_plan_pay_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GetPlanPayList.DataBean.DetailListBean detailListBean = this.details.get(i);
        // The icon is set on every call, so every record shows the same plan icon, whatever a
        // recycled row held before.
        viewHolder.typeImage.setImageResource(R.drawable.transaction_plan_icon);
        viewHolder.recordTitle.setText(detailListBean.getBankAccountMsg());
        String insertDate = detailListBean.getInsertDate();
        viewHolder.recordTime.setText(insertDate);
        // The insertDate variable is reused here to hold the formatted money; the date was already
        // shown above.
        insertDate = MoneyFormatter.format(detailListBean.getMoney());
        StringBuilder stringBuilder = new StringBuilder();
        // Every amount gets a leading "+", whatever the record's status.
        stringBuilder.append("+");
        stringBuilder.append(insertDate);
        viewHolder.recordValue.setText(stringBuilder.toString());
        viewHolder.recordStatus.setText(detailListBean.getStatusMsg());
        return view;
    }
}
