/*
 * Shows the title of each tag-content entry in a row that has one text view. items starts empty
 * and is a public field: the owner fills or replaces it and then has the list redrawn. getView
 * looks up the entry at the given position and puts its title on the holder's text view.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetTagContent;

import java.util.ArrayList;
import java.util.List;

public class AddlableAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor does not set this list, so it stays empty and the list shows no rows until
     * the owner changes it.
     */
    public List<GetTagContent.DataBean.ReadTypeDataBean> items = new ArrayList<>();

    public AddlableAdapter(Context context) {
        this.context = context;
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
        // A recycled row is reused only when its tag holds a holder; otherwise a fresh row is
        // inflated.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_already_remaining_bank_card_info, null);
            holder = new ViewHolder(convertView);
        }
        GetTagContent.DataBean.ReadTypeDataBean dataBean = items.get(position);
        String title = dataBean.getTitle();
        // A null title leaves the text view empty, because TextView treats null text as empty.
        holder.historyMobileTv.setText(title);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.history_mobile_tv)
        public TextView historyMobileTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
