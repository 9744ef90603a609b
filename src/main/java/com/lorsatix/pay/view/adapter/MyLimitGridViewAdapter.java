/*
 * Shows one channel name per grid cell and highlights the cell whose position equals
 * selectedPosition. Cells are reused through a holder stored as the view tag. The caller fills
 * dataList, writes selectedPosition and refreshes the grid. Every bind sets both text and colour,
 * so moving the selection only needs a redraw.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetProductZdBusChannelList;

import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class MyLimitGridViewAdapter extends BaseAdapter {

    public List<GetProductZdBusChannelList.RowsBean> dataList = new ArrayList<>();
    public Context context;
    /**
     * -1 matches no position, since positions start at 0, so no cell is highlighted until the
     * caller sets one.
     */
    public int selectedPosition = -1;

    public MyLimitGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        MyLimitGridViewAdapter.ViewHolder holder;
        // A view without a holder tag is inflated fresh and given one; otherwise the tagged holder
        // is reused.
        if ((convertView == null) || (convertView.getTag() == null)) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_my_limit_grid, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (MyLimitGridViewAdapter.ViewHolder) rootView.getTag();
        }

        GetProductZdBusChannelList.RowsBean row = dataList.get(position);
        holder.gridViewTv.setText(row.getBusChannelName());

        // Both branches set a colour so a reused cell loses an old highlight. With
        // selectedPosition 2, cell 2 gets the highlight colour and cells 0, 1 and 3 are black.
        if (selectedPosition == position) {
            // The highlight comes from a colour resource, applied through
            // LogMessages.setTextColorRes.
            LogMessages.setTextColorRes(context, R.color.home_bottom_bar_text_andColor, holder.gridViewTv);
        } else {
            holder.gridViewTv.setTextColor(Color.BLACK);
        }

        return rootView;
    }

    public static class ViewHolder {
        @BindView(R.id.grid_view_tv)
        public TextView gridViewTv;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
