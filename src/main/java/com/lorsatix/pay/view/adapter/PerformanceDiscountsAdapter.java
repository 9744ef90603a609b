/*
 * Shows four rows of the performance-discounts layout, whatever the data. getView inflates each
 * row and binds its holder, but sets no text, so every row shows what the layout itself holds.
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

public class PerformanceDiscountsAdapter extends BaseAdapter {
    public Context context;

    public static class ViewHolder {
        @BindView(R.id.rate_tv)
        public TextView rateTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PerformanceDiscountsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at four; getItem returns null and getItemId returns 0 for every
        // position.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null || view.getTag() == null) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_performance_discounts, null);
            inflate.setTag(new ViewHolder(inflate));
            view = inflate;
        } else {
            // A reused row is returned untouched, since nothing in it varies by position.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
        }
        return view;
    }
}
