/*
 * Binds the action bar, the fingerprint button and the notice text into
 * FingerPrintSettingActivity's fields, throwing if any required view is missing or of another
 * type. It installs no click listeners because the activity registers itself on the button in
 * onCreate. unbind only clears the three fields and works once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class FingerPrintSettingActivity_ViewBinding implements Unbinder {
  public FingerPrintSettingActivity target;

  public FingerPrintSettingActivity_ViewBinding(FingerPrintSettingActivity target, View source) {
    this.target = target;

    target.fingerPrintActionBar = Utils.findRequiredViewAsType(source, R.id.fingerprint_actionbar, "field 'fingerPrintActionBar'", ActionBarView.class);
    target.fingerBtn = Utils.findRequiredViewAsType(source, R.id.start_fingerprint, "field 'fingerBtn'", Button.class);
    target.nofityTv = Utils.findRequiredViewAsType(source, R.id.notify, "field 'nofityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerPrintSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a second unbind call throws above instead of running again.
    this.target = null;

    target.fingerPrintActionBar = null;
    target.fingerBtn = null;
    target.nofityTv = null;
  }
}
