/*
 * Binds a PosBtDeviceAdapter row holder to the seven views of a device row: the root and item
 * containers, the type and name texts, the selection tick, the middle-line image and a button
 * area. ButterKnife.bind in the holder's constructor finds this class by name. unbind nulls all
 * seven fields once, and a repeat call throws IllegalStateException.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosBtDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null marks the binding as already cleared.
     */
    public PosBtDeviceAdapter.ViewHolder target;

    public PosBtDeviceAdapter$ViewHolder_ViewBinding(PosBtDeviceAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        viewHolder.itemLayout = Utils.findRequiredViewAsType(view, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
        viewHolder.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        viewHolder.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        viewHolder.selectStatusIv = Utils.findRequiredViewAsType(view, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
        // middle_line is typed as an ImageView; binding fails with an exception if the layout has
        // a view of another type there.
        viewHolder.middleLine = Utils.findRequiredViewAsType(view, R.id.middle_line, "field 'middleLine'", ImageView.class);
        viewHolder.buttonLayout = Utils.findRequiredViewAsType(view, R.id.button_layout, "field 'buttonLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PosBtDeviceAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.rootLayout = null;
            viewHolder.itemLayout = null;
            viewHolder.typeTv = null;
            viewHolder.nameTv = null;
            viewHolder.selectStatusIv = null;
            viewHolder.middleLine = null;
            viewHolder.buttonLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
