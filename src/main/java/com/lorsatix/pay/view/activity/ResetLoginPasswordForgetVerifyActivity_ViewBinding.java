package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Binds the four view fields of ResetLoginPasswordForgetVerifyActivity from the source view, using
 * required lookups that fail at bind time on a missing or mistyped id. No click listeners are set
 * here, because the activity registers its own click handler on nextStepBtn. unbind nulls the
 * fields and the target, and a second call throws IllegalStateException.
 */
public class ResetLoginPasswordForgetVerifyActivity_ViewBinding implements Unbinder {
    public ResetLoginPasswordForgetVerifyActivity target;

    public ResetLoginPasswordForgetVerifyActivity_ViewBinding(ResetLoginPasswordForgetVerifyActivity target, View source) {
        this.target = target;

        target.resetLoginPwdForgetVerifyActionBar = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_forget_verify_action_bar, "field \'resetLoginPwdForgetVerifyActionBar\'",
                ActionBarView.class);
        target.verifyIdentityTv = Utils.findRequiredViewAsType(source, R.id.verify_identity_tv, "field \'verifyIdentityTv\'",
                TextView.class);
        target.cardIdEt = Utils.findRequiredViewAsType(source, R.id.card_id_et, "field \'cardIdEt\'",
                EditText.class);
        target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.next_step_btn, "field \'nextStepBtn\'",
                Button.class);
    }

    @Override
    public void unbind() {
        ResetLoginPasswordForgetVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields makes any later unbind fail fast rather than run
        // twice.
        this.target = null;

        target.resetLoginPwdForgetVerifyActionBar = null;
        target.verifyIdentityTv = null;
        target.cardIdEt = null;
        target.nextStepBtn = null;
    }
}
