package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosTypeNewAdapter$ViewHolder target;

    /**
     * The constructor always ends by throwing NullPointerException after looking up
     * producer_name_tv.
     */
    public PosTypeNewAdapter$ViewHolder_ViewBinding(PosTypeNewAdapter$ViewHolder target,
                                                    View view) {
        this.target = target;
        TextView producerNameTv = Utils.findRequiredViewAsType(view, R.id.producer_name_tv,
                "field 'producerNameTv'", TextView.class);
        // the holder declares no field to receive the view
        throw null;
    }

    @Override
    public void unbind() {
        // Throws on every call. There is no bound state to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
