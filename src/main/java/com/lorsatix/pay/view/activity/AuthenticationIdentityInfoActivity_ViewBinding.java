/*
 * Looks up the activity's views in a source view, stores typed references in the activity's
 * fields, and wires six clickable views to the activity's single onViewClicked handler; unbind
 * undoes all of this. The constructor must run before unbind, which reads the stored target and
 * view fields. A second unbind throws, because the first one clears target. Each clickable view is
 * also kept in a view field of this binding, even when the activity has no field for it, so its
 * listener can be removed later.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthenticationIdentityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind treats a null value here as proof that it already
   * ran.
   */
  public AuthenticationIdentityInfoActivity target;

  /**
   * This and the other view fields exist only so unbind can detach the click listener from the
   * same view object.
   */
  public View view2131297057;

  public View view2131297058;

  public View view2131296765;

  public View view2131296766;

  public View view2131298319;

  public View view2131296724;

  public AuthenticationIdentityInfoActivity_ViewBinding(final AuthenticationIdentityInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type, so a layout change shows up at bind time instead of as a later
    // null.
    target.authenticationIdentityInfoActionBar = Utils.findRequiredViewAsType(source, R.id.authentication_identity_info_action_bar, "field 'authenticationIdentityInfoActionBar'", ActionBarView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    // Clickable views are fetched untyped first, because the same object is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.head_card_iv, "field 'headCardIv' and method 'onViewClicked'");
    target.headCardIv = Utils.castView(view, R.id.head_card_iv, "field 'headCardIv'", ImageView.class);
    view2131297057 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap calls onViewClicked once; the activity tells the views apart by the id of
    // v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_card_tv, "field 'headCardTv' and method 'onViewClicked'");
    // The cast result is discarded: the activity has no field for this view, but the cast still
    // checks its type and the view still gets a listener.
    Utils.castView(view, R.id.head_card_tv, "field 'headCardTv'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_card_iv, "field 'countryCardIv' and method 'onViewClicked'");
    target.countryCardIv = Utils.castView(view, R.id.country_card_iv, "field 'countryCardIv'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_card_tv, "field 'countryCardTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.country_card_tv, "field 'countryCardTv'", TextView.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only, so they are bound directly without a listener.
    target.holderNameTv = Utils.findRequiredViewAsType(source, R.id.holder_name_tv, "field 'holderNameTv'", TextView.class);
    target.holderCardNumberTv = Utils.findRequiredViewAsType(source, R.id.holder_card_number_tv, "field 'holderCardNumberTv'", TextView.class);
    target.headCardInfoLayout = Utils.findRequiredViewAsType(source, R.id.head_card_info_layout, "field 'headCardInfoLayout'", ConstraintLayout.class);
    target.validateTimeTv = Utils.findRequiredViewAsType(source, R.id.validate_time_tv, "field 'validateTimeTv'", TextView.class);
    target.countryCardInfoLayout = Utils.findRequiredViewAsType(source, R.id.country_card_info_layout, "field 'countryCardInfoLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_again_btn, "field 'verifyAgainBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.verify_again_btn, "field 'verifyAgainBtn'", Button.class);
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verifyAgainLayout = Utils.findRequiredViewAsType(source, R.id.verify_again_layout, "field 'verifyAgainLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_identity_info_btn, "field 'confirmIdentityInfoBtn' and method 'onViewClicked'");
    target.confirmIdentityInfoBtn = Utils.castView(view, R.id.confirm_identity_info_btn, "field 'confirmIdentityInfoBtn'", Button.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a repeated call hits the exception
    // instead of clearing twice.
    AuthenticationIdentityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationIdentityInfoActionBar = null;
    target.cardTypeTv = null;
    target.cardNumberTv = null;
    target.headCardIv = null;
    target.countryCardIv = null;
    target.holderNameTv = null;
    target.holderCardNumberTv = null;
    target.headCardInfoLayout = null;
    target.validateTimeTv = null;
    target.countryCardInfoLayout = null;
    target.verifyAgainLayout = null;
    target.confirmIdentityInfoBtn = null;

    // Each listener is removed before the view is dropped, because the anonymous listeners
    // reference the activity and would otherwise stay on the views.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
