/*
 * Binds a list of bank card rows to list items: each item shows a bank logo looked up from the
 * row's code, the bank name, the card number and a type label. Rows of card type 1 also show a
 * delete icon. The owner fills the public cards list and sets deleteListener. A tap on that icon
 * hands the row's card id to the listener, and the listener decides what deleting means.
 */
package app.cashier.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.util.AppUtils;
import app.util3.Logger;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    public Context context;
    public String tag = "BankcardListAdapter";
    /**
     * getCount and getView read this list on every call, so a change to it shows only after the
     * usual BaseAdapter notifyDataSetChanged. The constructor replaces this initial list with a
     * new empty one.
     */
    public List<GetBankCardList.RowsBean> cards = new ArrayList<>();
    public OnCardDeleteListener deleteListener;

    public BankCardAdapter(Context context) {
        this.context = context;
        this.cards = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Logger.debug(tag,"getView();");
        // The fresh holder is kept only when a new row is inflated. A recycled view that has a tag
        // reuses the holder it already carries, so the findViewById lookups run once per inflated
        // row.
        CardViewHolder holder = new CardViewHolder();
        if (convertView != null && convertView.getTag() != null) {
            holder = (CardViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bankcard_list, null);
            holder.iconBank = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
            holder.iconDelete = (ImageView) convertView.findViewById(R.id.iv_bank_delete);
            holder.bankName = (TextView) convertView.findViewById(R.id.tv_bank_name);
            holder.cardNum = (TextView) convertView.findViewById(R.id.tv_card_number);
            holder.typeLabel = (TextView) convertView.findViewById(R.id.tv_card_type);

            convertView.setTag(holder);
        }

        // Padding is set in both branches because a recycled view may come from another position.
        // The last row gets 20dp on all four sides, and every other row gets 20dp left, top and
        // right with 0 at the bottom. For example, with 3 cards index 2 gets a 20dp bottom while
        // indexes 0 and 1 get 0. dp2px is called on app.util3.AppUtils by full name because the
        // imported AppUtils is a different class.
        if (i == cards.size() - 1) {
            convertView.setPadding(app.util3.AppUtils.dp2px(context, 20), app.util3.AppUtils.dp2px(context, 20),
                    app.util3.AppUtils.dp2px(context, 20), app.util3.AppUtils.dp2px(context,20));
        } else {
            convertView.setPadding(app.util3.AppUtils.dp2px(context, 20), app.util3.AppUtils.dp2px(context, 20),
                    app.util3.AppUtils.dp2px(context, 20), 0);
        }


        final GetBankCardList.RowsBean row = cards.get(i);

        String code = row.getSbNo();
        // The logo resource id comes from the imported app.util.AppUtils, keyed by the row's code.
        int bankIcon = AppUtils.getBankLogoResId(context, code);
        holder.iconBank.setImageResource(bankIcon);

        int type = row.getCardType();
        switch (type) {
            case 1:
                holder.iconDelete.setVisibility(View.VISIBLE);
                Drawable icDel = null;
                // The delete icon reflects the row's isDefaultRefound flag: ic_del_checked when it
                // is set, ic_del otherwise.
                if (row.isDefaultRefound()) {
                    icDel = ContextCompat.getDrawable(context, R.drawable.ic_del_checked);
                } else {
                    icDel = ContextCompat.getDrawable(context, R.drawable.ic_del);
                }
                holder.iconDelete.setImageDrawable(icDel);
                // A new listener is attached on each bind, so a recycled view always reports the
                // card id of the row it now shows, captured through the final row.
                holder.iconDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteListener.onDelete(row.getBankCardId());
                    }
                });
                break;
            default:
                // Other card types hide the delete icon, and GONE also removes its space from the
                // layout.
                holder.iconDelete.setVisibility(View.GONE);
                break;
        }
        holder.bankName.setText(row.getBank());
        holder.cardNum.setText(row.getCardNum());
        // Type 1 (a debit card, as everywhere in the app) is labelled card_type_debit, any other type card_type_credit.
        holder.typeLabel.setText(type == 1 ? context.getString(R.string.card_type_debit) : context.getString(R.string.card_type_credit));

        return convertView;
    }


    /**
     * Holds the five child views of one inflated row. It is stored as the row view's tag, so
     * rebinding skips the lookups.
     */
    public class CardViewHolder {
        public ImageView iconBank;
        public ImageView iconDelete;
        public TextView bankName;
        public TextView typeLabel;
        public TextView cardNum;
    }

    /**
     * Implemented by the list's owner. It receives the value of getBankCardId for the row whose
     * icon was tapped.
     */
    public interface OnCardDeleteListener {
        void onDelete(String cardId);
    }
}
