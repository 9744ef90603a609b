/*
 * Binds six views of SelectBaifuPosBtDeviceActivity from its layout: an action bar, two device
 * lists with their surrounding layouts, and a confirm button. It attaches no listeners. unbind
 * clears the same six fields and throws if it is called again after target has been cleared.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SelectBaifuPosBtDeviceActivity_ViewBinding implements Unbinder {

    public SelectBaifuPosBtDeviceActivity target;

    public SelectBaifuPosBtDeviceActivity_ViewBinding(SelectBaifuPosBtDeviceActivity target,
                                                      View source) {
        this.target = target;

        // The action bar field is looked up under the generic actionBar id, not an id named after
        // the field.
        target.posTypeActionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field \'posTypeActionBar\'", ActionBarView.class);
        target.aroundDeviceLv = Utils.findRequiredViewAsType(source, R.id.aroundDeviceLv, "field \'aroundDeviceLv\'", ListView.class);
        // Plain lookup, so any clicks on confirmBtn have to be wired elsewhere in the activity.
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field \'confirmBtn\'", Button.class);
        target.connectedDeviceLayout = Utils.findRequiredViewAsType(source, R.id.connectedDeviceLayout, "field \'connectedDeviceLayout\'", LinearLayout.class);
        target.connectedDeviceLv = Utils.findRequiredViewAsType(source, R.id.connectedDeviceLv, "field \'connectedDeviceLv\'", ListView.class);
        target.aroundDeviceLayout = Utils.findRequiredViewAsType(source, R.id.aroundDeviceLayout, "field \'aroundDeviceLayout\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectBaifuPosBtDeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated call fails at the check above instead of
        // clearing the fields a second time.
        this.target = null;

        target.posTypeActionBar = null;
        target.aroundDeviceLv = null;
        target.confirmBtn = null;
        target.connectedDeviceLayout = null;
        target.connectedDeviceLv = null;
        target.aroundDeviceLayout = null;
    }
}
