/*
 * Binds the dialog row holder's title text view from item_title and nulls it on unbind. The target
 * reference is dropped first, so unbinding twice throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class DialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DialogListAdapter.ViewHolder target;

    public DialogListAdapter$ViewHolder_ViewBinding(DialogListAdapter.ViewHolder target,View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the field, so any further unbind hits the guard above.
        this.target = null;

        target.itemTitle = null;
    }
}
