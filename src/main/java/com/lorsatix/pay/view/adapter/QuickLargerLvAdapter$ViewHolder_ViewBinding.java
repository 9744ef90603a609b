/*
 * ButterKnife binding for the payment-detail row holder. The constructor finds the amount, name,
 * time and status text views and the image by id and stores them in the holder. unbind() nulls all
 * five fields and throws if it has already run.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class QuickLargerLvAdapter$ViewHolder_ViewBinding implements Unbinder {
    public QuickLargerLvAdapter.ViewHolder target;

    public QuickLargerLvAdapter$ViewHolder_ViewBinding(QuickLargerLvAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the requested type. The quoted
        // field name appears only in that exception's message.
        target.finishMoneyTv = Utils.findRequiredViewAsType(source, R.id.finish_money_tv, "field 'finishMoneyTv'", TextView.class);
        target.finishNameTv = Utils.findRequiredViewAsType(source, R.id.finish_name_tv, "field 'finishNameTv'", TextView.class);
        target.quickLargerIv = Utils.findRequiredViewAsType(source, R.id.quickLargerIv, "field 'quickLargerIv'", ImageView.class);
        target.finishTime = Utils.findRequiredViewAsType(source, R.id.finish_time, "field 'finishTime'", TextView.class);
        target.finisStatusTv = Utils.findRequiredViewAsType(source, R.id.finis_status_tv, "field 'finisStatusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        QuickLargerLvAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields so that a second unbind() is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishMoneyTv = null;
        target.finishNameTv = null;
        target.quickLargerIv = null;
        target.finishTime = null;
        target.finisStatusTv = null;
    }
}
