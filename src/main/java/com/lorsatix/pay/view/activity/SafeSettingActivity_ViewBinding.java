/*
 * ButterKnife binding for SafeSettingActivity. The constructor looks up each view by id in source
 * and stores it in the matching activity field, and throws if a required view is missing or of the
 * wrong type. unbind clears those fields and can run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind checks it and throws.
   */
  public SafeSettingActivity target;

  /**
   * Runs from ButterKnife.bind in the activity's onCreate, which must come before any use of these
   * fields.
   */
  public SafeSettingActivity_ViewBinding(SafeSettingActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the lookup fails.
    target.settingActionBar = Utils.findRequiredViewAsType(source, R.id.setting_actionBar, "field 'settingActionBar'", ActionBarView.class);
    target.fingerPrintLayout = Utils.findRequiredViewAsType(source, R.id.fingerPrint_layout, "field 'fingerPrintLayout'", ConstraintLayout.class);
    ConstraintLayout gesturePwdLayout = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_layout, "field 'gesturePwdLayout'", ConstraintLayout.class);
    TextView fingerPrintTv = Utils.findRequiredViewAsType(source, R.id.fingerPrint_tv, "field 'fingerPrintTv'", TextView.class);
    TextView fingerProtocolTv = Utils.findRequiredViewAsType(source, R.id.fingerProtocol_tv, "field 'fingerProtocolTv'", TextView.class);
    target.fingerPrintStatusSwitch = Utils.findRequiredViewAsType(source, R.id.fingerPrint_statusSwitch, "field 'fingerPrintStatusSwitch'", Switch.class);
    target.gesturePwdStatusSwitch = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_statusSwitch, "field 'gesturePwdStatusSwitch'", Switch.class);
    target.gesturePwdLine = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_line, "field 'gesturePwdLine'", ImageView.class);
    target.gestureTrackLayout = Utils.findRequiredViewAsType(source, R.id.gesture_track_layout, "field 'gestureTrackLayout'", ConstraintLayout.class);
    target.gestureTrackStatusBtn = Utils.findRequiredViewAsType(source, R.id.gestureTrack_statusBtn, "field 'gestureTrackStatusBtn'", Switch.class);
    target.gestureTrackLine = Utils.findRequiredViewAsType(source, R.id.gesture_track_line, "field 'gestureTrackLine'", ImageView.class);
    target.modifyGesturePwdLayout = Utils.findRequiredViewAsType(source, R.id.modify_gesture_pwd_layout, "field 'modifyGesturePwdLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Drops the activity's view references, so any use of these fields after unbind would find
    // null.
    target.settingActionBar = null;
    target.fingerPrintLayout = null;
    target.fingerPrintStatusSwitch = null;
    target.gesturePwdStatusSwitch = null;
    target.gesturePwdLine = null;
    target.gestureTrackLayout = null;
    target.gestureTrackStatusBtn = null;
    target.gestureTrackLine = null;
    target.modifyGesturePwdLayout = null;
  }
}
