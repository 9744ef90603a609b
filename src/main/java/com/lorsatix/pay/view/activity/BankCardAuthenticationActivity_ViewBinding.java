/*
 * Wires the bank card authentication screen's views into its activity, using the view tree passed
 * as source. The constructor looks up each view by id and stores six of them in the activity's
 * fields. It gives six clickable views a debounced listener that calls the activity's
 * onViewClicked with the clicked view, so that one method must tell them apart by id. Each
 * clickable view is also kept here so that unbind can detach its listener and clear the activity's
 * fields, which may happen only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankCardAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  public BankCardAuthenticationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the five fields below
   * serve the same purpose for the other clickable views.
   */
  public View view2131296614;

  public View view2131296543;

  public View view2131296539;

  public View view2131296546;

  public View view2131297342;

  public View view2131296708;

  public BankCardAuthenticationActivity_ViewBinding(final BankCardAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in the error message.
    target.bankCardInfoActionBar = Utils.findRequiredViewAsType(source, R.id.bankcardinfo_action_bar, "field 'bankCardInfoActionBar'", ActionBarView.class);
    target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.bankcard_authentication_cardnumber_et, "field 'cardNumberEt'", BankCardEditText.class);
    // The lookup is split into a find and a cast so the raw view can also take a listener; the
    // image view is cast to check its type but is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.camera_bankcard, "field 'cameraBankcard' and method 'onViewClicked'");
    AppCompatImageView cameraBankcard = Utils.castView(view, R.id.camera_bankcard, "field 'cameraBankcard'", AppCompatImageView.class);
    view2131296614 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while another click
    // through such a listener is still being handled, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_name_tv1, "field 'bankNameTv' and method 'onViewClicked'");
    target.bankNameTv = Utils.castView(view, R.id.bank_name_tv1, "field 'bankNameTv'", TextView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_info_tv, "field 'bankInfoTv' and method 'onViewClicked'");
    target.bankInfoTv = Utils.castView(view, R.id.bank_info_tv, "field 'bankInfoTv'", TextView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_type_tv, "field 'bankTypeTv' and method 'onViewClicked'");
    target.bankTypeTv = Utils.castView(view, R.id.bank_type_tv, "field 'bankTypeTv'", TextView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.magcard_type_name_tv, "field 'magcardTypeNameTv' and method 'onViewClicked'");
    target.magcardTypeNameTv = Utils.castView(view, R.id.magcard_type_name_tv, "field 'magcardTypeNameTv'", TextView.class);
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both layouts are only required to exist with this type; neither is stored on the activity,
    // so a layout without them fails at bind time.
    LinearLayout debitCardInfoLinear = Utils.findRequiredViewAsType(source, R.id.debit_card_info_linear, "field 'debitCardInfoLinear'", LinearLayout.class);
    LinearLayout typeNumberLayout = Utils.findRequiredViewAsType(source, R.id.type_number_layout, "field 'typeNumberLayout'", LinearLayout.class);
    // Like the camera image, the commit button is looked up and cast only to enforce its presence
    // and type and to carry a listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    Button commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAuthenticationActivity target = this.target;
    // Setting target to null before the fields are cleared makes a second call throw here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardInfoActionBar = null;
    target.cardNumberEt = null;
    target.bankNameTv = null;
    target.bankInfoTv = null;
    target.bankTypeTv = null;
    target.magcardTypeNameTv = null;

    // Removing each listener leaves the views with no listener that calls into the activity.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
