/*
 * Binding class for the empty signature holder. It keeps the target and looks up the signature
 * title view under the given root, requiring that id to exist in the layout.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class ElectronicSignatureAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ElectronicSignatureAdapter$ViewHolder target;

    public ElectronicSignatureAdapter$ViewHolder_ViewBinding(ElectronicSignatureAdapter$ViewHolder target, View source) {
        this.target = target;

        TextView electronicSignatureTitleTv = Utils.findRequiredViewAsType(source, R.id.electronicSignatureTitleTv, "field 'electronicSignatureTitleTv'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
