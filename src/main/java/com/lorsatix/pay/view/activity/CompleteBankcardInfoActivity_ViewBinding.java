/*
 * Binds the bank card completion activity's views into its fields and attaches debounced click
 * listeners to five views: choose area, choose opening bank, choose bank, the next button and the
 * time field. All five listeners call the activity's onViewClicked with the tapped view. Those
 * five views are also kept in this binder's own fields, so unbind can detach the listeners after
 * clearing the activity's fields. Plain lookups only require the view to exist with the given
 * type.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteBankcardInfoActivity_ViewBinding implements Unbinder {
  public CompleteBankcardInfoActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set on them.
   */
  public View chooseAreaView;

  public View chooseOpeningBankView;

  public View chooseBankView;

  public View completeInfoNextView;

  public View timeView;

  public CompleteBankcardInfoActivity_ViewBinding(final CompleteBankcardInfoActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: it is found once, cast into the target
    // field, kept and given a listener.
    View view;
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    // These local lookups make the layout contain each view with the stated type, even though none
    // is stored on the target.
    TextView areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'chooseAreaTv' and method 'onViewClicked'");
    target.chooseAreaTv = Utils.castView(view, R.id.choose_area_tv, "field 'chooseAreaTv'", TextView.class);
    chooseAreaView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // posted task re-enables them, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener holds the final target, which is why unbind removes it from the
        // view.
        target.onViewClicked(v);
      }
    });
    target.areaCl = Utils.findRequiredViewAsType(source, R.id.area_cl, "field 'areaCl'", ConstraintLayout.class);
    TextView bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankCl = Utils.findRequiredViewAsType(source, R.id.bank_cl, "field 'bankCl'", ConstraintLayout.class);
    TextView openingBank = Utils.findRequiredViewAsType(source, R.id.opening_bank, "field 'openingBank'", TextView.class);
    TextView openingBankNameTv = Utils.findRequiredViewAsType(source, R.id.opening_bank_name_tv, "field 'openingBankNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_opening_bank_tv, "field 'chooseOpeningBankTv' and method 'onViewClicked'");
    target.chooseOpeningBankTv = Utils.castView(view, R.id.choose_opening_bank_tv, "field 'chooseOpeningBankTv'", TextView.class);
    chooseOpeningBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.openingBankCl = Utils.findRequiredViewAsType(source, R.id.opening_bank_cl, "field 'openingBankCl'", ConstraintLayout.class);
    target.completeActionBar = Utils.findRequiredViewAsType(source, R.id.complete_action_bar, "field 'completeActionBar'", ActionBarView.class);
    TextView bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_bank_tv, "field 'chooseBankTv' and method 'onViewClicked'");
    target.chooseBankTv = Utils.castView(view, R.id.choose_bank_tv, "field 'chooseBankTv'", TextView.class);
    chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    TextView certificateValue = Utils.findRequiredViewAsType(source, R.id.certificate_value, "field 'certificateValue'", TextView.class);
    target.certificateId = Utils.findRequiredViewAsType(source, R.id.certificate_id, "field 'certificateId'", TextView.class);
    target.phoneNoEt = Utils.findRequiredViewAsType(source, R.id.phone_no_et, "field 'phoneNoEt'", EditText.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_info_next, "field 'completeInfoNext' and method 'onViewClicked'");
    target.completeInfoNext = Utils.castView(view, R.id.complete_info_next, "field 'completeInfoNext'", Button.class);
    completeInfoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addBankcardLv = Utils.findRequiredViewAsType(source, R.id.add_bankcard_lv, "field 'addBankcardLv'", LinearLayout.class);
    target.cvn2Et = Utils.findRequiredViewAsType(source, R.id.cvn2_et, "field 'cvn2Et'", EditText.class);
    // The time field is an EditText, yet its taps are routed to onViewClicked the same way as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.time_et, "field 'timeEt' and method 'onViewClicked'");
    target.timeEt = Utils.castView(view, R.id.time_et, "field 'timeEt'", EditText.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    LinearLayout addCreditBankcardLv = Utils.findRequiredViewAsType(source, R.id.add_credit_bankcard_lv, "field 'addCreditBankcardLv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteBankcardInfoActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind.
    target.area = null;
    target.chooseAreaTv = null;
    target.areaCl = null;
    target.bankCl = null;
    target.chooseOpeningBankTv = null;
    target.openingBankCl = null;
    target.completeActionBar = null;
    target.chooseBankTv = null;
    target.cardTypeTv = null;
    target.cardNumberTv = null;
    target.nameTv = null;
    target.certificateId = null;
    target.phoneNoEt = null;
    target.protocolTv = null;
    target.completeInfoNext = null;
    target.addBankcardLv = null;
    target.cvn2Et = null;
    target.timeEt = null;

    // Each listener is removed before the reference is dropped, so the view no longer keeps the
    // listener and, through it, the activity.
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    chooseOpeningBankView.setOnClickListener(null);
    chooseOpeningBankView = null;
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    completeInfoNextView.setOnClickListener(null);
    completeInfoNextView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
