/*
 * Connects ResetLoginPwdVerifyBankInfoActivity's fields to views inside a source view and sends
 * commit button clicks to the activity's onViewClicked. Every lookup is required, so the
 * constructor must run on a view that already holds all the listed ids. unbind undoes this work
 * once, clearing the fields and the click listener.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class ResetLoginPwdVerifyBankInfoActivity_ViewBinding implements Unbinder {
  public ResetLoginPwdVerifyBankInfoActivity target;

  /**
   * Kept apart from the activity's button field so that unbind can still remove the listener after
   * that field has been set to null.
   */
  public View commitBankInfoView;

  public ResetLoginPwdVerifyBankInfoActivity_ViewBinding(final ResetLoginPwdVerifyBankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.resetLoginPwdVerifyBankInfoActionBar = Utils.findRequiredViewAsType(source, R.id.reset_loginpwd_verify_bankinfo_action_bar, "field 'resetLoginPwdVerifyBankInfoActionBar'", ActionBarView.class);
    target.oldMobileNumberTv = Utils.findRequiredViewAsType(source, R.id.old_mobile_number_tv, "field 'oldMobileNumberTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idCardNumberEt = Utils.findRequiredViewAsType(source, R.id.id_card_number_et, "field 'idCardNumberEt'", EditText.class);
    target.bankCardNumberEt = Utils.findRequiredViewAsType(source, R.id.bank_card_number_et, "field 'bankCardNumberEt'", EditText.class);
    target.mobileNumberEt = Utils.findRequiredViewAsType(source, R.id.mobile_number_et, "field 'mobileNumberEt'", EditText.class);
    // One lookup serves both the field and the click handler, and its message names both so that a
    // missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.commit_bankinfo_btn, "field 'commitBankInfoBtn' and method 'onViewClicked'");
    target.commitBankInfoBtn = Utils.castView(view, R.id.commit_bankinfo_btn, "field 'commitBankInfoBtn'", Button.class);
    commitBankInfoView = view;
    // ButterKnife's debouncing listener drops any further click until the main thread has run the
    // step that re-enables it, so a quick double tap commits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetLoginPwdVerifyBankInfoActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetLoginPwdVerifyBankInfoActionBar = null;
    target.oldMobileNumberTv = null;
    target.nameEt = null;
    target.idCardNumberEt = null;
    target.bankCardNumberEt = null;
    target.mobileNumberEt = null;
    target.commitBankInfoBtn = null;

    commitBankInfoView.setOnClickListener(null);
    commitBankInfoView = null;
  }
}
