/*
 * Drives the transactions of one day, used as the nested list inside each
 * TransactionRecordListAdapter row. Each row shows a type icon, the account message, the time, a
 * signed amount and the status of one detail entry. Tapping a row opens BaseLineItemActivity with
 * the entry's identifiers as intent extras. The parent adapter replaces detailList and calls
 * notifyDataSetChanged whenever it rebinds a day.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseLineItemActivity;
import com.lorsatix.pay.view.javabean.GetPayOrder;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TransactionRecordListItemAdapter extends BaseAdapter {

    public Context context;
    public List<GetPayOrder.RowsBean.DetailListBeanX> detailList = new ArrayList<>();

    /**
     * Leaves detailList as an empty list, so the adapter shows nothing until detailList is
     * assigned.
     */
    public TransactionRecordListItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; a null list makes getCount throw.
     */
    public TransactionRecordListItemAdapter(Context context, List<GetPayOrder.RowsBean.DetailListBeanX> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public int getCount() {
        return this.detailList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.detailList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_record_list_item_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        GetPayOrder.RowsBean.DetailListBeanX  detailListBeanX = this.detailList.get(position);
        int businessType = detailListBeanX.getBusinessType();
        // Types 1 and 3 get their own icons; every other type, including unknown values, falls
        // back to a third icon.
        if (businessType == 1) {
            viewHolder.typeImage.setImageResource(R.mipmap.record_in_jh);
        } else if (businessType == 3) {
            viewHolder.typeImage.setImageResource(R.mipmap.record_out_jh);
        } else {
            viewHolder.typeImage.setImageResource(R.mipmap.record_heaven_jh);
        }
        viewHolder.recordTitle.setText(detailListBeanX.getBankAccountMsg());

        String insertDate = detailListBeanX.getInsertDate();

        // For a date that is today only the last 9 characters are kept, so a 19-character
        // date-time keeps indices 10 to 18. Older dates, and dates DateUtils fails to parse, are
        // shown as stored.
        try {
            if (DateUtils.isToday(insertDate)) {
                insertDate = insertDate.substring(insertDate.length() - 9, insertDate.length());
            }
            viewHolder.recordTime.setText(insertDate);
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.recordTime.setText(insertDate);
        }

        String moneyS = MoneyFormatter.format(detailListBeanX.getMoney());

        // The sign follows the same type split as the icon: '+' goes with the amount for type 1,
        // '-' for type 3, and other types show the bare amount.
        if (businessType == 1) {
            viewHolder.recordValue.setText(LogMessages.concat("+", moneyS));
        } else if (businessType == 3) {
            viewHolder.recordValue.setText(LogMessages.concat("-", moneyS));
        } else {
            viewHolder.recordValue.setText(moneyS);
        }

        viewHolder.recordStatus.setText(detailListBeanX.getStatusMsg());

        // The listener is set again on every bind, so a recycled row opens the entry it currently
        // shows. It captures detailListBeanX, so that local must stay effectively final.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseLineItemActivity.class);
                intent.putExtra("bankAccountIdStr", detailListBeanX.getBankAccountLogID());
                intent.putExtra("payType", detailListBeanX.getPayType());
                intent.putExtra("detailTitle", detailListBeanX.getDetailTitle());
                intent.putExtra("orderType", detailListBeanX.getOrderType());
                intent.putExtra("payorderID", detailListBeanX.getPayorderID());
                intent.putExtra("businessType", detailListBeanX.getBusinessType()); //业务类型 1入账  3出账
                // quickOrderType is always 1 from this list, while the other extras come from the
                // entry itself.
                intent.putExtra("quickOrderType", 1);

                intent.putExtra("accountLogCount", detailListBeanX.getAccountLogCount());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.type_image)
        public ImageView typeImage;
        @BindView(R.id.record_title)
        public TextView recordTitle;
        @BindView(R.id.record_time)
        public TextView recordTime;
        @BindView(R.id.record_value)
        public TextView recordValue;
        @BindView(R.id.record_status)
        public TextView recordStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
