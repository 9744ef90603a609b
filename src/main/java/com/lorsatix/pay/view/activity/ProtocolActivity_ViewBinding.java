/*
 * Binds ProtocolActivity's action bar and WebView from the inflated layout and clears both fields
 * on unbind; it attaches no listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class ProtocolActivity_ViewBinding implements Unbinder {
  public ProtocolActivity target;

  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    this.target = target;

    target.protocolActionBar = Utils.findRequiredViewAsType(source, R.id.protocolActionBar, "field 'protocolActionBar'", ActionBarView.class);
    target.bankProtocolWeb = Utils.findRequiredViewAsType(source, R.id.bankProtocolWeb, "field 'bankProtocolWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protocolActionBar = null;
    target.bankProtocolWeb = null;
  }
}
