/*
 * Lists business types, showing each row's business name and marking the row whose name equals the
 * selection passed to the constructor. Rows use BusinessPayAdapter's ViewHolder, which is stored
 * in the row's tag so that recycled rows skip inflation. The owner fills the public items list.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetJFTBusinessList;

import java.util.ArrayList;
import java.util.List;

public class AdvancedQuickBusinessTypeAdapter extends BaseAdapter {
    public Context context;
    public List<GetJFTBusinessList.RowsBean> items = new ArrayList<>();
    /**
     * A null or empty name means no selection; getView then leaves the mark's visibility as the
     * row already has it.
     */
    public String selectedName = "";

    public AdvancedQuickBusinessTypeAdapter(Context context, String selectedName) {
        this.context = context;
        this.selectedName = selectedName;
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
        BusinessPayAdapter.ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (BusinessPayAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business_type, null);
            holder = new BusinessPayAdapter.ViewHolder(convertView);
            // Storing the holder in the tag lets the check above reuse it when this view comes
            // back as convertView.
            convertView.setTag(holder);
        }
        GetJFTBusinessList.RowsBean rowsBean = items.get(position);
        // 经营类型名
        String businessName = rowsBean.getBusinessName();
        holder.typeNameTv.setText(businessName);
        // When a name is selected, every row sets the mark to VISIBLE or GONE, so a recycled row
        // never keeps the mark of the entry it showed before. Example: with selectedName "A", the
        // row named "A" gets VISIBLE and every other row gets GONE.
        if (!TextUtils.isEmpty(selectedName)) {
            if (selectedName.equals(businessName)) {
                holder.itemSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.itemSelectedIv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
    }
}
