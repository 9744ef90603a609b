/*
 * Draws one row per order with its number, status text, item name, unit count, item price, total
 * count and total amount. A set of action buttons is picked from the order status. Rows are reused
 * through a holder stored as the view tag. Each bind sets the status buttons again and attaches
 * new click handlers that capture the current order. Taps are sent to listener with the order id,
 * or with the payment details for pay. The caller must set listener, and must set rePayEnabled
 * before any row with status 4 is drawn.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderList;

import app.util2.LogMessages;
import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {

    public List<GetSysDeviceOrderList.DataBean.ListListBean> dataList = new ArrayList<>();
    public Context context;
    /**
     * The click handlers call this without a null check, so it must be assigned before the rows
     * can be tapped.
     */
    public OnOrderActionListener listener;
    /**
     * A Boolean object that stays null until set. Unboxing it for a status-4 row throws
     * NullPointerException if it was never assigned.
     */
    public Boolean rePayEnabled;

    public MyOrderListAdapter(Context context) {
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
        MyOrderListAdapter.ViewHolder holder;
        View rootView;
        // A view without a holder tag is inflated fresh and tagged with its new holder; otherwise
        // the tagged holder is reused.
        if ((convertView == null) || (convertView.getTag() == null)) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_my_order_list, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (MyOrderListAdapter.ViewHolder) rootView.getTag();
        }

        GetSysDeviceOrderList.DataBean.ListListBean payOrderBean = dataList.get(position);
        payOrderBean.getAlertDate();
        int status = payOrderBean.getStatus();
        // Button visibility depends on the order status
        switch (status) {
            case 0:
                holder.detailsBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                holder.rePayBtn.setVisibility(View.GONE);
                holder.remandBtn.setVisibility(View.GONE);
                holder.confirmOrderBtn.setVisibility(View.GONE);
                break;
            case 1:
                holder.remandBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.rePayBtn.setVisibility(View.GONE);
                holder.detailsBtn.setVisibility(View.VISIBLE);
                holder.confirmOrderBtn.setVisibility(View.GONE);
                break;
            case 2:
                holder.detailsBtn.setVisibility(View.VISIBLE);
                holder.confirmOrderBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.rePayBtn.setVisibility(View.GONE);
                holder.remandBtn.setVisibility(View.GONE);
                break;
            case 3:
                holder.detailsBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.GONE);
                holder.rePayBtn.setVisibility(View.GONE);
                holder.remandBtn.setVisibility(View.GONE);
                holder.confirmOrderBtn.setVisibility(View.GONE);
                break;
            case 4:
                holder.detailsBtn.setVisibility(View.VISIBLE);
                // rePayEnabled true hides the re-pay button and false shows it.
                if (rePayEnabled) {
                    holder.rePayBtn.setVisibility(View.GONE);
                } else {
                    holder.rePayBtn.setVisibility(View.VISIBLE);
                }
                holder.payBtn.setVisibility(View.GONE);
                holder.remandBtn.setVisibility(View.GONE);
                holder.confirmOrderBtn.setVisibility(View.GONE);
                break;
        }
        String orderSn = payOrderBean.getStatusMsg();
        // This id is what details, remind, re-pay and confirm pass to listener.
        int id = payOrderBean.getId();
        payOrderBean.getJhAccountLogId();

        holder.myOrderNumber.setText(payOrderBean.getOrderNo());
        holder.statusMsgTv.setText(orderSn);
        holder.goodNameTv.setText(payOrderBean.getOrderName());
        int count = payOrderBean.getSysDeviceCount();
        // The count is shown with an "x" prefix, e.g. 3 becomes "x3".
        holder.goodCountTv.setText("x" + count);
        // The item price is a "¥" prefix followed by MoneyFormatter.formatAmount applied to
        // payMoney.
        holder.goodMoneyTv.setText(LogMessages.newBuilder("¥").append(MoneyFormatter.formatAmount(Integer.valueOf(payOrderBean.getPayMoney()).intValue())).toString());
        // The device count is put into the my_order_label_good_count format string with
        // String.format.
        holder.sumCountTv.setText(String.format(context.getString(R.string.my_order_label_good_count), payOrderBean.getSysDeviceCount()));
        String sum_money = MoneyFormatter.formatAmount(payOrderBean.getTotalMoney());
        // The total is the formatted totalMoney behind a fixed label and the yen sign.
        holder.sumMoneyTv.setText("共计:" + "¥" + sum_money);

        // The handlers are replaced on every bind, so a reused row always reports the order it now
        // shows.
        holder.detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewDetails(id);
            }
        });
        holder.remandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemind(id);
            }
        });
        holder.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay passes the QR image URL, message, payMoney and payOrderId from the order,
                // not the id used by the other buttons.
                listener.onPay(payOrderBean.getCode_img_url(), payOrderBean.getMsg(), payOrderBean.getPayMoney(), payOrderBean.getPayOrderId());
            }
        });
        holder.rePayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRePay(id);
            }
        });
        holder.confirmOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmOrder(id);
            }
        });

        return rootView;
    }

    /**
     * Every callback except onPay receives the order's id; onPay receives the payment fields taken
     * from the order.
     */
    public interface OnOrderActionListener {

        void onRemind(int orderId);

        void onPay(String url, String WxUrl, int money, int orderId);

        void onViewDetails(int orderId);

        void onRePay(int orderId);

        void onConfirmOrder(int orderId);

    }

    /**
     * ButterKnife.bind fills these fields from the row view; each id must exist in
     * item_my_order_list.
     */
    public static class ViewHolder {
        @BindView(R.id.top_line_iv)
        public ImageView topLineIv;
        @BindView(R.id.my_order_number)
        public TextView myOrderNumber;
        @BindView(R.id.status_msg_tv)
        public TextView statusMsgTv;

        @BindView(R.id.good_name_tv)
        public TextView goodNameTv;
        @BindView(R.id.good_money_tv)
        public TextView goodMoneyTv;
        @BindView(R.id.good_count_tv)
        public TextView goodCountTv;

        @BindView(R.id.sum_count_tv)
        public TextView sumCountTv;
        @BindView(R.id.sum_money_tv)
        public TextView sumMoneyTv;
        @BindView(R.id.details_btn)
        public Button detailsBtn;
        @BindView(R.id.remand_btn)
        public Button remandBtn;
        @BindView(R.id.pay_btn)
        public Button payBtn;
        @BindView(R.id.re_pay_btn)
        public Button rePayBtn;
        @BindView(R.id.confirm_order_btn)
        public Button confirmOrderBtn;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
