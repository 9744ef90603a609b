/*
 * Binds the action bar and list of QuickPayAisleActivity from the source view, throwing
 * IllegalStateException if either id is missing or has the wrong type. unbind nulls both fields
 * and throws if it is called again after the first clearing.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class QuickPayAisleActivity_ViewBinding implements Unbinder {
    public QuickPayAisleActivity target;

    public QuickPayAisleActivity_ViewBinding(QuickPayAisleActivity target, View source) {
        this.target = target;

        target.quickPayBar = Utils.findRequiredViewAsType(source, R.id.quick_pay_bar, "field 'quickPayBar'", ActionBarView.class);
        target.quickPayAisleLv = Utils.findRequiredViewAsType(source, R.id.quick_pay_aisle_lv, "field 'quickPayAisleLv'", ListView.class);
    }

    @Override
    public void unbind() {
        QuickPayAisleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quickPayBar = null;
        target.quickPayAisleLv = null;
    }
}
