/*
 * Wires a PaymentOrderAdapter row holder to its card-name text and its up and down arrow images,
 * and clears all three links on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by name.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class PaymentOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaymentOrderAdapter.ViewHolder target;

    public PaymentOrderAdapter$ViewHolder_ViewBinding(PaymentOrderAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.payName = Utils.findRequiredViewAsType(view, R.id.payName, "field 'payName'", TextView.class);
        // The arrow ids are up and down, which differ from the field names; any missing id throws
        // during binding.
        viewHolder.upBtn = Utils.findRequiredViewAsType(view, R.id.up, "field 'upBtn'", ImageView.class);
        viewHolder.downBtn = Utils.findRequiredViewAsType(view, R.id.down, "field 'downBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        PaymentOrderAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.payName = null;
            viewHolder.upBtn = null;
            viewHolder.downBtn = null;
            return;
        }
        // Reached only on a second unbind, after target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
