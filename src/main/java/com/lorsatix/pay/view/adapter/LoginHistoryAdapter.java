/*
 * Lists past login entries by mobile number in a popup row layout, capped at three rows. The
 * constructor's list becomes the data, getCount limits how much of it is shown, and getView fills
 * one TextView per row from the entry at that position.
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
import com.lorsatix.pay.view.javabean.GetUserInfo;

import java.util.ArrayList;
import java.util.List;

//***********************************LoginHistoryAdapter*****************************************//
public class LoginHistoryAdapter extends BaseAdapter {
    public Context context;
    public List<GetUserInfo.DataBean> dataList = new ArrayList<>();

    public LoginHistoryAdapter(Context context, List<GetUserInfo.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // At most three rows are shown: a list of 2 gives 2, while lists of 4 or 5 give 3, since
        // only sizes under 4 pass through unchanged.
        return (dataList.size() < 4) ? dataList.size() : 3;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A recycled row is reused only when it carries a holder as its tag; otherwise a new row
        // is inflated and bound.
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.pop_window_history_item_view, null);
            viewHolder = new ViewHolder(view);
        }

        GetUserInfo.DataBean dataBean = dataList.get(position);

        final String mobile = dataBean.getMobile();
        viewHolder.historyMobileTv.setText(mobile);

        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.history_mobile_tv)
        public TextView historyMobileTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
//***********************************End LoginHistoryAdapter*************************************//
