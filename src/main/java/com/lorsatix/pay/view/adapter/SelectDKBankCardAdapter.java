/*
 * Lists bank cards for selection. It marks the card whose number equals selectedCardNum and, for
 * cards whose status flag is not 1, shows a not-supported note on another background colour.
 * refresh replaces the shown list and triggers a redraw. getView reuses tagged rows, picks the
 * logo from the card's code, masks the number to its last four characters and builds the info text
 * before setting the background.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.util.AppUtils;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class SelectDKBankCardAdapter extends BaseAdapter {
    public Context context;
    /**
     * Replaced wholesale by refresh, and a null list there makes getCount fail.
     */
    public List<GetBankCardList.RowsBean> items=new ArrayList<>();
    /**
     * Compared with the full, unmasked card number. The constructor replaces this default, and a
     * null value fails at equals.
     */
    public String selectedCardNum = "";

    public SelectDKBankCardAdapter(Context context, String cardNum) {
        this.context = context;
        this.selectedCardNum = cardNum;
    }

    /** Shows these cards. */
    public void refresh(List<GetBankCardList.RowsBean> items) {
        // The list is kept by reference, not copied, and notifyDataSetChanged makes the view ask
        // for rows again.
        this.items = items;
        notifyDataSetChanged();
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
        SelectDKBankCardAdapter.ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (SelectDKBankCardAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_bank_card_item_view, null);
            holder = new SelectDKBankCardAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }


        GetBankCardList.RowsBean rowsBean = items.get(position);
        String payChannelCode = rowsBean.getSbNo();
        holder.bankCardLogoIv.setImageResource(AppUtils.getBankLogoResId(context, payChannelCode));
        String bankName = rowsBean.getBank();
        String cardNum = rowsBean.getCardNum();
        // The match runs before masking, so it compares whole numbers rather than only the last
        // four digits.
        if (selectedCardNum.equals(cardNum)) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.GONE);

        }
        // only the last four digits are shown
        int substartIndex;
        if (!TextUtils.isEmpty(cardNum)) {
            // For example, 1234567890123456 keeps 3456. A non-empty number shorter than four
            // characters makes substring throw.
            substartIndex = cardNum.length() - 4;
            cardNum = cardNum.substring(substartIndex, cardNum.length());
        }
        // Type 2 shows the credit_card label, and any other type shows the physical_card label.
        String cardType = rowsBean.getCardType() == 2 ? context.getString(R.string.credit_card) : context.getString(R.string.physical_card);

        // A closing parenthesis is appended after the joined bank name, card type and digits.
        holder.bankCardInfoTv.setText(LogMessages.joinFiveStrings(bankName, "", cardType, "", cardNum).append(")").toString());

        int jhv3YLKJStatus = rowsBean.getJhv3YLKJStatus();

        // Status 1 hides the note and uses a white background. Any other value shows the
        // not_supported_card text on the ffe0e0e0 colour. Both branches set visibility and colour,
        // so a reused row never keeps the previous card's look.
        if (jhv3YLKJStatus == 1) {
            holder.bankCardAmountTv.setVisibility(View.GONE);
            holder.selectBankCl.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.bankCardAmountTv.setVisibility(View.VISIBLE);
            holder.bankCardAmountTv.setText(context.getString(R.string.not_supported_card));
            holder.selectBankCl.setBackgroundColor(context.getResources().getColor(R.color.ffe0e0e0));
        }

        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.bankCardLogoIv)
        public ImageView bankCardLogoIv;
        @BindView(R.id.bankCardInfoTv)
        public TextView bankCardInfoTv;
        @BindView(R.id.bankCardAmountTv)
        public TextView bankCardAmountTv;
        @BindView(R.id.selectedIv)
        public ImageView selectedIv;
        @BindView(R.id.selectBankCl)
        public ConstraintLayout selectBankCl;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
