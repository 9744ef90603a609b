/*
 * Draws a sequence of status steps, one row per element of items, each showing a status message
 * and its time beside a step icon. processType is fixed at construction and decides how items are
 * read. For 7 they are cast to OrderStatusBean and timed by getInsertTime; for any other value
 * they are cast to BankDetailListBean and timed by getInsertDate. A row's icon, text colour,
 * gravity and padding depend only on its position and the list size. Because row views are reused,
 * each bind first restores the holder's captured padding, then applies that position's style.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankAccountByDFPayOrderId;
import com.lorsatix.pay.view.javabean.GetBankAccountByQuickPayId;

import app.util2.LogMessages;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ProcessListAdapter extends BaseAdapter {
    public Context context;
    /**
     * This value must match the class of the objects placed in items, or the cast in getView
     * throws ClassCastException.
     */
    public int processType = 0;
    public List items = new ArrayList();

    public ProcessListAdapter(Context context, int processType) {
        this.context = context;
        this.processType = processType;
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
        // A view without a tag carries no holder, so a fresh row is inflated rather than casting
        // null.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_process_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //代付
        if (processType == 5 || processType == 6 || processType == 13 || processType == 15 ||
                processType == 17 || processType == 21 || processType == 25) {
            GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean bean =
                    (GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean) items.get(position);
            holder.processStatusTv.setText(bean.getStatusMsg());
            holder.processStatusTime.setText(bean.getInsertDate());
        } else if (processType == 7) { //快捷
            GetBankAccountByQuickPayId.DataBean.OrderStatusBean bean =
                    (GetBankAccountByQuickPayId.DataBean.OrderStatusBean) items.get(position);
            holder.processStatusTv.setText(bean.getStatusMsg());
            holder.processStatusTime.setText(bean.getInsertTime());
        } else {
            GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean bean =
                    (GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean) items.get(position);
            holder.processStatusTv.setText(bean.getStatusMsg());
            holder.processStatusTime.setText(bean.getInsertDate());
        }

        // Restores the padding recorded from the layout. This undoes the custom padding the
        // position-0 branch sets, in case this view last showed the first row.
        holder.processStatusTv.setPadding(holder.tvPadding[0], holder.tvPadding[1],
                holder.tvPadding[2], holder.tvPadding[3]);
        holder.processStatusTime.setPadding(holder.timePadding[0], holder.timePadding[1],
                holder.timePadding[2], holder.timePadding[3]);

        // Example with three items: position 0 gets the first icon with TOP gravity, and 1 gets
        // the middle icon centred vertically. Position 2 gets the last icon, the highlight colour
        // and BOTTOM gravity. With one item the single icon wins, because this test comes before
        // the position checks.
        if (items.size() == 1) {
            holder.processStatus.setImageResource(R.drawable.process_step_single);
            LogMessages.setTextColorRes(context, R.color.text_highlight, holder.processStatusTv);
            holder.processStatusTv.setGravity(Gravity.BOTTOM);
            holder.processStatusTime.setGravity(Gravity.BOTTOM);
        } else if (position == items.size() - 1) {
            holder.processStatus.setImageResource(R.drawable.process_step_last);
            LogMessages.setTextColorRes(context, R.color.text_highlight, holder.processStatusTv);
            holder.processStatusTv.setGravity(Gravity.BOTTOM);
            holder.processStatusTime.setGravity(Gravity.BOTTOM);
        } else if (position == 0) {
            holder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_first));
            holder.processStatusTv.setTextColor(ContextCompat.getColor(context, R.color.text_process_normal));
            holder.processStatusTv.setGravity(Gravity.TOP);
            // These padding values are raw pixels, not dp. The restore above undoes them when the
            // view is bound to another position.
            holder.processStatusTv.setPadding(10, -5, 0, 0);
            holder.processStatusTime.setGravity(Gravity.TOP);
            holder.processStatusTime.setPadding(0, -5, 20, 0);
        } else {
            holder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_middle));
            holder.processStatusTv.setTextColor(ContextCompat.getColor(context, R.color.text_process_normal));
            holder.processStatusTv.setGravity(Gravity.CENTER_VERTICAL);
            holder.processStatusTime.setGravity(Gravity.CENTER_VERTICAL);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.process_status) public ImageView processStatus;
        @BindView(R.id.process_status_tv) public TextView processStatusTv;
        @BindView(R.id.process_status_time) public TextView processStatusTime;
        /**
         * Captured once from the inflated layout as left, top, right, bottom, so getView can reset
         * padding on every bind.
         */
        final int[] tvPadding;
        final int[] timePadding;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which is what assigns processStatusTv and
            // processStatusTime.
            tvPadding = new int[]{processStatusTv.getPaddingLeft(), processStatusTv.getPaddingTop(),
                    processStatusTv.getPaddingRight(), processStatusTv.getPaddingBottom()};
            timePadding = new int[]{processStatusTime.getPaddingLeft(), processStatusTime.getPaddingTop(),
                    processStatusTime.getPaddingRight(), processStatusTime.getPaddingBottom()};
        }
    }
}
