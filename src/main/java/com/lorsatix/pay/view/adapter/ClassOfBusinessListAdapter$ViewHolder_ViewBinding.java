/*
 * Binds the text and mark image of one list row into a ClassOfBusinessListAdapter.ViewHolder. A
 * missing or mistyped view makes the constructor throw. unbind nulls both fields and throws if it
 * is called twice.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class ClassOfBusinessListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClassOfBusinessListAdapter.ViewHolder target;

  public ClassOfBusinessListAdapter$ViewHolder_ViewBinding(
      ClassOfBusinessListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.classTv, "field 'classTv'", TextView.class);
    target.classIv = Utils.findRequiredViewAsType(source, R.id.classIv, "field 'classIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassOfBusinessListAdapter.ViewHolder target = this.target;
    // The guard catches a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.classIv = null;
  }
}
