/*
 * ButterKnife binding for SettingsActivity. The constructor looks up each required view in the
 * source layout, casts it and stores it in the activity's matching field. unbind nulls those
 * fields again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.settingActionBar = Utils.findRequiredViewAsType(source, R.id.settingActionBar, "field 'settingActionBar'", ActionBarView.class);
        target.acountManageLayout = Utils.findRequiredViewAsType(source, R.id.acountManageLayout, "field 'acountManageLayout'", ConstraintLayout.class);
        target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", ConstraintLayout.class);
        target.qrcodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcodeLayout, "field 'qrcodeLayout'", ConstraintLayout.class);
        target.safeSettingLayout = Utils.findRequiredViewAsType(source, R.id.safeSettingLayout, "field 'safeSettingLayout'", ConstraintLayout.class);
        target.paySettingLayout = Utils.findRequiredViewAsType(source, R.id.paySettingLayout, "field 'paySettingLayout'", ConstraintLayout.class);
        target.pwdSettingLayout = Utils.findRequiredViewAsType(source, R.id.pwdSettingLayout, "field 'pwdSettingLayout'", ConstraintLayout.class);
        ConstraintLayout serviceNumberLayout = Utils.findRequiredViewAsType(source, R.id.serviceNumberLayout, "field 'serviceNumberLayout'", ConstraintLayout.class);
        target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.aboutLayout, "field 'aboutLayout'", ConstraintLayout.class);
        target.loginOutBtn = Utils.findRequiredViewAsType(source, R.id.loginOutBtn, "field 'loginOutBtn'", TextView.class);
        target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobileNumberTv, "field 'mobileNumberTv'", TextView.class);
        target.serviceNumberBtn = Utils.findRequiredViewAsType(source, R.id.serviceNumberBtn, "field 'serviceNumberBtn'", Button.class);
        target.updateIv = Utils.findRequiredViewAsType(source, R.id.updateIv, "field 'updateIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails fast instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so this binding holds no reference to the
        // activity afterwards.
        this.target = null;

        target.settingActionBar = null;
        target.acountManageLayout = null;
        target.mobileLayout = null;
        target.qrcodeLayout = null;
        target.safeSettingLayout = null;
        target.paySettingLayout = null;
        target.pwdSettingLayout = null;
        target.aboutLayout = null;
        target.loginOutBtn = null;
        target.mobileNumberTv = null;
        target.serviceNumberBtn = null;
        target.updateIv = null;
    }
}
