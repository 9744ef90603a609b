/*
 * Connects a PayPOSDeviceAdatper row holder to the type-name text and the selection tick image in
 * its row view, and drops those links on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by name; unbind works once, and a repeat call throws IllegalStateException.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PayPOSDeviceAdatper$ViewHolder_ViewBinding implements Unbinder {
    public PayPOSDeviceAdatper.ViewHolder target;

    public PayPOSDeviceAdatper$ViewHolder_ViewBinding(PayPOSDeviceAdatper.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.typeNameTv = Utils.findRequiredViewAsType(view, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        viewHolder.itemSelectedIv = Utils.findRequiredViewAsType(view, R.id.item_selected_iv, "field 'itemSelectedIv'", ImageView.class);
        // The constraintLayout2 lookup only checks that this container exists in the layout; a
        // missing id throws and the row cannot bind.
        Utils.findRequiredViewAsType(view, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PayPOSDeviceAdatper.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.typeNameTv = null;
            viewHolder.itemSelectedIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
