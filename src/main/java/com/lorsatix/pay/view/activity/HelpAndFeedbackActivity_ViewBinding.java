/*
 * Binds help_action_bar into HelpAndFeedbackActivity and requires feedback_empty to exist; that
 * second view is only checked and never stored, so unbind clears just the action bar field.
 * Bindings may be released once, and a second unbind throws IllegalStateException.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    public HelpAndFeedbackActivity target;

    public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
        this.target = target;

        target.helpActionBar = Utils.findRequiredViewAsType(source, R.id.help_action_bar, "field 'helpActionBar'", ActionBarView.class);
        ConstraintLayout feedbackEmpty;
        feedbackEmpty = Utils.findRequiredViewAsType(source, R.id.feedback_empty, "field 'feedbackEmpty'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HelpAndFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpActionBar = null;
    }
}
