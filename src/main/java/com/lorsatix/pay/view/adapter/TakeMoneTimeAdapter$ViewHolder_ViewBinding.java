/*
 * Binds the two views of a TakeMoneTimeAdapter.ViewHolder. ButterKnife.bind in the holder's
 * constructor loads this class by the holder's binary name plus _ViewBinding. The constructor
 * fills the name text and check image from the row view, and findRequiredViewAsType throws if
 * either id is missing or has the wrong type.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class TakeMoneTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TakeMoneTimeAdapter.ViewHolder target;

    public TakeMoneTimeAdapter$ViewHolder_ViewBinding(TakeMoneTimeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.nameIv = Utils.findRequiredViewAsType(source, R.id.name_iv, "field 'nameIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        TakeMoneTimeAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.nameIv = null;
    }
}
