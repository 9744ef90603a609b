package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeNewListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosTypeNewListAdapter$ViewHolder target;

    /**
     * The constructor always ends by throwing NullPointerException after looking up model_name_tv.
     */
    public PosTypeNewListAdapter$ViewHolder_ViewBinding(PosTypeNewListAdapter$ViewHolder target, View view) {
        this.target = target;
        TextView modelNameTv = Utils.findRequiredViewAsType(view, R.id.model_name_tv, "field 'modelNameTv'", TextView.class);
        // the holder declares no field to receive the view
        throw null;
    }

    @Override
    public void unbind() {
        // Throws on every call. There is no bound state to clear.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
