/*
 * Looks up the single required text view of a ClassOfBusinessAdapter row and stores it on the
 * holder, throwing if it is missing or mistyped. unbind drops only this binding's reference to the
 * holder.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class ClassOfBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClassOfBusinessAdapter.ViewHolder target;

  public ClassOfBusinessAdapter$ViewHolder_ViewBinding(ClassOfBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.classTv, "field 'classTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
