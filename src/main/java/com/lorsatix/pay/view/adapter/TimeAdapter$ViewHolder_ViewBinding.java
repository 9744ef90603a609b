/*
 * Binds a TimeAdapter.ViewHolder and is found by ButterKnife.bind from the holder's constructor.
 * It looks up the time text and the selected-mark image in a row view and stores them on the
 * holder; unbind nulls both and refuses a second call.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class TimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TimeAdapter.ViewHolder target;

    public TimeAdapter$ViewHolder_ViewBinding(TimeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.itemSelectedIv = Utils.findRequiredViewAsType(source, R.id.item_selected_iv,
                "field 'itemSelectedIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        TimeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.itemSelectedIv = null;
    }
}
