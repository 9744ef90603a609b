/*
 * Shows fee options as list rows, each with a description, a fee text and a check mark. Callers
 * fill the public items list directly. getView inflates or reuses a row, builds the fee text from
 * the row's fee, maximum fee and service fee, and marks the row whose fee type equals
 * selectedType. Positions double as item ids.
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
import com.lorsatix.pay.view.javabean.GetToBankCardFee;

import app.util2.LogMessages;
import app.util3.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectArriveTimeAdapter extends BaseAdapter {
    public Context context;
    /**
     * This is the fee type of the chosen row, compared with each row's getFeeType(). The
     * constructor always replaces the initial 1.
     */
    public int selectedType = 1;
    /**
     * The constructor leaves this empty, so nothing shows until callers add rows. getCount reads
     * its size on every call.
     */
    public List<GetToBankCardFee.RowsBean> items = new ArrayList<>();

    public SelectArriveTimeAdapter(Context context, int selectedType) {
        this.context = context;
        this.selectedType = selectedType;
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
        SelectArriveTimeAdapter.ViewHolder holder = null;
        // A recycled row is reused only when its tag holds a holder. Otherwise a new row is
        // inflated and its holder is stored in the tag for later reuse.
        if (convertView != null && convertView.getTag() != null) {
            holder = (SelectArriveTimeAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_arrive_time_item_view, null);
            holder = new SelectArriveTimeAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }

        GetToBankCardFee.RowsBean rowsBean = items.get(position);
        int feeType = rowsBean.getFeeType();
        holder.arriveDayTimeTv.setText(rowsBean.getContent() + "");
        // The second text line is hidden for every row in this list.
        holder.arriveHourTimeTv.setVisibility(View.GONE);
        int moneyIsNeedT1 = rowsBean.getMaxFee();
        String feeRateStr = "";
        // A maximum fee of 0 selects the shorter texts. For example, fee 0 with service fee 2
        // shows only the formatted 2, and fee 0 with service fee 0 leaves the text empty.
        if (moneyIsNeedT1 == 0) {
            // no maximum fee: show the fee and/or the service fee
            if (rowsBean.getFee().floatValue() != 0.0) {
                // When the fee and the service fee are both non-zero, they fill the two-value
                // format string. A fee alone is shown as just its formatted value.
                if (rowsBean.getServiceFee() != 0) {
                    feeRateStr = String.format(context.getString(R.string.format_arrive_time_item_fee), MoneyFormatter.format(Float.valueOf(rowsBean.getFee().floatValue())), MoneyFormatter.format(rowsBean.getServiceFee()));

                } else {
                    feeRateStr = LogMessages.newBuilderWith("").append(MoneyFormatter.format(Float.valueOf(rowsBean.getFee().floatValue()))).toString();
                }
            } else {
                if (rowsBean.getServiceFee() != 0) {
                    feeRateStr = LogMessages.newBuilderWith("").append(MoneyFormatter.format(rowsBean.getServiceFee())).append("").toString();
                }
            }

        } else {
            // fee, maximum fee and service fee
            feeRateStr = String.format(context.getString(R.string.format_arrive_time_item_fee2), MoneyFormatter.format(Float.valueOf(rowsBean.getFee().floatValue())), MoneyFormatter.format(rowsBean.getMaxFee()), MoneyFormatter.format(rowsBean.getServiceFee()));
        }
        holder.feeRateTv.setText(feeRateStr);

        // The else branch matters because a reused row may still show the check mark from an
        // earlier item.
        if (feeType == selectedType) {
            holder.arriveTimeSelectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.arriveTimeSelectedIv.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * binding class when the holder is created.
     */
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
