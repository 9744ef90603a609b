/*
 * Binds nine views of a balance screen to fields of a MyBalanceActivity and clears them again on
 * unbind. Unlike the QR code binding, it attaches no listeners, so unbind() only has to null
 * fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  public MyBalanceActivity target;

  /**
   * Each lookup throws if its id is missing under source or the view has the wrong type, so the
   * layout must hold all nine.
   */
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target, View source) {
    this.target = target;

    target.balanceActionBar =Utils.findRequiredViewAsType(source, R.id.balance_action_bar,"field 'balanceActionBar'", ActionBarView.class);
    target.balanceMoneyTv =Utils.findRequiredViewAsType(source, R.id.balance_money_tv,"field 'balanceMoneyTv'", TextView.class);
    target.balanceTv =Utils.findRequiredViewAsType(source, R.id.balance_tv,"field 'balanceTv'", TextView.class);
    target.presentLayout =Utils.findRequiredViewAsType(source, R.id.present_layout,"field 'presentLayout'", ConstraintLayout.class);
    target.balanceIv =Utils.findRequiredViewAsType(source, R.id.balance_iv,"field 'balanceIv'", ImageView.class);
    target.balanceOfAccountIv =Utils.findRequiredViewAsType(source, R.id.balance_of_account_iv,"field 'balanceOfAccountIv'", ImageView.class);
    target.balanceOfAccountTv =Utils.findRequiredViewAsType(source, R.id.balance_of_account_tv,"field 'balanceOfAccountTv'", TextView.class);
    target.balanceOfAccountLayout =Utils.findRequiredViewAsType(source, R.id.balance_of_account_layout,"field 'balanceOfAccountLayout'", ConstraintLayout.class);
    target.frozenAssetsTv =Utils.findRequiredViewAsType(source, R.id.frozen_assets_tv,"field 'frozenAssetsTv'", TextView.class);
  }

  @Override
  public void unbind() {

    MyBalanceActivity target = this.target;
    // target becomes null after the first unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.balanceActionBar = null;
    target.balanceMoneyTv = null;
    target.balanceTv = null;
    target.presentLayout = null;
    target.balanceIv = null;
    target.balanceOfAccountIv = null;
    target.balanceOfAccountTv = null;
    target.balanceOfAccountLayout = null;
    target.frozenAssetsTv = null;

    // Clearing target is what makes the check above work.
    this.target = null;
  }
}
