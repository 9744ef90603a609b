/*
 * Binds IdentityInfoActivity's five view fields to their layout ids; each lookup throws if its
 * view is missing or has the wrong type. No click listeners are set, so unbind only nulls those
 * fields. A second unbind throws IllegalStateException because target is cleared first.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;

public class IdentityInfoActivity_ViewBinding implements Unbinder {
    public IdentityInfoActivity target;

    public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target, View source) {
        this.target = target;

        target.identityInfoActionBar = Utils.findRequiredViewAsType(source, R.id.identity_info_action_bar, "field 'identityInfoActionBar'", ActionBarView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.verifyStatusIv = Utils.findRequiredViewAsType(source, R.id.verify_status_iv, "field 'verifyStatusIv'", ImageView.class);
        target.identityCardNumberTv = Utils.findRequiredViewAsType(source, R.id.identity_card_number_tv, "field 'identityCardNumberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        IdentityInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.identityInfoActionBar = null;
        target.userImage = null;
        target.userName = null;
        target.verifyStatusIv = null;
        target.identityCardNumberTv = null;
    }
}
