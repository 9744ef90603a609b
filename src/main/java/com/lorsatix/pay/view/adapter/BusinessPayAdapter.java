/*
 * Lists payment channels, one row per entry in channels, using the same row layout as the business
 * category list. getView reuses a recycled row through the ViewHolder in its tag, or inflates a
 * fresh row. It writes the channel's Chinese name and shows the check image only when that name
 * equals selectedName. channels starts empty and is only read here.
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
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;

import java.util.ArrayList;
import java.util.List;

public class BusinessPayAdapter extends BaseAdapter {

    public Context context;
    public List<GetZDBusChannelList.RowsBean> channels = new ArrayList<>();
    /**
     * Compared by equals on the adapter's own value, so a null passed to the constructor makes
     * getView throw.
     */
    public String selectedName = "";

    public BusinessPayAdapter(Context context, String szs) {
        this.context = context;
        this.selectedName = szs;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row without a ViewHolder tag is replaced by a newly inflated one.
        if (convertView == null || convertView.getTag() == null) {
            // With a null root, the layout attributes declared on the root of item_business_pay
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business_pay, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetZDBusChannelList.RowsBean rowsBean = channels.get(position);
        // The same name is used for both the label and the selection test below.
        String chineseName = rowsBean.getChineseName();

        viewHolder.typeNameTv.setText(chineseName);

        // A null chineseName compares unequal, so that row shows no check mark. Equal names on
        // several rows mark all of them.
        if (selectedName.equals(chineseName)) {
            viewHolder.itemSelectedIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemSelectedIv.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.typeNameTv)
        public TextView typeNameTv;
        @BindView(R.id.itemSelectedIv)
        public ImageView itemSelectedIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
