/*
 * Looks up the title and limit-message text views of a NewLimitAdapter row and stores them in its
 * holder; ButterKnife.bind in the holder's constructor reaches this class by name. unbind releases
 * the holder and its two views, and a second call throws IllegalStateException.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class NewLimitAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewLimitAdapter.ViewHolder target;

    public NewLimitAdapter$ViewHolder_ViewBinding(NewLimitAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws if the id is missing from the row layout.
        viewHolder.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        viewHolder.limitMessageTv = Utils.findRequiredViewAsType(view, R.id.limit_message_tv, "field 'limitMessageTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewLimitAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.titleTv = null;
            viewHolder.limitMessageTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
