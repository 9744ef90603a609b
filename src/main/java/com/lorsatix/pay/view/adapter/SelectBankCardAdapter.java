/*
 * Lists bank cards with a logo, a text line and, in detailed mode, a check mark on the card whose
 * number equals selectedCardNum. refresh swaps in a new list and asks the list view to redraw.
 * getView picks the logo from the card's code and lays out the text in one of two ways, depending
 * on detailed.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.util.AppUtils;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardAdapter extends BaseAdapter {
    public Context context;
    public List<GetBankCardList.RowsBean> items = new ArrayList<>();
    /**
     * Matched against full card numbers before masking, so it must hold the whole number. A null
     * value fails at equals in detailed mode.
     */
    public String selectedCardNum = "";
    /**
     * When true, rows show a check mark, a masked number and no amount line. When false, they show
     * the bank name over the full number and card type.
     */
    public boolean detailed = true;

    public SelectBankCardAdapter(Context context, String cardNum, boolean detailed) {
        this.context = context;
        this.selectedCardNum = cardNum;
        this.detailed = detailed;
    }

    /** Shows these cards. */
    public void refresh(List<GetBankCardList.RowsBean> items) {
        // Keeps the given list itself, so passing null makes getCount fail on the redraw.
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
        SelectBankCardAdapter.ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (SelectBankCardAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_bank_card_item_view, null);
            holder = new SelectBankCardAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }


        GetBankCardList.RowsBean rowsBean = items.get(position);
        String payChannelCode = rowsBean.getSbNo();
        holder.bankCardLogoIv.setImageResource(AppUtils.getBankLogoResId(context, payChannelCode));
        String bankName = rowsBean.getBank();
        String cardNum = rowsBean.getCardNum();
        // Card type 2 uses the credit_card label, and every other value uses the physical_card
        // label.
        String cardType = rowsBean.getCardType() == 2 ? context.getString(R.string.credit_card) : context.getString(R.string.physical_card);

        if (detailed) {
            // The selection is checked against the unmasked number, before it is shortened below.
            if (selectedCardNum.equals(cardNum)) {
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIv.setVisibility(View.GONE);

            }
            // only the last four digits are shown
            int substartIndex;
            if (!TextUtils.isEmpty(cardNum)) {
                // Keeps the last four characters, so 1234567890123456 becomes 3456. A non-empty
                // number shorter than four characters makes substring throw.
                substartIndex = cardNum.length() - 4;
                cardNum = cardNum.substring(substartIndex, cardNum.length());
            }
            // Bank name, card type and the masked digits are handed to LogMessages together with
            // the info text view.
            LogMessages.setTextFromBuilder(LogMessages.joinFiveStrings(bankName, "", cardType, "", cardNum), "", holder.bankCardInfoTv);
            holder.bankCardInfoTv.setGravity(Gravity.CENTER_VERTICAL);
            holder.bankCardAmountTv.setVisibility(View.GONE);
        } else {
            // In non-detailed mode the unmasked number is shown, followed by a space and the card
            // type.
            holder.bankCardInfoTv.setText(bankName);
            holder.bankCardAmountTv.setText(cardNum + " " + cardType);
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
