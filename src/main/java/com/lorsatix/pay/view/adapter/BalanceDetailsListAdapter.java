/*
 * Turns balance-change records into rows that show the description, the time, the signed amount of
 * the change and the balance afterwards. getView rewrites a timestamp that falls on today as 今天
 * plus its time part. It chooses a + or - sign from the record's pay type and formats both amounts
 * with MoneyFormatter. The owner fills the public items list, and each row's holder is kept in its
 * view tag for reuse.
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
import com.lorsatix.pay.view.javabean.GetUserMoneyLogList;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * describe ：余额变动秒细列表
 */

public class BalanceDetailsListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Filled by the owner; nothing in this adapter changes it.
     */
    public List<GetUserMoneyLogList.RowsBean> items = new ArrayList<>();

    public BalanceDetailsListAdapter(Context context) {
        this.context = context;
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
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tansaction_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GetUserMoneyLogList.RowsBean rowsBean = items.get(position);

        holder.detailsContentTv.setText(rowsBean.getContent());
        //添加时间
        String insertDate = rowsBean.getInsertDate();
        // Only non-empty dates are checked; a null or empty date is passed to setText as is.
        if (!TextUtils.isEmpty(insertDate)) {
            try {
                // Keeps the last nine characters after 今天, so the string must be at least nine
                // characters long. For example, a value ending in " 14:05:30" becomes "今天
                // 14:05:30".
                if (DateUtils.isToday(insertDate)) {
                    insertDate = "今天" + insertDate.substring(insertDate.length() - 9, insertDate.length());
                }
            } catch (ParseException e) {
                // If DateUtils cannot parse the date, the stack trace is printed and the row shows
                // the original string.
                e.printStackTrace();
            }
        }
        holder.detailsTimeTv.setText(insertDate);
        //变动金额
        String money = MoneyFormatter.format(rowsBean.getMoney());
        String detailsChangeMoney = "";

        // 余额变动后金额
        int postMoney = rowsBean.getPostMoney();

        // 交易类型
        if (rowsBean.getPayTrueType() == 1 || rowsBean.getPayTrueType() == 3) {
            // Pay types 1 and 3 get a plus sign, and any other type, such as 2, gets a minus sign.
            // The sign therefore comes from the type, not from the value of the money field.
            detailsChangeMoney = LogMessages.concatPlain("+", money);
        } else {
            detailsChangeMoney = LogMessages.concatPlain("-", money);
        }
        holder.detailsChangeMoneyTv.setText(detailsChangeMoney);
        // Shows the balance after the change, formatted the same way as the changed amount.
        holder.balanceMoneyTv.setText(MoneyFormatter.format(postMoney));
        return convertView;
    }

    /**
     * ButterKnife fills the four annotated fields from the row view when the holder is
     * constructed.
     */
    public static class ViewHolder {
        @BindView(R.id.details_content_tv)
        public TextView detailsContentTv;
        @BindView(R.id.details_change_money_tv)
        public TextView detailsChangeMoneyTv;
        @BindView(R.id.details_time_tv)
        public TextView detailsTimeTv;
        @BindView(R.id.balance_money_tv)
        public TextView balanceMoneyTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
