/*
 * Supplies a list widget with one row per blocked bank card held in bankCardList. getView takes a
 * recycled row and its ViewHolder from the view's tag, or it inflates and binds a new row. It then
 * fills the row from the RowsBean at that position. The audit status decides whether the row shows
 * the lock-detail block or a status text. Nothing in this class adds to bankCardList: it starts
 * empty and is only read by getCount, getItem and getView.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.javabean.GetBlackBankCardList;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BankcardUnlockAdapter extends BaseAdapter {
    public List<GetBlackBankCardList.RowsBean> bankCardList = new ArrayList<>();
    public Context context;

    public BankcardUnlockAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return bankCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever entries are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row is expected to carry the ViewHolder set below, since the tag is cast
        // without a null check.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false applies the parent's layout params to the
            // row without adding it, and the list widget then attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.bankcard_unlock_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        GetBlackBankCardList.RowsBean rowsBean = bankCardList.get(position);
        int auditStatus = rowsBean.getAuditStatus();
        String bankAllName = rowsBean.getBankAllName();
        rowsBean.getBlackBankCardId();
        String cardNum = rowsBean.getCardNum();
        int cardType = rowsBean.getCardType();
        String desc = rowsBean.getDesc();
        String lockTime = rowsBean.getLockTime();
        // Keeps the first ten characters of lockTime. This runs for every row, even where the
        // value is not shown, so a null lockTime or one shorter than ten characters throws here.
        String s = lockTime.substring(0, 10);
        String lockingReason = rowsBean.getLockingReason();
        String sbNo = rowsBean.getSbNo();

        // The bank logo drawable is picked from the row's sbNo through AppUtils.
        int resId = AppUtils.getBankLogoResId(context, sbNo);

        viewHolder.bankImage.setImageResource(resId);
        String lastFour = BaseActivity.lastFourDigits(cardNum);
        // Only the last four digits, as BaseActivity.lastFourDigits returns them, are shown after
        // the "尾号" prefix.
        viewHolder.bankCardNumberTv.setText("尾号"+lastFour);

        // Status -1 shows the lock time and reason block and hides the status text. Every other
        // status does the reverse. Both branches set the visibility of both views because rows are
        // recycled.
        if (auditStatus == -1) {
            viewHolder.bankCardDetailsLl.setVisibility(View.VISIBLE);
            viewHolder.bankCardUnlockTimeTv.setText(s);
            viewHolder.bankCardUnlockCauseTv.setText(lockingReason);
            viewHolder.typeTv.setVisibility(View.GONE);
            // The colour is reset to black even though typeTv is hidden, so a reused row starts
            // from the default colour.
            viewHolder.typeTv.setTextColor(Color.parseColor("#010101"));
        } else {
            viewHolder.typeTv.setVisibility(View.VISIBLE);
            viewHolder.typeTv.setText(desc);

            // Status 2 draws the status text in red. Any other status that is not -1 draws it in
            // black, e.g. 0 or 1 gives black.
            if (auditStatus == 2) {
                viewHolder.typeTv.setTextColor(Color.parseColor("#ff1b1b"));
            } else {
                viewHolder.typeTv.setTextColor(Color.parseColor("#010101"));
            }

            viewHolder.bankCardDetailsLl.setVisibility(View.GONE);
        }

        // Card type 1 is labelled 储蓄卡 and 2 is labelled 信用卡. Any other value leaves bankTypeTv
        // untouched.
        if (cardType == 1) {
            viewHolder.bankTypeTv.setText("储蓄卡");
        } else if (cardType == 2) {
            viewHolder.bankTypeTv.setText("信用卡");
        }

        viewHolder.bankCardUnlockTv.setText(bankAllName);

        return convertView;
    }

    /**
     * Holds the views of one inflated row so getView can refill the row without looking the views
     * up again. ButterKnife.bind fills these fields through the matching generated ViewBinding
     * class.
     */
    public static class ViewHolder {
        @BindView(R.id.bank_image)
        public ImageView bankImage;
        @BindView(R.id.bank_card_unlockTv)
        public TextView bankCardUnlockTv;
        @BindView(R.id.bank_type_tv)
        public TextView bankTypeTv;
        @BindView(R.id.bank_card_number_tv)
        public TextView bankCardNumberTv;
        @BindView(R.id.typeTv)
        public TextView typeTv;
        @BindView(R.id.bank_card_unlock_time_tv)
        public TextView bankCardUnlockTimeTv;
        @BindView(R.id.bank_card_unlock_cause_tv)
        public TextView bankCardUnlockCauseTv;
        @BindView(R.id.bank_card_details_ll)
        public LinearLayout bankCardDetailsLl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
