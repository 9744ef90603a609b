/*
 * Connects AuthenticationFaceInfoActivity's fields to its layout and sends taps on the life photo,
 * the hand-held photo and the commit button to its onViewClicked. Views are looked up in the
 * constructor and released by unbind, which can run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class AuthenticationFaceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes any later unbind throw.
   */
  public AuthenticationFaceInfoActivity target;

  /**
   * These three view references exist so unbind can detach their listeners.
   */
  public View lifePhotoView;

  public View handHoldPhotoIvView;

  public View commitBtnView;

  public AuthenticationFaceInfoActivity_ViewBinding(final AuthenticationFaceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when a view id is missing or of the wrong
    // type.
    target.authenticationFaceInfoActionBar = Utils.findRequiredViewAsType(source, R.id.authentication_face_info_action_bar, "field 'authenticationFaceInfoActionBar'", ActionBarView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.life_photo, "field 'lifePhoto' and method 'onViewClicked'");
    target.lifePhoto = Utils.castView(view, R.id.life_photo, "field 'lifePhoto'", ImageView.class);
    lifePhotoView = view;
    // Debounced like the other two listeners, so quick repeated taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_hold_photo_iv, "field 'handHoldPhotoIv' and method 'onViewClicked'");
    target.handHoldPhotoIv = Utils.castView(view, R.id.hand_hold_photo_iv, "field 'handHoldPhotoIv'", ImageView.class);
    handHoldPhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.failTipsTv = Utils.findRequiredViewAsType(source, R.id.fail_tips_tv, "field 'failTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationFaceInfoActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationFaceInfoActionBar = null;
    target.cardTypeTv = null;
    target.cardNumberTv = null;
    target.lifePhoto = null;
    target.handHoldPhotoIv = null;
    target.failTipsTv = null;
    target.commitBtn = null;

    // Detaching the listeners drops the activity reference each one holds.
    lifePhotoView.setOnClickListener(null);
    lifePhotoView = null;
    handHoldPhotoIvView.setOnClickListener(null);
    handHoldPhotoIvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
