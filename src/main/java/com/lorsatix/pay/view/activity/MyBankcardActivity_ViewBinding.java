/*
 * Binds the six views of the bank card list screen to the matching @BindView fields of
 * MyBankcardActivity and nulls them on unbind. It attaches no listeners; MyBankcardActivity sets
 * its own in onCreate after binding.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBankcardActivity_ViewBinding implements Unbinder {
  public MyBankcardActivity target;

  /**
   * Each required lookup throws if its id is missing under source or the view has the wrong type,
   * so binding fails early instead of leaving a null field.
   */
  public MyBankcardActivity_ViewBinding(MyBankcardActivity target, View source) {
    this.target = target;

    target.bankcardActionBar = Utils.findRequiredViewAsType(source, R.id.bankcard_action_bar,"field 'bankcardActionBar'", ActionBarView.class);
    target.bankcardLv = Utils.findRequiredViewAsType(source, R.id.bankcard_lv,"field 'bankcardLv'", ListView.class);
    target.bankcardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bankcard_refresh_layout,"field 'bankcardRefreshLayout'", SmartRefreshLayout.class);
    target.addBankcardBtn = Utils.findRequiredViewAsType(source, R.id.add_bankcard_btn,"field 'addBankcardBtn'", Button.class);
    target.bankcardRvLayout = Utils.findRequiredViewAsType(source, R.id.bankcard_rv_layout,"field 'bankcardRvLayout'", ConstraintLayout.class);
    target.addBankcardIv = Utils.findRequiredViewAsType(source, R.id.add_bankcard_iv,"field 'addBankcardIv'", ImageView.class);
  }

  @Override
  public void unbind() {

    MyBankcardActivity target = this.target;
    // Throws on a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankcardActionBar = null;
    target.bankcardLv = null;
    target.bankcardRefreshLayout = null;
    target.addBankcardBtn = null;
    target.bankcardRvLayout = null;
    target.addBankcardIv = null;

    // Clearing target is what the check above relies on.
    this.target = null;
  }
}
