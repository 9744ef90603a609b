/*
 * Shows transaction history grouped by day. Each entry in rows is one day with a date header,
 * income and spending totals and counts, and a nested ListView of that day's transactions. Load
 * data through setRows: it builds one TransactionRecordListItemAdapter per row in the same order,
 * and getView pairs rows.get(position) with itemAdapters.get(position). Replacing rows any other
 * way leaves the two lists out of step and can throw IndexOutOfBoundsException.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.javabean.GetPayOrder;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TransactionRecordListAdapter extends BaseAdapter {

    public Context context;
    public List<GetPayOrder.RowsBean> rows = new ArrayList<>();
    /**
     * Holds one nested adapter per day and keeps them across getView calls, so a day's adapter is
     * not created again on every scroll.
     */
    public List<TransactionRecordListItemAdapter> itemAdapters = new ArrayList<>();

    public TransactionRecordListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is held by reference, not copied, and a null list throws at rows.size().
     */
    public void setRows(List<GetPayOrder.RowsBean> rows) {
        // 清空原有数据
        this.rows = rows;
        itemAdapters.clear();
        // add new data
        for (int i = 0; i < rows.size(); i++) {
            TransactionRecordListItemAdapter transactionRecordListItemAdapter = new
                    TransactionRecordListItemAdapter(context, rows.get(i).getDetailList());
            itemAdapters.add(transactionRecordListItemAdapter);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return this.rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_record_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        GetPayOrder.RowsBean rowsBean = this.rows.get(position);
        String timeS = rowsBean.getInsertDate();

        // Drops the last 9 characters of the insert date, so a 19-character date-time keeps its
        // first 10. A non-empty value shorter than 9 characters throws
        // StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(timeS)) {
            timeS = timeS.substring(0, timeS.length() - 9);
        }

        // If DateUtils cannot parse the trimmed date, the exception is printed and the header
        // shows the date without the suffix.
        try {
            if (DateUtils.isToday(timeS)) {
                timeS = timeS + "(今天)";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String incomeS = MoneyFormatter.format(rowsBean.getIncome());
        String spendingS = MoneyFormatter.format(rowsBean.getSpending());
        String inMoney = String.format("%.2f", Double.valueOf(33.8));
        Integer inMoneyNum = rowsBean.getIncomeCount();
        Integer outMoneyNum = rowsBean.getSpendingCount();

        viewHolder.recordListTitleTime.setText(timeS);
        viewHolder.recordListTitleInMoey.setText(incomeS.trim());
        viewHolder.recordListTitleOutMoney.setText(spendingS.trim());
        // The count labels come from the row's own income and spending count fields, each wrapped
        // in the parenthesised suffix text.
        viewHolder.recordListTitleInMoeyNumber.setText(LogMessages.newBuilder("(").append(rowsBean.getIncomeCount()).append("笔)，").toString());
        viewHolder.recordListTitleOutMoneyNumber.setText(LogMessages.newBuilder("(").append(rowsBean.getSpendingCount()).append("笔)").toString());

        // Html.fromHtml renders the font tags so the income total and the detail count appear in
        // the given colour. This count is the size of the detail list, not getIncomeCount.
        viewHolder.recordListCountTv.setText(Html.fromHtml("收入￥<font color=\"#3782DC\">" + incomeS + "</font>，" +
                "共计 <font color=\"#3782DC\">" + rowsBean.getDetailList().size() + "笔</font>"));

        viewHolder.recordListCountTv.setVisibility(View.GONE);

        // The cached adapter is pointed at this row's current detail list before it is attached,
        // so a recycled row view does not keep another day's transactions.
        TransactionRecordListItemAdapter transactionRecordListItemAdapter = itemAdapters.get(position);

        transactionRecordListItemAdapter.detailList = rowsBean.getDetailList();
        transactionRecordListItemAdapter.notifyDataSetChanged();
        viewHolder.dayRecordLv.setAdapter(itemAdapters.get(position));
        // Runs after setAdapter, so the helper works on this day's list and not on whatever the
        // recycled view held before.
        BaseActivity.setListViewHeight(viewHolder.dayRecordLv);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.record_list_title_time)
        public TextView recordListTitleTime;
        @BindView(R.id.record_list_title_in_moey)
        public TextView recordListTitleInMoey;
        @BindView(R.id.record_list_title_in_moey_number)
        public TextView recordListTitleInMoeyNumber;
        @BindView(R.id.record_list_title_out_money)
        public TextView recordListTitleOutMoney;
        @BindView(R.id.record_list_title_out_money_number)
        public TextView recordListTitleOutMoneyNumber;
        @BindView(R.id.record_list_count_tv)
        public TextView recordListCountTv;
        @BindView(R.id.day_record_lv)
        public ListView dayRecordLv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
