/*
 * Binds the single text view of the grid cell holder by id with a class check and nulls it on
 * unbind(); a second unbind() throws because the first clears the holder reference.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class MyLimitGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyLimitGridViewAdapter.ViewHolder holder;

  public MyLimitGridViewAdapter$ViewHolder_ViewBinding(MyLimitGridViewAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.gridViewTv = Utils.findRequiredViewAsType(source, R.id.grid_view_tv, "field 'gridViewTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLimitGridViewAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference here is what makes a repeat call fail the null check above.
    this.holder = null;

    holder.gridViewTv = null;
  }
}
