/*
 * Binds the activity's tabhost field to the android.R.id.tabhost view and clears it again on
 * unbind. unbind may run only once: a second call throws IllegalStateException because the target
 * has already been set to null.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class UnionPayQRcodeTabActivity_ViewBinding implements Unbinder {
  public UnionPayQRcodeTabActivity target;

  public UnionPayQRcodeTabActivity_ViewBinding(UnionPayQRcodeTabActivity target, View source) {
    this.target = target;

    target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", TabHost.class);
  }

  @Override
  public void unbind() {
    UnionPayQRcodeTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabhost = null;
  }
}
