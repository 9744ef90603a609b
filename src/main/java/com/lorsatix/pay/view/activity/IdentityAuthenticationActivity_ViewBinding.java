/*
 * Binds IdentityAuthenticationActivity's views: the constructor finds each required view in the
 * source view, stores it and attaches click listeners, and unbind undoes this. Both clickable
 * views route through a DebouncingOnClickListener to the single onViewClicked. A missing view or a
 * view of the wrong type makes the lookup throw, so the layout must contain every id used here.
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

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  public IdentityAuthenticationActivity target;

  /**
   * Each clickable view is kept here, even the button that has no field on the activity, so that
   * unbind can remove its listener.
   */
  public View viewAuthentication;

  public View viewProtocolTv;

  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.identityActionBar = Utils.findRequiredViewAsType(source, R.id.identityActionBar, "field 'identityActionBar'", ActionBarView.class);
    view = Utils.findRequiredView(source, R.id.protocolTv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocolTv, "field 'protocolTv'", TextView.class);
    viewProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onViewClicked'");
    // The button is only checked to be a Button and is not assigned to the activity; the cast
    // fails fast if the layout uses another type.
    Utils.castView(view, R.id.authentication, "field 'authentication'", Button.class);
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are cleared is what makes any later call fail at the check
    // above.
    this.target = null;

    target.identityActionBar = null;
    target.protocolTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewProtocolTv.setOnClickListener(null);
    viewProtocolTv = null;
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
  }
}
