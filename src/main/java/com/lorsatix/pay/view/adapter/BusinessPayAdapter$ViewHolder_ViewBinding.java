/*
 * Binds the name text and selection image of one payment-channel row into a
 * BusinessPayAdapter.ViewHolder. The constructor also requires a third view without storing it. If
 * any of the three is missing or mistyped, the constructor throws. unbind nulls the two stored
 * fields and throws if it is called again.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class BusinessPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BusinessPayAdapter.ViewHolder target;

  public BusinessPayAdapter$ViewHolder_ViewBinding(BusinessPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    // This image is the check mark that BusinessPayAdapter shows or hides to mark the selected
    // channel.
    target.itemSelectedIv = Utils.findRequiredViewAsType(source, R.id.itemSelectedIv, "field 'itemSelectedIv'", ImageView.class);
    // Looked up only so that a missing view still fails the binding
    ConstraintLayout constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BusinessPayAdapter.ViewHolder target = this.target;
    // A null target means this binding was already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
    target.itemSelectedIv = null;
  }
}
