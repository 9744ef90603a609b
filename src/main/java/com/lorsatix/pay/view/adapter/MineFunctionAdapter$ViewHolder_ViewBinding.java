/*
 * Finds the icon, title and balance views of a function-list row inside the given source view and
 * stores them on a MineFunctionAdapter.ViewHolder, then nulls those fields again in unbind.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the row layout
 * must contain all three.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class MineFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineFunctionAdapter.ViewHolder target;

  public MineFunctionAdapter$ViewHolder_ViewBinding(MineFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.functionIcon = Utils.findRequiredViewAsType(source, R.id.functionIcon, "field 'functionIcon'", ImageView.class);
    target.functionName = Utils.findRequiredViewAsType(source, R.id.functionName, "field 'functionName'", TextView.class);
    target.functionBalanceMoney = Utils.findRequiredViewAsType(source, R.id.functionBalanceMoney, "field 'functionBalanceMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFunctionAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionIcon = null;
    target.functionName = null;
    target.functionBalanceMoney = null;
  }
}
