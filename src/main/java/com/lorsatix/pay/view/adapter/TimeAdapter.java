/*
 * Drives a single-choice list of time strings. Each row shows one entry of timeList and a
 * selected-mark image that is visible only for the entry equal to selectedTime. The caller fills
 * timeList and may change selectedTime, then calls notifyDataSetChanged so getView redraws the
 * marks.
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

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends BaseAdapter {

    public Context context;
    public List<String> timeList = new ArrayList<>();
    /**
     * The constructor overwrites this default, so a null argument makes the equals call in getView
     * throw NullPointerException.
     */
    public String selectedTime = "";
    public int selectedPosition = -1;

    public TimeAdapter(Context context, String selectedTime) {
        this.context = context;
        this.selectedTime = selectedTime;
    }

    @Override
    public int getCount() {
        return timeList.size();
    }

    @Override
    public Object getItem(int position) {
        return timeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.time_list_item, null);
            viewHolder = new ViewHolder(convertView);
            // The tag lets the recycling check above find this holder when the row comes back as
            // convertView.
            convertView.setTag(viewHolder);
        }

        // 设置内容
        viewHolder.timeTv.setText(timeList.get(position));
        // The match is exact string equality, so if timeList holds the same string twice, both
        // rows show the mark.
        if (this.selectedTime.equals(this.timeList.get(position))) {
            viewHolder.itemSelectedIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemSelectedIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.item_selected_iv)
        public ImageView itemSelectedIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
