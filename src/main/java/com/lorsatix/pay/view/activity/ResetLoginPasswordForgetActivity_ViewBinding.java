package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

/**
 * Binds the layout of ResetLoginPasswordForgetActivity. Three views are assigned to plain fields.
 * Three clickable views are wired to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners after clearing the target's fields. A second unbind throws IllegalStateException.
 */
public class ResetLoginPasswordForgetActivity_ViewBinding implements Unbinder {
    public ResetLoginPasswordForgetActivity target;
    /**
     * Held only so unbind can remove the click listener. The same view is also assigned to
     * target.resendBtn.
     */
    public View resendView;

    public View verifyBankInfoView;

    public View nextStepView;

    public ResetLoginPasswordForgetActivity_ViewBinding(final ResetLoginPasswordForgetActivity target, View source) {
        this.target = target;

        target.resetLoginPwdForgetActionBar = Utils.findRequiredViewAsType(source, R.id.reset_login_pwd_forget_action_bar, "field \'resetLoginPwdForgetActionBar\'",
                ActionBarView.class);
        target.acountNumberTv = Utils.findRequiredViewAsType(source, R.id.acount_number_tv, "field \'acountNumberTv\'",
                TextView.class);
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field \'verifyCodeEt\'",
                EditText.class);
        View view;
        // The message names both the field and the method, because a missing id here breaks both
        // the field binding and the click wiring.
        view = Utils.findRequiredView(source, R.id.resend_btn, "field \'resendBtn\' and method \'onViewClicked\'");
        target.resendBtn = Utils.castView(view, R.id.resend_btn, "field \'resendBtn\'",
                TimeButton.class);
        resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The bank-info button has no field on the activity. castView only checks its type, and
        // the result is kept in verifyBankInfoView alone.
        view = Utils.findRequiredView(source, R.id.verify_bank_info_btn, "field \'verifyBankInfoBtn\' and method \'onViewClicked\'");
        view = Utils.castView(view, R.id.verify_bank_info_btn, "field \'verifyBankInfoBtn\'", Button.class);
        verifyBankInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // nextStepBtn is both bound and clickable. The activity's TextWatcher toggles its enabled
        // state, and that decides whether this listener can fire.
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn' and method 'onViewClicked'");
        target.nextStepBtn = Utils.castView(view, R.id.next_step_btn,
                "field 'nextStepBtn'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ResetLoginPasswordForgetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.resetLoginPwdForgetActionBar = null;
        target.acountNumberTv = null;
        target.verifyCodeEt = null;
        target.resendBtn = null;
        target.nextStepBtn = null;

        // Relies on the three view fields assigned in the constructor. The listeners are detached
        // after the target's fields are nulled, and the views are then released.
        resendView.setOnClickListener(null);
        resendView = null;
        verifyBankInfoView.setOnClickListener(null);
        verifyBankInfoView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
