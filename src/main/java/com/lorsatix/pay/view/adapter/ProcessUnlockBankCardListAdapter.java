/*
 * List adapter that draws audit status messages as a vertical progress timeline, one row per
 * message with its text and time. getView reuses rows through a ViewHolder stored as the view tag.
 * It picks a step icon, text colour, gravity and padding from the row's position: single, first,
 * middle or last. The holder records the layout's original paddings so that a recycled row can be
 * reset after first/last styling has changed them. Callers fill the public beans list directly.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBlackBankCardById;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class ProcessUnlockBankCardListAdapter extends BaseAdapter {

    /**
     * Read on every getCount/getView call. An empty list gives zero rows. Row order is list order,
     * so index 0 is drawn as the first step and the last index as the final one.
     */
    public List<GetBlackBankCardById.DataBean.AuditStatusMsgBean> beans = new ArrayList<>();
    public Context context;

    public ProcessUnlockBankCardListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A recycled view is used only if it carries a holder tag. Otherwise the layout is
        // inflated with no parent and a new holder is attached as its tag.
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_process_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        GetBlackBankCardById.DataBean.AuditStatusMsgBean bean = beans.get(i);
        String time = bean.getInsertDate();
        String content = bean.getStatusMsg();
        viewHolder.processStatusTime.setText(time);
        viewHolder.processStatusTv.setText(content);
        //如果只传来一条进度
        if (beans.size() == 1) {
            viewHolder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_single));
            LogMessages.setTextColorRes(context, R.color.text_highlight, viewHolder.processStatusTv);
            viewHolder.processStatusTv.setGravity(Gravity.BOTTOM);
            viewHolder.processStatusTime.setGravity(Gravity.BOTTOM);
            restorePadding(viewHolder.processStatusTv, viewHolder.tvPadding);
            restorePadding(viewHolder.processStatusTime, viewHolder.timePadding);
        } else {
            // For three messages, row 0 takes the first-step branch, row 1 the middle branch and
            // row 2 this last-step branch. With two or more rows, the last index is never 0, so
            // the order of the checks does not matter.
            if (i == beans.size() - 1) {
                viewHolder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_last));
                LogMessages.setTextColorRes(context, R.color.text_highlight, viewHolder.processStatusTv);
                viewHolder.processStatusTv.setGravity(Gravity.BOTTOM);
                // Last and first rows set explicit padding, including -5 toward the row edge, next
                // to bottom or top gravity. The single and middle branches must restore the saved
                // padding, or a recycled row would keep these offsets.
                viewHolder.processStatusTv.setPadding(10, 0, 0, -5);
                viewHolder.processStatusTime.setGravity(Gravity.BOTTOM);
                viewHolder.processStatusTime.setPadding(0, 0, 20, -5);
            } else if (i == 0) {
                viewHolder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_first));
                // Non-last rows use the normal colour, which also undoes the highlight a recycled
                // last row may still carry.
                viewHolder.processStatusTv.setTextColor(ContextCompat.getColor(context, R.color.text_process_normal));
                viewHolder.processStatusTv.setGravity(Gravity.TOP);
                viewHolder.processStatusTv.setPadding(10, -5, 0, 0);
                viewHolder.processStatusTime.setGravity(Gravity.TOP);
                viewHolder.processStatusTime.setPadding(0, -5, 20, 0);
            } else {
                viewHolder.processStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.process_step_middle));
                viewHolder.processStatusTv.setTextColor(ContextCompat.getColor(context, R.color.text_process_normal));
                viewHolder.processStatusTv.setGravity(Gravity.CENTER_VERTICAL);
                viewHolder.processStatusTime.setGravity(Gravity.CENTER_VERTICAL);
                restorePadding(viewHolder.processStatusTv, viewHolder.tvPadding);
                restorePadding(viewHolder.processStatusTime, viewHolder.timePadding);
            }
        }
        return view;
    }

    /**
     * The array order is left, top, right, bottom, which matches setPadding and the way ViewHolder
     * fills its arrays.
     */
    private static void restorePadding(View v, int[] p) {
        v.setPadding(p[0], p[1], p[2], p[3]);
    }

    /**
     * Binds the three row views and snapshots their paddings straight after binding, before
     * getView changes anything. The arrays therefore hold the layout's own values for the whole
     * life of the holder.
     */
    public static class ViewHolder {
        private final int[] tvPadding;
        private final int[] timePadding;
        @BindView(R.id.show)
        public android.widget.ImageView processStatus;
        @BindView(R.id.show2)
        public android.widget.TextView processStatusTv;
        @BindView(R.id.show3)
        public android.widget.TextView processStatusTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            tvPadding = new int[]{processStatusTv.getPaddingLeft(), processStatusTv.getPaddingTop(),
                    processStatusTv.getPaddingRight(), processStatusTv.getPaddingBottom()};
            timePadding = new int[]{processStatusTime.getPaddingLeft(), processStatusTime.getPaddingTop(),
                    processStatusTime.getPaddingRight(), processStatusTime.getPaddingBottom()};
        }
    }
}
