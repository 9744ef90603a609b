/*
 * Binds the change-number screen's action bar, two input fields and countdown button into a
 * ModifyMobileNumberActivity. It routes both the verify-code and save buttons to the activity's
 * onViewClicked, which tells them apart by view id. The two clickable views are kept here so that
 * unbind can detach their listeners after clearing the activity's fields. unbind throws if called
 * a second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

public class ModifyMobileNumberActivity_ViewBinding implements Unbinder {
    public ModifyMobileNumberActivity target;

    public View verifyCodeView;
    public View saveMobileView;

    public ModifyMobileNumberActivity_ViewBinding(final ModifyMobileNumberActivity target, View source) {
        this.target = target;

        target.modifyMobileNumberActionBar = Utils.findRequiredViewAsType(source, R.id.modify_mobile_number_action_bar, "field 'modifyMobileNumberActionBar'", ActionBarView.class);
        target.newMobileNumberEt = Utils.findRequiredViewAsType(source, R.id.new_mobile_number_et, "field 'newMobileNumberEt'", EditText.class);
        target.verifyNumberEt = Utils.findRequiredViewAsType(source, R.id.verify_number_et, "field 'verifyNumberEt'", EditText.class);

        // The verify-code button is stored on the activity as a TimeButton, because the activity
        // calls resumeTimer on it after failures.
        View verifyCode = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'verifyCodeBtn' and method 'onViewClicked'");
        target.verifyCodeBtn = Utils.castView(verifyCode, R.id.verify_code_btn, "field 'verifyCodeBtn'", TimeButton.class);
        verifyCodeView = verifyCode;
        // Debounced, so a rapid second tap does not send a second SMS request.
        verifyCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The save button is type-checked as a Button but only kept here for unbind.
        View saveMobile = Utils.findRequiredView(source, R.id.save_mobile_btn, "field 'saveMobileBtn' and method 'onViewClicked'");
        Utils.castView(saveMobile, R.id.save_mobile_btn, "field 'saveMobileBtn'", Button.class);
        saveMobileView = saveMobile;
        saveMobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyMobileNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyMobileNumberActionBar = null;
        target.newMobileNumberEt = null;
        target.verifyNumberEt = null;
        target.verifyCodeBtn = null;

        verifyCodeView.setOnClickListener(null);
        verifyCodeView = null;
        saveMobileView.setOnClickListener(null);
        saveMobileView = null;
    }
}
