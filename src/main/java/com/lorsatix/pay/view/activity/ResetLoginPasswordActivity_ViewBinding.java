package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Fills the four view fields of ResetLoginPasswordActivity from the source view, using
 * ButterKnife's required lookups, which fail at bind time if an id is missing or has the wrong
 * type. unbind nulls those fields and drops the target. A second unbind throws
 * IllegalStateException, so it may run only once per binding.
 */
public class ResetLoginPasswordActivity_ViewBinding implements Unbinder {
    public ResetLoginPasswordActivity target;

    public ResetLoginPasswordActivity_ViewBinding(ResetLoginPasswordActivity target, View source) {
        this.target = target;

        target.resetLoginPwdActionBar = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_action_bar, "field \'resetLoginPwdActionBar\'",
                ActionBarView.class);
        target.acountTv = Utils.findRequiredViewAsType(source, R.id.acount_tv, "field \'acountTv\'",
                TextView.class);
        target.forgetBtn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field \'forgetBtn\'",
                Button.class);
        target.rememberBtn = Utils.findRequiredViewAsType(source, R.id.remember_btn, "field \'rememberBtn\'",
                Button.class);
    }

    @Override
    public void unbind() {
        ResetLoginPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind hit the exception above
        // instead of nulling fields twice.
        this.target = null;

        target.resetLoginPwdActionBar = null;
        target.acountTv = null;
        target.forgetBtn = null;
        target.rememberBtn = null;
    }
}
