/*
 * Connects the two views of one receipt-type list row to its holder and clears them again. The
 * constructor finds both views in the row by id and expected type. unbind may run only once for
 * each binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PayMentActivity$ScanTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PayMentActivity.ScanTypeAdapter.ViewHolder target;

    /**
     * Both lookups fail with an error naming the field when the id is missing from the row or the
     * view has another type, so the holder never starts with a null view.
     */
    public PayMentActivity$ScanTypeAdapter$ViewHolder_ViewBinding(PayMentActivity.ScanTypeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.posTypeTv = Utils.findRequiredViewAsType(source, R.id.pos_type_tv, "field 'posTypeTv'", TextView.class);
        target.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayMentActivity.ScanTypeAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the views, so a second unbind call reaches the check above
        // and throws instead of clearing again.
        this.target = null;
        target.posTypeTv = null;
        target.selectStatusIv = null;
    }
}
