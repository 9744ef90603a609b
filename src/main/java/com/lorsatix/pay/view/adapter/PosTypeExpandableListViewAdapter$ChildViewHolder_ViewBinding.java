/*
 * Connects a PosTypeExpandableListViewAdapter.ChildViewHolder to one child row. It finds
 * bluetooth_iv, model_name_tv and item_status_iv in the given view and stores them in the holder,
 * and unbind clears all three fields and the target.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeExpandableListViewAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public PosTypeExpandableListViewAdapter.ChildViewHolder target;

    public PosTypeExpandableListViewAdapter$ChildViewHolder_ViewBinding(PosTypeExpandableListViewAdapter.ChildViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type; the quoted field name only feeds that message.
        target.bluetoothIv = Utils.findRequiredViewAsType(view, R.id.bluetooth_iv, "field 'bluetoothIv'", ImageView.class);
        target.modelNameTv = Utils.findRequiredViewAsType(view, R.id.model_name_tv, "field 'modelNameTv'", TextView.class);
        target.itemStatusIv = Utils.findRequiredViewAsType(view, R.id.item_status_iv, "field 'itemStatusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PosTypeExpandableListViewAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bluetoothIv = null;
            target.modelNameTv = null;
            target.itemStatusIv = null;
        }
    }
}
