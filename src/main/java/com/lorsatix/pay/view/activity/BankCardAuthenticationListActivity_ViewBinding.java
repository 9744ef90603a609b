/*
 * Binds the card list screen's action bar and list view into the activity's fields. It routes
 * clicks on the commit button and on the row layout to onViewClicked through debounced listeners,
 * which ignore a repeat click that arrives while another is still being handled. The two clickable
 * views are cast to check their types and are kept only in this binder, so unbind can detach their
 * listeners. unbind clears the activity's two fields and both listeners, and throws if it runs a
 * second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankCardAuthenticationListActivity_ViewBinding implements Unbinder {
  public BankCardAuthenticationListActivity target;

  public View view2131296708;

  public View view2131296552;

  public BankCardAuthenticationListActivity_ViewBinding(final BankCardAuthenticationListActivity target,
      View source) {
    this.target = target;

    View view;
    target.bankcardActionBar = Utils.findRequiredViewAsType(source, R.id.bankcard_action_bar, "field 'bankcardActionBar'", ActionBarView.class);
    target.bankcardLv = Utils.findRequiredViewAsType(source, R.id.bankcard_lv, "field 'bankcardLv'", ListView.class);
    // A missing view, or one of another type, makes binding throw; the quoted text names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    Button commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard_rv_layout, "field 'bankcardRvLayout' and method 'onViewClicked'");
    ConstraintLayout bankcardRvLayout = Utils.castView(view, R.id.bankcard_rv_layout, "field 'bankcardRvLayout'", ConstraintLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAuthenticationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.bankcardActionBar = null;
    target.bankcardLv = null;

    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
  }
}
