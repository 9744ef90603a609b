/*
 * Binds SelectArriveTimeActivity's action bar and list view from its layout without any click
 * handlers, and unbind clears both references again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SelectArriveTimeActivity_ViewBinding implements Unbinder {

    public SelectArriveTimeActivity target;

    /**
     * If either view is missing or has the wrong class, the lookup throws.
     */
    public SelectArriveTimeActivity_ViewBinding(SelectArriveTimeActivity target, View source) {
        this.target = target;

        target.selectArriveTimeActionBar = Utils.findRequiredViewAsType(source, R.id.select_arrive_time_actionBar, "field \'selectArriveTimeActionBar\'", ActionBarView.class);
        target.arriveTimeLv = Utils.findRequiredViewAsType(source, R.id.arrive_time_lv, "field \'arriveTimeLv\'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectArriveTimeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any second unbind call throws IllegalStateException.
        this.target = null;

        target.selectArriveTimeActionBar = null;
        target.arriveTimeLv = null;
    }
}
