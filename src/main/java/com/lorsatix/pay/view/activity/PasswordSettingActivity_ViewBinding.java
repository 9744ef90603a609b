/*
 * Binds PasswordSettingActivity's four annotated fields to views in the layout under source, and
 * clears them again in unbind. Each lookup throws if its id is missing or the view has the wrong
 * type; unbind throws if called twice.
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

public class PasswordSettingActivity_ViewBinding implements Unbinder {
    public PasswordSettingActivity target;

    public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target, View source) {
        this.target = target;

        target.passwordActionBar = Utils.findRequiredViewAsType(source, R.id.password_action_bar, "field 'passwordActionBar'", ActionBarView.class);
        target.resetPayPwdLayout = Utils.findRequiredViewAsType(source, R.id.reset_pay_pwd_layout, "field 'resetPayPwdLayout'", ConstraintLayout.class);
        target.payPwdTv = Utils.findRequiredViewAsType(source, R.id.pay_pwd_tv, "field 'payPwdTv'", TextView.class);
        // pay_pwd_line is checked for presence and type but not stored on the activity.
        Utils.findRequiredViewAsType(source, R.id.pay_pwd_line, "field 'payPwdLine'", ImageView.class);
        target.resetLoginPwdLayout = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_layout, "field 'resetLoginPwdLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PasswordSettingActivity target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.passwordActionBar = null;
        target.resetPayPwdLayout = null;
        target.payPwdTv = null;
        target.resetLoginPwdLayout = null;
    }
}
