/*
 * Lists service types, one row per entry in types, and shows a check image on every row whose type
 * equals selectedType. getView reuses a recycled row through the ViewHolder in its tag, or
 * inflates a fresh row. It then writes the type name and sets the image's visibility for that
 * position.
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
import com.lorsatix.pay.view.javabean.GetServiceType;

import java.util.ArrayList;
import java.util.List;

public class BusinessCategoryAdapter extends BaseAdapter {

    public Context context;
    public List<GetServiceType.RowsBean> types = new ArrayList<>();
    /**
     * Set from the constructor argument and compared with equals in getView, so a null passed in
     * makes getView throw.
     */
    public String selectedType = "";

    public BusinessCategoryAdapter(Context context, String type) {
        this.context = context;
        selectedType = type;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a tag is treated like no view at all, and a new row is inflated
        // instead.
        if (convertView == null || convertView.getTag() == null) {
            // With a null root, the layout attributes on the XML root of item_business_pay are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business_pay, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetServiceType.RowsBean rowsBean = types.get(position);

        viewHolder.typeNameTv.setText(rowsBean.getType());

        // The match is exact and case-sensitive. Several rows with the same type would all show
        // the check image.
        if (selectedType.equals(rowsBean.getType())) {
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
