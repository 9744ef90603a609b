/*
 * Binds the action bar, message text and three buttons of UpdataAgentSuccessActivity, and sends
 * every button click to its onViewClicked through debouncing listeners. The clickable views are
 * kept so unbind can detach their listeners after clearing the activity's fields. A second unbind
 * throws IllegalStateException.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class UpdataAgentSuccessActivity_ViewBinding implements Unbinder {
  public UpdataAgentSuccessActivity target;

  public View welcomeBtnView;

  public View continueBtnView;

  public View downloadBtnView;

  public UpdataAgentSuccessActivity_ViewBinding(final UpdataAgentSuccessActivity target, View source) {
    this.target = target;

    target.agentSuccessActionBar = Utils.findRequiredViewAsType(source, R.id.agent_success_action_bar, "field 'agentSuccessActionBar'", ActionBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.welcome_btn, "field 'welcomeBtn' and method 'onViewClicked'");
    // The welcome button exists only as a local: the activity gets clicks from it but no field for
    // it.
    Button welcomeBtn = Utils.castView(view, R.id.welcome_btn, "field 'welcomeBtn'", Button.class);
    welcomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updataAgentMsg = Utils.findRequiredViewAsType(source, R.id.updata_agt_msg, "field 'updataAgentMsg'", TextView.class);
    // The id continue_up is bound to the field named continueBtn, so the id and the field name
    // differ.
    view = Utils.findRequiredView(source, R.id.continue_up, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continue_up, "field 'continueBtn'", Button.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'downloadBtn' and method 'onViewClicked'");
    target.downloadBtn = Utils.castView(view, R.id.download, "field 'downloadBtn'", Button.class);
    downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataAgentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes any later unbind fail at the check above.
    this.target = null;

    target.agentSuccessActionBar = null;
    target.updataAgentMsg = null;
    target.continueBtn = null;
    target.downloadBtn = null;

    // Listeners are detached through the stored views, since the activity has no field for the
    // welcome button.
    welcomeBtnView.setOnClickListener(null);
    welcomeBtnView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
  }
}
