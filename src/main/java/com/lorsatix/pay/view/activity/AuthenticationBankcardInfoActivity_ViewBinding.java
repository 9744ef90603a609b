/*
 * Connects AuthenticationBankcardInfoActivity's fields to the views in its layout and routes taps
 * on save, the image-code view and the SMS button to onViewClicked. The constructor fills the
 * activity's fields and keeps its own references to the three clickable views. unbind reverses all
 * of this and may run only once, because the first call clears target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.TimeButton;

public class AuthenticationBankcardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  public AuthenticationBankcardInfoActivity target;

  /**
   * Kept so unbind can remove the listener; the save button has no field on the activity.
   */
  public View saveBtnView;

  public View verifyCodeIvView;

  public View verificationBtnView;

  public AuthenticationBankcardInfoActivity_ViewBinding(final AuthenticationBankcardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is absent or of the
    // wrong type, so a layout mismatch surfaces as soon as the screen is created.
    target.authenticationActionBar = Utils.findRequiredViewAsType(source, R.id.authentication_action_bar, "field 'authenticationActionBar'", ActionBarView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    // The cast checks the view's type, but the result is only held locally; only the listener is
    // wired.
    Button saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // A debouncing listener, so rapid repeated taps are not each delivered to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.customNameEt = Utils.findRequiredViewAsType(source, R.id.custom_name_et, "field 'customNameEt'", EditText.class);
    target.identityCardNumberEt = Utils.findRequiredViewAsType(source, R.id.identity_card_number_et, "field 'identityCardNumberEt'", EditText.class);
    target.codeNumberEt = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'codeNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_code_iv, "field 'verifyCodeIv' and method 'onViewClicked'");
    target.verifyCodeIv = Utils.castView(view, R.id.verify_code_iv, "field 'verifyCodeIv'", ImageView.class);
    verifyCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mobileNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", TimeButton.class);
    verificationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verifyNumberEt = Utils.findRequiredViewAsType(source, R.id.verify_number_et, "field 'verifyNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AuthenticationBankcardInfoActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationActionBar = null;
    target.cardTypeTv = null;
    target.cardNumberTv = null;
    target.customNameEt = null;
    target.identityCardNumberEt = null;
    target.codeNumberEt = null;
    target.verifyCodeIv = null;
    target.mobileNumberEt = null;
    target.verificationBtn = null;
    target.verifyNumberEt = null;

    // Listeners are removed because each anonymous listener holds the activity, and the views
    // would otherwise keep it reachable.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    verifyCodeIvView.setOnClickListener(null);
    verifyCodeIvView = null;
    verificationBtnView.setOnClickListener(null);
    verificationBtnView = null;
  }
}
