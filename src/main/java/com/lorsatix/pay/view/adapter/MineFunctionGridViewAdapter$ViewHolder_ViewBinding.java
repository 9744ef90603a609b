/*
 * Finds the clickable container, count text and name text of a grid cell inside the source view
 * and stores them on a MineFunctionGridViewAdapter.ViewHolder; unbind nulls those fields again. A
 * missing id or wrong view type makes findRequiredViewAsType throw, so the cell layout must
 * contain all three views.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class MineFunctionGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MineFunctionGridViewAdapter.ViewHolder target;

  public MineFunctionGridViewAdapter$ViewHolder_ViewBinding(
      MineFunctionGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mineGridViewItem = Utils.findRequiredViewAsType(source, R.id.mineGridViewItem, "field 'mineGridViewItem'", ConstraintLayout.class);
    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.itemCount_tv, "field 'itemCountTv'", TextView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.itemName_tv, "field 'itemNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFunctionGridViewAdapter.ViewHolder target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineGridViewItem = null;
    target.itemCountTv = null;
    target.itemNameTv = null;
  }
}
