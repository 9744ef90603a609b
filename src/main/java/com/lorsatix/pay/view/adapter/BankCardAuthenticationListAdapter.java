/*
 * Shows bank card records as rows that hold the card number and the bind date. getView inflates a
 * row only when no convertView is offered and stores the new holder in its tag; otherwise it
 * reuses the cached holder. The list given to the constructor serves directly as the backing data.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankElementsTemporaryList;

import java.util.ArrayList;
import java.util.List;

/**
 * describe ：银行卡信息
 */

public class BankCardAuthenticationListAdapter extends BaseAdapter {
    public Context context;
    public List<GetBankElementsTemporaryList.RowsBean> items = new ArrayList<>();

    public BankCardAuthenticationListAdapter(Context context, List<GetBankElementsTemporaryList.RowsBean> items) {
        this.context = context;
        this.items = items;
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
        // Reuse depends on every convertView having been created by this method, because the else
        // branch casts the tag without checking it.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bank_card_verification, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();  //得到了缓存的holder
        }
        GetBankElementsTemporaryList.RowsBean dataBean = items.get(position);
        //银行卡号
        String cardNum = dataBean.getCardNum();
        //银行卡 卡类型
        dataBean.getCardType();
        dataBean.getId();
        //磁道卡 卡类型
        dataBean.getMagneticCardType();
        //磁道类型
        dataBean.getMagneticType();
        //银行卡绑定金额
        dataBean.getMoney();
        //银行卡绑定日期
        String payDate = dataBean.getPayDate();
        // A null card number or date leaves the matching text view empty.
        holder.bankCardNumberTv.setText(cardNum);
        holder.bankCardTimeTv.setText(payDate);

        return convertView;
    }

    /**
     * ButterKnife binds both annotated text views when the holder is constructed.
     */
    public static class ViewHolder {
        @BindView(R.id.bank_card_number_tv)
        public TextView bankCardNumberTv;
        @BindView(R.id.bank_card_time_tv)
        public TextView bankCardTimeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
