/*
 * Binds the seven InviteAwordActivity view fields from a layout root and clears them again, in the
 * ButterKnife generated-binder style.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;

import butterknife.internal.Utils;

public class InviteAwordActivity_ViewBinding implements Unbinder {
    public InviteAwordActivity target;

    /**
     * Every lookup is required, so a layout missing any of these ids makes construction throw.
     */
    public InviteAwordActivity_ViewBinding(InviteAwordActivity target, View source) {
        this.target = target;

        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "", ImageView.class);
        target.inviteActionBar = Utils.findRequiredViewAsType(source, R.id.inviteActionBar, "field 'inviteActionBar'", ActionBarView.class);
        target.leftBtnIv = Utils.findRequiredViewAsType(source, R.id.leftBtnIv, "field 'leftBtnIv'", ImageView.class);
        target.rightBtnIv = Utils.findRequiredViewAsType(source, R.id.rightBtnIv, "field 'rightBtnIv'", ImageView.class);
        target.headImageIv = Utils.findRequiredViewAsType(source, R.id.headImageIv, "field 'headImageIv'", RoundImageView.class);
        target.inviteTitleTv = Utils.findRequiredViewAsType(source, R.id.inviteTitleTv, "field 'inviteTitleTv'", TextView.class);
        target.inviteTipsTv = Utils.findRequiredViewAsType(source, R.id.inviteTipsTv, "field 'inviteTipsTv'", TextView.class);
        // Kept only as a local, so this view isn't reachable from the activity; the lookup only
        // checks that the layout contains it.
        ConstraintLayout qrcodeRootLayout = Utils.findRequiredViewAsType(source, R.id.qrcodeRootLayout, "field 'qrcodeRootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        InviteAwordActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears each of the seven fields set in the constructor.
        target.bgIv = null;
        target.inviteActionBar = null;
        target.leftBtnIv = null;
        target.rightBtnIv = null;
        target.headImageIv = null;
        target.inviteTitleTv = null;
        target.inviteTipsTv = null;
    }
}
