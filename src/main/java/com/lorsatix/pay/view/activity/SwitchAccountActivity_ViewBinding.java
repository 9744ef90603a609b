/*
 * Links SwitchAccountActivity's bound fields to views found under the given root view, and sets
 * them back to null in unbind.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  public SwitchAccountActivity target;

  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the layout
    // must contain all five views looked up here.
    target.switchAccountActionBar = Utils.findRequiredViewAsType(source, R.id.switch_account_action_bar, "field 'switchAccountActionBar'", ActionBarView.class);
    target.accountLv = Utils.findRequiredViewAsType(source, R.id.account_lv, "field 'accountLv'", ListView.class);
    target.newAccountLayout = Utils.findRequiredViewAsType(source, R.id.new_account_layout, "field 'newAccountLayout'", LinearLayout.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    // The scroll view is only required to exist; its reference stays local.
    ScrollView scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAccountActionBar = null;
    target.accountLv = null;
    target.newAccountLayout = null;
    target.accountTv = null;
  }
}
