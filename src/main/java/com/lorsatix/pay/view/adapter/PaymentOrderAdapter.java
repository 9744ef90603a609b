/*
 * Shows the user's bank cards as an ordered list in which one chosen row carries up and down
 * arrows for moving it. The screen owns the list: it passes cards in through refreshData and picks
 * the row with refreshIndex. Every tap on a row or an arrow reaches the screen through
 * ItemClickListener, which tells them apart by the view and its index tags. Each redraw rebuilds
 * the card label from the bank, card type and card number.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderAdapter extends BaseAdapter implements View.OnClickListener {
    public Context context;
    /**
     * Receives all clicks from onClick; it must be non-null, because onClick calls it directly.
     */
    public ItemClickListener listener;
    /**
     * Index of the row whose arrows are shown; refreshIndex moves it.
     */
    public int position;
    public List<GetBankCardList.RowsBean> rows = new ArrayList<>();

    public interface ItemClickListener {
        void click(View view);
    }

    public static class ViewHolder {
        @BindView(R.id.down)
        public ImageView downBtn;
        @BindView(R.id.payName)
        public TextView payName;
        @BindView(R.id.up)
        public ImageView upBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PaymentOrderAdapter(Context context, ItemClickListener itemClickListener, int i) {
        this.context = context;
        this.listener = itemClickListener;
        this.position = i;
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int i) {
        return this.rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_payment_order_item, null);
            viewHolder = new ViewHolder(view);
            // The holder is kept under the R.id.item key, which leaves R.id.item_position free for
            // the row index set below.
            view.setTag(R.id.item, viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag(R.id.item);
        }
        // Only the selected row shows the move buttons; the first row can only move down, the last only up
        int selectedPosition = this.position;
        if (selectedPosition == i && selectedPosition == 0) {
            viewHolder.downBtn.setVisibility(View.VISIBLE);
        } else {
            selectedPosition = this.position;
            if (selectedPosition == i && selectedPosition == this.rows.size() - 1) {
                viewHolder.upBtn.setVisibility(View.VISIBLE);
            } else {
                selectedPosition = this.position;
                // A middle row shows both arrows. For example, with 5 rows and position 2, row 2
                // shows both, and rows 0, 1, 3 and 4 fall to the else branch.
                if (selectedPosition == i && !(selectedPosition == 0 || selectedPosition == this.rows.size() - 1)) {
                    viewHolder.upBtn.setVisibility(View.VISIBLE);
                    viewHolder.downBtn.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the arrows' space, so the row layout does
                    // not shift.
                    viewHolder.upBtn.setVisibility(View.INVISIBLE);
                    viewHolder.downBtn.setVisibility(View.INVISIBLE);
                }
            }
        }
        // A single card has nowhere to move, so this overrides whichever arrow the branches above
        // showed.
        if (this.rows.size() == 1) {
            viewHolder.upBtn.setVisibility(View.INVISIBLE);
            viewHolder.downBtn.setVisibility(View.INVISIBLE);
        }
        viewHolder.downBtn.setOnClickListener(this);
        // Each arrow carries its row index as a plain Integer tag, so the listener can tell which
        // row's arrow was pressed.
        viewHolder.downBtn.setTag(Integer.valueOf(i));
        viewHolder.upBtn.setOnClickListener(this);
        viewHolder.upBtn.setTag(Integer.valueOf(i));
        view.setOnClickListener(this);
        // The row itself gets the same index under R.id.item_position; the row, the up arrow and
        // the down arrow all report to the one listener.
        view.setTag(R.id.item_position, Integer.valueOf(i));
        GetBankCardList.RowsBean rowsBean = this.rows.get(i);
        String bank = rowsBean.getBank();
        String newBuilderPair;

        // Card type 1 is labelled debit; every other value, including 0, gets the credit label.
        if (rowsBean.getCardType() == 1) {
            newBuilderPair = LogMessages.newBuilderPair(bank, " ").append(this.context.getString(R.string.debit_card))
                .toString();
        } else {
            newBuilderPair = LogMessages.newBuilderPair(bank, " ").append(this.context.getString(R.string.credit_card))
                .toString();
        }
        String cardNum = rowsBean.getCardNum();
        // Append the last four digits of the card number
        if (!TextUtils.isEmpty(cardNum)) {
            int length = cardNum.length();
            // For card number 6222000011112345, the label gets " (2345)" appended after the bank
            // and the type label.
            newBuilderPair = LogMessages.newBuilderPair(newBuilderPair, " (")
                    .append(cardNum.substring(length - 4, length))
                    .append(")")
                    .toString();
        }
        viewHolder.payName.setText(newBuilderPair);
        return view;
    }

    @Override
    public void onClick(View view) {
        this.listener.click(view);
    }

    /** Shows these cards; the screen keeps reordering the same list, so its moves show too. */
    public void refreshData(List<GetBankCardList.RowsBean> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    /** Shows the arrows on the row at index. */
    public void refreshIndex(int index) {
        this.position = index;
        notifyDataSetChanged();
    }
}
