/*
 * Binds MobileInfoActivity's action bar and number view, and wires the change-number button. A
 * click either shows the activity's prepared dialog when idCardStatus is 0, or opens
 * ModifyMobileNumberActivity. unbind clears the fields and the button listener and may run only
 * once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileInfoActivity_ViewBinding implements Unbinder {
  public MobileInfoActivity target;

  public View modifyMobileNumberView;

  public MobileInfoActivity_ViewBinding(final MobileInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mobileInfoActionBar = Utils.findRequiredViewAsType(source, R.id.mobileInfoActionBar, "field 'mobileInfoActionBar'", ActionBarView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyMobileNumberBtn, "field 'modifyMobileNumberBtn' and method 'onViewClicked'");
    // Checks that the view is a Button; only the raw view is kept, for unbind.
    Button modifyMobileNumberBtn = Utils.castView(view, R.id.modifyMobileNumberBtn, "field 'modifyMobileNumberBtn'", Button.class);
    modifyMobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 跳转到更换手机号页面
        MobileInfoActivity activity = target;
        // With idCardStatus 0 the dialog from onCreate is shown and navigation stops; any other
        // value goes on.
        if (activity.idCardStatus == 0) {
          activity.dialogBuilder.show();
          return;
        }
        // The Intent that started MobileInfoActivity is reused with a new target class, so its
        // extras go on to ModifyMobileNumberActivity.
        activity.intent.setClass(activity.context, ModifyMobileNumberActivity.class);
        activity.startActivity(activity.intent);
      }
    });
  }

  @Override
  public void unbind() {
    MobileInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileInfoActionBar = null;
    target.mobileNumberTv = null;

    // Removing the listener drops its reference to the activity before the stored view is
    // released.
    modifyMobileNumberView.setOnClickListener(null);
    modifyMobileNumberView = null;
  }
}
