/*
 * Drives a single-choice list of payout options. Each row shows one option's name from itemList
 * and a check image that is visible only when the option's payout value equals selectedValue.
 * Callers fill itemList and set selectedValue directly, then must call notifyDataSetChanged so
 * getView redraws the check marks.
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
import com.lorsatix.pay.view.javabean.GetMergePayOutBase;

import java.util.ArrayList;
import java.util.List;

public class TakeMoneTimeAdapter extends BaseAdapter {

    public Context context;
    /**
     * Payout value of the chosen option. The constructor sets it to -1, so no check mark shows
     * until a caller sets it, unless some option's value is itself -1.
     */
    public int selectedValue;
    public List<GetMergePayOutBase.DataBean.ListBean> itemList = new ArrayList<>();

    public TakeMoneTimeAdapter(Context context) {
        this.context = context;
        selectedValue = -1;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused only if it carries a ViewHolder tag; otherwise a fresh row is
        // inflated and a new holder is bound to it.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.take_money_list_item, null);
            viewHolder = new ViewHolder(convertView);
        }

        GetMergePayOutBase.DataBean.ListBean storeList = itemList.get(position);
        Integer value = storeList.getPayOutValue();
        String name = storeList.getPayOutName();
        viewHolder.nameTv.setText(name);

        // value is unboxed for the int comparison, so an option with a null payout value throws
        // NullPointerException here.
        if (selectedValue == value) {
            viewHolder.nameIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameIv.setVisibility(View.GONE);
        }
        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.name_iv)
        public ImageView nameIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
