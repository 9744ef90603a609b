package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import bind.util.ViewFinder;

import com.lorsatix.pay.R;

public class PosBtDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PosBtDeviceAdapter.ViewHolder target;

    public PosBtDeviceAdapter$ViewHolder_ViewBinding(PosBtDeviceAdapter.ViewHolder viewHolder, View view) {
        // Binds all seven fields the holder declares, in the order of the lookups below.
        this.target = viewHolder;
        viewHolder.rootLayout = ViewFinder.findViewAsType(view, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        viewHolder.itemLayout = ViewFinder.findViewAsType(view, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
        viewHolder.typeTv = ViewFinder.findViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        viewHolder.nameTv = ViewFinder.findViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        viewHolder.selectStatusIv = ViewFinder.findViewAsType(view, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
        viewHolder.middleLine = ViewFinder.findViewAsType(view, R.id.middle_line, "field 'middleLine'", ImageView.class);
        viewHolder.buttonLayout = ViewFinder.findViewAsType(view, R.id.button_layout, "field 'buttonLayout'", ConstraintLayout.class);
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
