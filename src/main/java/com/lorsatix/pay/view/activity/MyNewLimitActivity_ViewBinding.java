/*
 * Binds MyNewLimitActivity's views by id and clears them on unbind, in ButterKnife's Unbinder
 * form. The constructor must run before the activity reads these fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class MyNewLimitActivity_ViewBinding implements Unbinder {
    public MyNewLimitActivity target;

    public MyNewLimitActivity_ViewBinding(MyNewLimitActivity target, View source) {
        this.target = target;

        target.newLimitActionBar = Utils.findRequiredViewAsType(source, R.id.newLimitActionBar, "field 'newLimitActionBar'", ActionBarView.class);
        target.dayAllMoenyTv = Utils.findRequiredViewAsType(source, R.id.dayAllMoeny_tv, "field 'dayAllMoenyTv'", TextView.class);
        // Both message TextViews are only checked to exist with the right type; the results are
        // not kept.
        Utils.findRequiredViewAsType(source, R.id.dayAllMoeny_message_tv, "field 'dayAllMoenyMessageTv'", TextView.class);
        target.daySurplusMoenyTv = Utils.findRequiredViewAsType(source, R.id.daySurplusMoeny_tv, "field 'daySurplusMoenyTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.daySurplusMoeny_message_tv, "field 'daySurplusMoenyMessageTv'", TextView.class);
        target.newLimitLv = Utils.findRequiredViewAsType(source, R.id.new_limit_lv, "field 'newLimitLv'", ListView.class);
        target.myLimitLl = Utils.findRequiredViewAsType(source, R.id.my_limit_ll, "field 'myLimitLl'", LinearLayout.class);
        // The fully qualified R is the same class as the imported one.
        target.image = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyNewLimitActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the six fields assigned in the constructor are cleared.
        target.newLimitActionBar = null;
        target.dayAllMoenyTv = null;
        target.daySurplusMoenyTv = null;
        target.newLimitLv = null;
        target.myLimitLl = null;
        target.image = null;
    }
}
