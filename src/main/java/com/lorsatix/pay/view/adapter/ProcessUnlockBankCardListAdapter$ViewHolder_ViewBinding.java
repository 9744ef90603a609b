/*
 * ButterKnife binding for the unlock-progress row holder. The constructor looks up the row's image
 * and two text views by id and stores them in the holder's fields. unbind() clears those fields
 * once; a second call throws. The LinearLayout lookup only checks that the view exists, since its
 * result is not stored.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class ProcessUnlockBankCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProcessUnlockBankCardListAdapter.ViewHolder target;

    public ProcessUnlockBankCardListAdapter$ViewHolder_ViewBinding(ProcessUnlockBankCardListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted field name is used only in that error message.
        target.processStatus = Utils.findRequiredViewAsType(source, R.id.show, "field 'processStatus'", ImageView.class);
        target.processStatusTv = Utils.findRequiredViewAsType(source, R.id.show2, "field 'processStatusTv'", TextView.class);
        target.processStatusTime = Utils.findRequiredViewAsType(source, R.id.show3, "field 'processStatusTime'", TextView.class);
        // looked up only to require that the view exists; the result is not kept
        Utils.findRequiredViewAsType(source, R.id.show1, "field 'processMiddleLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProcessUnlockBankCardListAdapter.ViewHolder target = this.target;
        // The target is set to null before the fields are cleared, so a repeated unbind() fails
        // here instead of clearing a holder that is already detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.processStatus = null;
        target.processStatusTv = null;
        target.processStatusTime = null;
    }
}
