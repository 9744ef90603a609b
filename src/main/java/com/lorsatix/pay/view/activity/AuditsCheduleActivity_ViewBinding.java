/*
 * Binds AuditsCheduleActivity's views from source and sends clicks on three views to its
 * onViewClicked, and unbind reverses both steps. Several views are looked up only into local
 * variables, so the lookup still fails fast if the layout lacks them, but the activity never
 * receives them. The three clickable views are held in fields so that unbind can remove their
 * listeners. unbind runs once; a repeat call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditsCheduleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public AuditsCheduleActivity target;

  public View auditOpenLlView;
  public View auditCloseLlView;
  public View auditCloseView;

  public AuditsCheduleActivity_ViewBinding(AuditsCheduleActivity target, View source) {
    this.target = target;

    target.auditCheduleActionBar = Utils.findRequiredViewAsType(source, R.id.audit_chedule_action_bar, "field 'auditCheduleActionBar'", ActionBarView.class);
    // textView3, processLinear, idcardLl and bankcardLl are required lookups kept only in locals:
    // a missing id or wrong type still throws here.
    TextView textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.processList = Utils.findRequiredViewAsType(source, R.id.process_list, "field 'processList'", ListView.class);
    LinearLayout processLinear = Utils.findRequiredViewAsType(source, R.id.process_linear, "field 'processLinear'", LinearLayout.class);
    View view;
    // audit_open_ll becomes both target.auditOpenLl and a click source, stored in auditOpenLlView
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.audit_open_ll, "field 'auditOpenLl' and method 'onViewClicked'");
    target.auditOpenLl = Utils.castView(view, R.id.audit_open_ll, "field 'auditOpenLl'", LinearLayout.class);
    auditOpenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankCardNameTv = Utils.findRequiredViewAsType(source, R.id.bank_card_name_tv, "field 'bankCardNameTv'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audit_close_ll, "field 'auditCloseLl' and method 'onViewClicked'");
    target.auditCloseLl = Utils.castView(view, R.id.audit_close_ll, "field 'auditCloseLl'", LinearLayout.class);
    auditCloseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // audit_close is cast to LinearLayout only as a type check; the activity sees it only through
    // the id that reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.audit_close, "field 'auditClose' and method 'onViewClicked'");
    LinearLayout auditClose = Utils.castView(view, R.id.audit_close, "field 'auditClose'", LinearLayout.class);
    auditCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.auditTypeTv = Utils.findRequiredViewAsType(source, R.id.audit_type_tv, "field 'auditTypeTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.idcardIv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcardIv'", ImageView.class);
    LinearLayout idcardLl = Utils.findRequiredViewAsType(source, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
    target.bankcardIv = Utils.findRequiredViewAsType(source, R.id.bankcard_iv, "field 'bankcardIv'", ImageView.class);
    LinearLayout bankcardLl = Utils.findRequiredViewAsType(source, R.id.bankcard_ll, "field 'bankcardLl'", LinearLayout.class);
    target.photoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuditsCheduleActivity target = this.target;
    // Guard against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned on the activity in the constructor are cleared; the local lookups
    // left nothing to release.
    target.auditCheduleActionBar = null;
    target.processList = null;
    target.auditOpenLl = null;
    target.bankCardNameTv = null;
    target.cardNumberTv = null;
    target.nameTv = null;
    target.idcardTv = null;
    target.numberTv = null;
    target.auditCloseLl = null;
    target.auditTypeTv = null;
    target.smartRefreshLayout = null;
    target.idcardIv = null;
    target.bankcardIv = null;
    target.photoLl = null;

    // Each listener captures target, so it is removed before the View reference is dropped to keep
    // the views from holding the activity.
    auditOpenLlView.setOnClickListener(null);
    auditOpenLlView = null;
    auditCloseLlView.setOnClickListener(null);
    auditCloseLlView = null;
    auditCloseView.setOnClickListener(null);
    auditCloseView = null;
  }
}
