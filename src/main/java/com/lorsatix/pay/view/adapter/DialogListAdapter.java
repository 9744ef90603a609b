/*
 * Lists amount quota entries in a dialog, one title row per entry showing its type message. Rows
 * are recycled through a tagged ViewHolder, and every bind resets the title's text and its text
 * colour resource.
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
import com.lorsatix.pay.view.javabean.GetAmountQuota;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    public List<GetAmountQuota.DataBean.AmountDataBean> amounts = new ArrayList<>();
    public Context context;

   /**
    * The list is kept as passed, not copied; it must be non-null because getCount reads its size.
    */
   public DialogListAdapter(Context context, List<GetAmountQuota.DataBean.AmountDataBean> amounts){
       this.context = context;
       this.amounts = amounts;
   }

    @Override
    public int getCount() {
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        return amounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogListAdapter.ViewHolder holder;
        // Any non-null convertView is reused and its tag cast to this holder, so recycled views
        // must come from this adapter.
        if (convertView != null) {
            holder = (DialogListAdapter.ViewHolder) convertView.getTag();
        } else {
            // View.inflate with a null root inflates the row without attaching it to the list.
            convertView = View.inflate(context, R.layout.item_dialog_list, null);
            holder = new DialogListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GetAmountQuota.DataBean.AmountDataBean amountDataBean = amounts.get(position);
        // Text and colour are both set on each bind, so recycled rows show the current entry.
        holder.itemTitle.setText(amountDataBean.getTypeMsg());
        LogMessages.setTextColorRes(context,R.color.colorTitleText,holder.itemTitle);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.item_title)
        public TextView itemTitle;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
