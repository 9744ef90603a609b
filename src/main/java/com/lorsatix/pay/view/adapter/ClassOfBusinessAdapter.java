/*
 * Shows exactly four rows of the class_of_business_item layout, whatever data exists elsewhere.
 * getView only inflates or reuses a row and its ViewHolder; it writes nothing into classTv. Each
 * row therefore shows what the layout itself contains. getItem and getItemId return null and 0 for
 * every position.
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

public class ClassOfBusinessAdapter extends BaseAdapter {
    public Context context;

    public ClassOfBusinessAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is reused only when it carries the ViewHolder tag. Otherwise a new one is
        // inflated.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // With a null root, the layout attributes declared on the item's root view are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.class_of_business_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // The row count is fixed at 4, so positions 0 through 3 are the only ones ever requested.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        @BindView(R.id.classTv)
        public TextView classTv;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
