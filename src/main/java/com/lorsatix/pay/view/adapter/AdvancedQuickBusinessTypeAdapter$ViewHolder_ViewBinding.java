/*
 * Defines a binding for AdvancedQuickBusinessTypeAdapter.ViewHolder that looks up one text view.
 * Its constructor always ends by throwing, and unbind always throws.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class AdvancedQuickBusinessTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AdvancedQuickBusinessTypeAdapter.ViewHolder target;

    public AdvancedQuickBusinessTypeAdapter$ViewHolder_ViewBinding(AdvancedQuickBusinessTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // The holder has no field to receive this view, so binding never completes
        Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        // Throwing null raises a NullPointerException in whoever called the constructor.
        throw null;
    }

    @Override
    public void unbind() {
        // No state is checked here, so this throws on every call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
