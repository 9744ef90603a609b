/*
 * Connects a PosTypeAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * pos_type_tv and select_status_iv in the given view and stores them in the holder's fields, and
 * unbind later clears those fields and the stored target.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosTypeAdapter.ViewHolder target;

    public PosTypeAdapter$ViewHolder_ViewBinding(PosTypeAdapter.ViewHolder target,
                                                 View view) {
        this.target = target;
        target.posTypeTv = Utils.findRequiredViewAsType(view, R.id.pos_type_tv, "field 'posTypeTv'", TextView.class);
        target.selectStatusIv = Utils.findRequiredViewAsType(view, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PosTypeAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.posTypeTv = null;
            target.selectStatusIv = null;
        }
    }
}
