/*
 * Fills AcountManageActivity's view fields by looking up each ID in the given root view and
 * casting it, and clears those fields again on unbind. ButterKnife's findRequiredViewAsType throws
 * when a view is missing or has the wrong type, so the layout must contain every ID listed. The
 * constructor must run after the layout is inflated.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class AcountManageActivity_ViewBinding implements Unbinder {
    public AcountManageActivity target;

    public AcountManageActivity_ViewBinding(AcountManageActivity target, View source) {
        this.target = target;

        target.acountActionBar = Utils.findRequiredViewAsType(source, R.id.acount_action_bar, "field 'acountActionBar'", ActionBarView.class);
        target.wechatInfoLayout = Utils.findRequiredViewAsType(source, R.id.wechat_info_layout, "field 'wechatInfoLayout'", ConstraintLayout.class);
        target.qqInfoLayout = Utils.findRequiredViewAsType(source, R.id.qq_info_layout, "field 'qqInfoLayout'", ConstraintLayout.class);
        target.acountSwitchLayout = Utils.findRequiredViewAsType(source, R.id.acount_switch_layout, "field 'acountSwitchLayout'", ConstraintLayout.class);
        target.identityInfoLayout = Utils.findRequiredViewAsType(source, R.id.identity_info_layout, "field 'identityInfoLayout'", ConstraintLayout.class);
        target.certifiedStatusTv = Utils.findRequiredViewAsType(source, R.id.certifiedStatus_tv, "field 'certifiedStatusTv'", TextView.class);
        // This view and commercial_jump_iv are looked up into locals and discarded, yet the lookup
        // still requires both to exist in the layout.
        TextView identityCommercialTv = Utils.findRequiredViewAsType(source, R.id.identity_commercial_tv, "field 'identityCommercialTv'", TextView.class);
        target.commercialStatusTv = Utils.findRequiredViewAsType(source, R.id.commercialStatus_tv, "field 'commercialStatusTv'", TextView.class);
        ImageView commercialJumpIv = Utils.findRequiredViewAsType(source, R.id.commercial_jump_iv, "field 'commercialJumpIv'", ImageView.class);
        target.identityCommercialLayout = Utils.findRequiredViewAsType(source, R.id.identity_commercial_layout, "field 'identityCommercialLayout'", ConstraintLayout.class);
        target.wechatBindStatus = Utils.findRequiredViewAsType(source, R.id.wechat_bindStatus, "field 'wechatBindStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        AcountManageActivity target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer holds the activity even
        // while its views are being released.
        this.target = null;

        target.acountActionBar = null;
        target.wechatInfoLayout = null;
        target.qqInfoLayout = null;
        target.acountSwitchLayout = null;
        target.identityInfoLayout = null;
        target.certifiedStatusTv = null;
        target.commercialStatusTv = null;
        target.identityCommercialLayout = null;
        target.wechatBindStatus = null;
    }
}
