/*
 * Connects GestureSettingAndCheckingActivity's eleven view fields to the inflated layout. Clicks
 * on the fingerprint area, the forget-pattern button and the switch-account button are routed to
 * the activity's onViewClicked. Each lookup throws if the id is missing or the view has another
 * type. The three clickable views are also kept in this object, so unbind can take their listeners
 * off after nulling the eleven fields; a second unbind throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.gesturelibrary.PatternIndicatorView;
import com.lorsatix.gesturelibrary.PatternLockerView;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class GestureSettingAndCheckingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and so used as the already-unbound flag.
   */
  public GestureSettingAndCheckingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  public View fingerPrintView;

  public View forgetGestureView;

  public View switchAccountView;

  public GestureSettingAndCheckingActivity_ViewBinding(final GestureSettingAndCheckingActivity target,
                                                       View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup can both be cast into a field and be given a
    // listener.
    View view;
    target.gestureSettingActionBar = Utils.findRequiredViewAsType(source, R.id.gesture_setting_action_bar, "field 'gestureSettingActionBar'", ActionBarView.class);
    target.patternIndicatorView = Utils.findRequiredViewAsType(source, R.id.patternIndicatorView, "field 'patternIndicatorView'", PatternIndicatorView.class);
    target.gesturePatternLayout = Utils.findRequiredViewAsType(source, R.id.gesture_pattern_layout, "field 'gesturePatternLayout'", LinearLayout.class);
    target.photoFrameLayout = Utils.findRequiredViewAsType(source, R.id.photo_frame_layout, "field 'photoFrameLayout'", FrameLayout.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.textView_msg, "field 'textMsg'", TextView.class);
    target.accountInfoTv = Utils.findRequiredViewAsType(source, R.id.accountInfo, "field 'accountInfoTv'", TextView.class);
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.patternLockView, "field 'patternLockView'", PatternLockerView.class);
    // findRequiredView is used without a type, so the same view serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.finger_print_layout, "field 'fingerPrintLayout' and method 'onViewClicked'");
    target.fingerPrintLayout = Utils.castView(view, R.id.finger_print_layout, "field 'fingerPrintLayout'", LinearLayout.class);
    fingerPrintView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; each listener
    // holds the final target, which is why unbind must clear them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'userPhotoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.forget_gesture_btn, "field 'forgetGestureBtn' and method 'onViewClicked'");
    target.forgetGestureBtn = Utils.castView(view, R.id.forget_gesture_btn, "field 'forgetGestureBtn'", Button.class);
    forgetGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_account_btn, "field 'switchAccountBtn' and method 'onViewClicked'");
    // The cast only checks the type; the activity has no field for this button, so only its click
    // is wired.
    Utils.castView(view, R.id.switch_account_btn, "field 'switchAccountBtn'", Button.class);
    switchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GestureSettingAndCheckingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gestureSettingActionBar = null;
    target.patternIndicatorView = null;
    target.gesturePatternLayout = null;
    target.photoFrameLayout = null;
    target.textMsg = null;
    target.accountInfoTv = null;
    target.patternLockView = null;
    target.fingerPrintLayout = null;
    target.userPhotoIv = null;
    target.forgetGestureBtn = null;
    target.bottomBtnLayout = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    forgetGestureView.setOnClickListener(null);
    forgetGestureView = null;
    switchAccountView.setOnClickListener(null);
    switchAccountView = null;
  }
}
