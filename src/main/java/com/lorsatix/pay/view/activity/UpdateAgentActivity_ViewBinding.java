/*
 * Binds the views of UpdateAgentActivity and handles the confirm click inline rather than through
 * an activity method. With a grade selected, the click retargets the activity's launching intent
 * to CollectMoneyActivity, adds the payment data and starts it; without one it shows an error.
 * unbind clears the fields and the listener and throws if called twice.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class UpdateAgentActivity_ViewBinding implements Unbinder {
  public UpdateAgentActivity target;

  public View confirmAgentBtnView;

  public UpdateAgentActivity_ViewBinding(final UpdateAgentActivity target, View source) {
    this.target = target;

    target.agentActionBar = Utils.findRequiredViewAsType(source, R.id.agent_action_bar, "field 'agentActionBar'", ActionBarView.class);
    target.agentLv = Utils.findRequiredViewAsType(source, R.id.update_agt_lv, "field 'agentLv'", ListView.class);
    target.aboutAgentTv = Utils.findRequiredViewAsType(source, R.id.aaboutagt_tv, "field 'aboutAgentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_agent_btn, "field 'confirmAgentBtn' and method 'onViewClicked'");
    target.confirmAgentBtn = Utils.castView(view, R.id.confirm_agent_btn, "field 'confirmAgentBtn'", Button.class);
    confirmAgentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        UpdateAgentActivity activity = target;
        if (activity.agentSelected) {
          // The intent reused here is the one that launched the activity, so its original extras
          // travel along, and each tap overwrites the same keys.
          activity.intent.setClass(activity, CollectMoneyActivity.class);
          // The value 4 is passed on as the homeFrom extra of the payment screen.
          activity.intent.putExtra("homeFrom", 4);
          // The price and the level come from the grade chosen in onSuccess or by the item-click
          // listener.
          activity.intent.putExtra("updateAgentMoney", activity.newPrice);
          activity.intent.putExtra("levelCode", activity.levelCode);
          activity.intent.putExtra("jhv3PayPwdType", activity.payPwdType);
          activity.startActivity(activity.intent);
        } else {
          // Reached when no grade has been chosen; the error dialog asks the user to pick an agent
          // level.
          activity.showError("请选择代理");
        }
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentActionBar = null;
    target.agentLv = null;
    target.aboutAgentTv = null;
    target.confirmAgentBtn = null;

    confirmAgentBtnView.setOnClickListener(null);
    confirmAgentBtnView = null;
  }
}
