/*
 * Connects QuickDredgeBankCardActivity to its layout. It stores the views the activity uses and
 * checks that several other views exist. Clicks on the expiry field and on the next button both go
 * to the activity's onViewClicked, which tells them apart by view id. The two clicked views are
 * also kept here, so unbind can detach their listeners after nulling the activity's fields; unbind
 * may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class QuickDredgeBankCardActivity_ViewBinding implements Unbinder {
  public QuickDredgeBankCardActivity target;

  /**
   * Stored apart from target.timeEt because unbind nulls that field before it removes the
   * listener.
   */
  public View timeEtView;

  public View completeInfoNextView;

  public QuickDredgeBankCardActivity_ViewBinding(final QuickDredgeBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.completeActionBar = Utils.findRequiredViewAsType(source, R.id.complete_actionBar, "field 'completeActionBar'", ActionBarView.class);
    // This and the other unassigned lookups discard their results. Each still throws when its id
    // is absent from the layout or has another view type, so the layout must keep all of them.
    Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankNameTv, "field 'bankNameTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.chooseBankTv, "field 'chooseBankTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.bankCl, "field 'bankCl'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.areaNameTv, "field 'areaNameTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.chooseAreaTv, "field 'chooseAreaTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.areaCl, "field 'areaCl'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.openingBank, "field 'openingBank'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.openingBankNameTv, "field 'openingBankNameTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.chooseOpeningBankTv, "field 'chooseOpeningBankTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.openingBankCl, "field 'openingBankCl'", ConstraintLayout.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.cardTypeTv, "field 'cardTypeTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.cvn2Et = Utils.findRequiredViewAsType(source, R.id.cvn2Et, "field 'cvn2Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timeEt, "field 'timeEt' and method 'onViewClicked'");
    target.timeEt = Utils.castView(view, R.id.timeEt, "field 'timeEt'", EditText.class);
    timeEtView = view;
    // A repeat tap that comes before the debouncing listener re-enables itself is ignored, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.addCreditBankcardLv, "field 'addCreditBankcardLv'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.duotuan_name, "field 'nameTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.certificateValue, "field 'certificateValue'", TextView.class);
    target.certificateId = Utils.findRequiredViewAsType(source, R.id.certificateId, "field 'certificateId'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.addBankcardLv, "field 'addBankcardLv'", LinearLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_info_next, "field 'completeInfoNext' and method 'onViewClicked'");
    target.completeInfoNext = Utils.castView(view, R.id.complete_info_next, "field 'completeInfoNext'", Button.class);
    completeInfoNextView = view;
    // Same routing for next; onViewClicked's switch sends this id to the bind-card apply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickDredgeBankCardActivity target = this.target;
    // Only one unbind is allowed: the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeActionBar = null;
    target.bankNameTv = null;
    target.cardTypeTv = null;
    target.cardNumberTv = null;
    target.cvn2Et = null;
    target.timeEt = null;
    target.nameTv = null;
    target.certificateId = null;
    target.phoneTv = null;
    target.completeInfoNext = null;

    // The listeners are removed so taps after unbind cannot call into the released activity.
    timeEtView.setOnClickListener(null);
    timeEtView = null;
    completeInfoNextView.setOnClickListener(null);
    completeInfoNextView = null;
  }
}
