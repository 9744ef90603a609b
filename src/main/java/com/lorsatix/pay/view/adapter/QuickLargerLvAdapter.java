/*
 * List adapter for payment-plan detail rows whose raw beans list can mix three bean types. getView
 * recycles rows through a tagged ViewHolder, then branches on instanceof to fill amount, source
 * name, time and a status label. The bean's status code picks the colours and whether the image is
 * shown. Each row also gets a click listener that bundles the bean, a payType and the row position
 * and opens QuickLargerLineItemActivity. Rows in status 0 or 5 do not navigate.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorsatix.pay.view.activity.QuickLargerLineItemActivity;
import com.lorsatix.pay.view.javabean.GetPlanPayOne;
import com.lorsatix.pay.view.javabean.JH3LargerDFPayDetail;
import com.lorsatix.pay.view.javabean.JH3LargerPayDetail;

import app.util2.LogMessages;

import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class QuickLargerLvAdapter extends BaseAdapter {

    /**
     * Raw list, so any element type is accepted. Only the three bean types handled in getView get
     * their text set. A row holding any other type keeps whatever its views showed before.
     */
    public List beans = new ArrayList();

    public Context context;

    public QuickLargerLvAdapter(Context context) {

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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view is reused only when it carries a holder tag. Otherwise the item layout
        // is inflated with no parent and tagged with a new holder.
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_quick_larger_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        final Object item = beans.get(i);
        // The image is made visible on every bind, because status 0 hides it and a recycled row
        // would otherwise stay hidden.
        viewHolder.quickLargerIv.setVisibility(View.VISIBLE);
        // The first bean type takes its time from getPaymentDate and its status text from the
        // bean's own message. Its name view is hidden, although its text and colour are still set
        // below.
        if (item instanceof JH3LargerDFPayDetail.DataBean.ListBean) {
            JH3LargerDFPayDetail.DataBean.ListBean listBean = (JH3LargerDFPayDetail.DataBean.ListBean) item;
            viewHolder.finishMoneyTv.setText(MoneyFormatter.format(listBean.getOne_fee()));
            String source = listBean.getSource();
            String time_start = listBean.getPaymentDate();
            viewHolder.finishTime.setText(time_start);
            viewHolder.finishNameTv.setVisibility(View.GONE);
            // Status colours: 0 means black amount, grey name and time, image hidden. 2 and 5 make
            // every text red. 1 means black amount, grey name and time, highlighted status. Any
            // other code leaves the colours as the recycled row had them.
            if (listBean.getStatus() == 0) {
                viewHolder.quickLargerIv.setVisibility(View.GONE);
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
            } else if (listBean.getStatus() == 2) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
            } else if (listBean.getStatus() == 1) {
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                LogMessages.setTextColorRes(context, R.color.text_highlight, viewHolder.finisStatusTv);
            } else if (listBean.getStatus() == 5) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
            }
            // TextUtils.isEmpty is true for both null and "", so a missing source shows "--".
            if (TextUtils.isEmpty(source)) {
                viewHolder.finishNameTv.setText("--");
            } else {
                viewHolder.finishNameTv.setText(source);
            }

            viewHolder.finisStatusTv.setText(listBean.getStatusMsg());
        } else if (item instanceof JH3LargerPayDetail.DataBean.ListBean) {
            JH3LargerPayDetail.DataBean.ListBean listBean = (JH3LargerPayDetail.DataBean.ListBean) item;
            viewHolder.finishMoneyTv.setText(MoneyFormatter.format(listBean.getOne_fee()));
            String source = listBean.getSource();
            String time_start = listBean.getTime_start();
            viewHolder.finishTime.setText(time_start);
            // Stays empty for any code outside 0, 1, 2 and 5, so such a row shows a blank status
            // label.
            String payTypeName = "";
            // Code 0 gives "待收款", 2 gives "失败", 1 gives "成功" and 5 gives "已终止". The colour rules
            // match the first branch.
            if (listBean.getStatus() == 0) {
                viewHolder.quickLargerIv.setVisibility(View.GONE);
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                payTypeName = "待收款";
            } else if (listBean.getStatus() == 2) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
                payTypeName = "失败";
            } else if (listBean.getStatus() == 1) {
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                LogMessages.setTextColorRes(context, R.color.text_highlight, viewHolder.finisStatusTv);
                payTypeName = "成功";
            } else if (listBean.getStatus() == 5) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
                payTypeName = "已终止";
            }
            if (TextUtils.isEmpty(source)) {
                viewHolder.finishNameTv.setText("--");
            } else {
                viewHolder.finishNameTv.setText(source);
            }
            viewHolder.finisStatusTv.setText(payTypeName);
        } else if (item instanceof GetPlanPayOne.DataBean.ListBean) {
            GetPlanPayOne.DataBean.ListBean listBean = (GetPlanPayOne.DataBean.ListBean) item;
            viewHolder.finishMoneyTv.setText(MoneyFormatter.format(listBean.getOne_fee()));
            String source = listBean.getSource();
            String time_start = listBean.getTime_start();
            viewHolder.finishTime.setText(time_start);
            String payTypeName = "";
            if (listBean.getStatus() == 0) {
                viewHolder.quickLargerIv.setVisibility(View.GONE);
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                payTypeName = "待收款";
            } else if (listBean.getStatus() == 2) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
                payTypeName = "失败";
            } else if (listBean.getStatus() == 1) {
                viewHolder.finishMoneyTv.setTextColor(Color.BLACK);
                viewHolder.finishNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                viewHolder.finishTime.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
                LogMessages.setTextColorRes(context, R.color.text_highlight, viewHolder.finisStatusTv);
                payTypeName = "成功";
            } else if (listBean.getStatus() == 5) {
                viewHolder.finishMoneyTv.setTextColor(Color.RED);
                viewHolder.finishNameTv.setTextColor(Color.RED);
                viewHolder.finishTime.setTextColor(Color.RED);
                viewHolder.finisStatusTv.setTextColor(Color.RED);
                payTypeName = "已终止";
            }
            if (TextUtils.isEmpty(source)) {
                viewHolder.finishNameTv.setText("--");
            } else {
                viewHolder.finishNameTv.setText(source);
            }
            viewHolder.finisStatusTv.setText(payTypeName);
        }
        //为每一条item设置一个监听
        view.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Bundle keys differ by type: "quickLargerDFListBean" with payType 1, and
                // "quickLargerListBean" or "quickLargerPlanListBean" with payType 2. For status 0
                // or 5, the handler returns before startActivity, so the prepared bundle is
                // discarded and nothing opens.
                if(item instanceof JH3LargerDFPayDetail.DataBean.ListBean ){
                    JH3LargerDFPayDetail.DataBean.ListBean listBean = (JH3LargerDFPayDetail.DataBean.ListBean) item;
                    bundle.putSerializable("quickLargerDFListBean", listBean);
                    intent.putExtra("payType", 1);
                    if(listBean.getStatus() == 0){
                        return;
                    }
                    if(listBean.getStatus() == 5){
                        return;
                    }
                }else if(item instanceof JH3LargerPayDetail.DataBean.ListBean ){
                    JH3LargerPayDetail.DataBean.ListBean listBean = (JH3LargerPayDetail.DataBean.ListBean) item;
                    bundle.putSerializable("quickLargerListBean", listBean);
                    intent.putExtra("payType", 2);
                    if(listBean.getStatus() == 0){
                        return;
                    }
                    if(listBean.getStatus() == 5){
                        return;
                    }
                }else if(item instanceof GetPlanPayOne.DataBean.ListBean){
                    GetPlanPayOne.DataBean.ListBean listBean = (GetPlanPayOne.DataBean.ListBean) item;
                    bundle.putSerializable("quickLargerPlanListBean", listBean);
                    intent.putExtra("payType", 2);
                    if(listBean.getStatus() == 0){
                        return;
                    }
                    if(listBean.getStatus() == 5){
                        return;
                    }
                }

                // The position is the adapter index i. putExtras merges the bean bundle into the
                // intent. An item of none of the three types still reaches here and opens the
                // activity with only the position extra.
                intent.putExtra("position", i);
                intent.putExtras(bundle);
                intent.setClass(context, QuickLargerLineItemActivity.class);
                context.startActivity(intent);
            }

        });
        return view;
    }

    /**
     * Holds the five row views; ButterKnife.bind fills them through the matching _ViewBinding
     * class.
     */
    public static class ViewHolder {
        @BindView(R.id.finish_money_tv)
        public TextView finishMoneyTv;
        @BindView(R.id.finish_name_tv)
        public TextView finishNameTv;
        @BindView(R.id.quickLargerIv)
        public ImageView quickLargerIv;
        @BindView(R.id.finish_time)
        public TextView finishTime;
        @BindView(R.id.finis_status_tv)
        public TextView finisStatusTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
