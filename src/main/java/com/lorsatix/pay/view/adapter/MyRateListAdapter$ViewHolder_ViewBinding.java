/*
 * Fills the text-view fields of a MyRateListAdapter row holder from its row view, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name and
 * builds it, and unbind may then be called once.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class MyRateListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MyRateListAdapter.ViewHolder target;

    public MyRateListAdapter$ViewHolder_ViewBinding(MyRateListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.channelName = Utils.findRequiredViewAsType(view, R.id.channel_name, "field 'channelName'", TextView.class);
        // The arrive_time lookup still throws if the layout lacks that view, although nothing
        // keeps the result.
        Utils.findRequiredViewAsType(view, R.id.arrive_time, "field 'arriveTime'", TextView.class);
        viewHolder.rateTv = Utils.findRequiredViewAsType(view, R.id.rate_tv, "field 'rateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyRateListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.channelName = null;
            viewHolder.rateTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
