/*
 * Shows a fixed count of two rate rows inflated from item_ruler_rate, with no backing data. Each
 * row is recycled through a tagged ViewHolder and returned exactly as inflated, so the row content
 * comes only from the layout.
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

public class DiscountsRateAdapter extends BaseAdapter {

    public Context context;

    public DiscountsRateAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        // Always two rows, whatever data exists elsewhere.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // There is no item object; callers of getItem receive null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0, so ids cannot tell the rows apart.
        return 0;
    }

    @Override
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ruler_rate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Nothing is written to rateTv, so every row shows the layout's own content.
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.rateTv)
        public TextView rateTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
