/*
 * Binds the views of MyDeviceInfoActivity's layout to its fields, and clears them again, in
 * ButterKnife's Unbinder form. The constructor finds each view by id under the source view. unbind
 * nulls the assigned fields so the activity stops referring to those views.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class MyDeviceInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity: set by the constructor and nulled by unbind, which uses the null to
     * reject a second call.
     */
    public MyDeviceInfoActivity target;

    public MyDeviceInfoActivity_ViewBinding(MyDeviceInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent under
        // source or the view has another type, so every id listed here must exist in the layout
        // with that type.
        target.posTitleTv = Utils.findRequiredViewAsType(source, R.id.pos_title_tv, "field 'posTitleTv'", TextView.class);
        target.posContentTv = Utils.findRequiredViewAsType(source, R.id.pos_content_tv, "field 'posContentTv'", TextView.class);
        // The result is not stored: iv1 and the other unassigned lookups are only checked to be
        // present with the right type.
        Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.key_title_tv, "field 'keyTitleTv'", TextView.class);
        target.keyContentTv = Utils.findRequiredViewAsType(source, R.id.key_content_tv, "field 'keyContentTv'", TextView.class);
        target.keyStatusTv = Utils.findRequiredViewAsType(source, R.id.key_status_tv, "field 'keyStatusTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.device_title_tv, "field 'deviceTitleTv'", TextView.class);
        target.deviceContentTv = Utils.findRequiredViewAsType(source, R.id.device_content_tv, "field 'deviceContentTv'", TextView.class);
        target.posCl = Utils.findRequiredViewAsType(source, R.id.pos_cl, "field 'posCl'", ConstraintLayout.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.deviceInfoActionBar = Utils.findRequiredViewAsType(source, R.id.device_info_action_bar, "field 'deviceInfoActionBar'", ActionBarView.class);
        target.connectedTv = Utils.findRequiredViewAsType(source, R.id.connected_tv, "field 'connectedTv'", TextView.class);
        target.deviceLv = Utils.findRequiredViewAsType(source, R.id.device_lv, "field 'deviceLv'", ListView.class);
        target.addPosBtn = Utils.findRequiredViewAsType(source, R.id.add_pos_btn, "field 'addPosBtn'", Button.class);
        target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connect_btn, "field 'connectBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // reaches the activity.
        MyDeviceInfoActivity target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields the constructor assigned are cleared; views looked up without assignment
        // were never stored on the activity.
        target.posTitleTv = null;
        target.posContentTv = null;
        target.keyContentTv = null;
        target.keyStatusTv = null;
        target.deviceContentTv = null;
        target.posCl = null;
        target.iv3 = null;
        target.tv1 = null;
        target.deviceInfoActionBar = null;
        target.connectedTv = null;
        target.deviceLv = null;
        target.addPosBtn = null;
        target.connectBtn = null;
    }
}
