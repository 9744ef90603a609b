/*
 * Wires GesturePwdActivity's seven view fields to views in the inflated layout, and clears them
 * again. The constructor looks up each id and casts the view to the field's type, and unbind nulls
 * the same seven fields. unbind may run only once, because a second call finds target already
 * cleared and throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class GesturePwdActivity_ViewBinding implements Unbinder {
  public GesturePwdActivity target;

  /**
   * ButterKnife.bind(this) builds this object with the activity and its window's root view as
   * source.
   */
  public GesturePwdActivity_ViewBinding(GesturePwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.gesturePwdActionBar = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_action_bar, "field 'gesturePwdActionBar'", ActionBarView.class);
    target.gestureStatusBtn = Utils.findRequiredViewAsType(source, R.id.gesture_status_btn, "field 'gestureStatusBtn'", Switch.class);
    target.gesturePwdLine = Utils.findRequiredViewAsType(source, R.id.gesture_pwd_line, "field 'gesturePwdLine'", ImageView.class);
    target.gestureTrackStatusBtn = Utils.findRequiredViewAsType(source, R.id.gesture_track_status_btn, "field 'gestureTrackStatusBtn'", Switch.class);
    target.gestureTrackLayout = Utils.findRequiredViewAsType(source, R.id.gesture_track_layout, "field 'gestureTrackLayout'", ConstraintLayout.class);
    target.gestureTrackLine = Utils.findRequiredViewAsType(source, R.id.gesture_track_line, "field 'gestureTrackLine'", ImageView.class);
    target.modifyGesturePwdLayout = Utils.findRequiredViewAsType(source, R.id.modify_gesture_pwd_layout, "field 'modifyGesturePwdLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GesturePwdActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gesturePwdActionBar = null;
    target.gestureStatusBtn = null;
    target.gesturePwdLine = null;
    target.gestureTrackStatusBtn = null;
    target.gestureTrackLayout = null;
    target.gestureTrackLine = null;
    target.modifyGesturePwdLayout = null;
  }
}
