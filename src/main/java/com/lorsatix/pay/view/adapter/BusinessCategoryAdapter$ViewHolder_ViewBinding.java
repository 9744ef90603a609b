/*
 * Binds the type-name text and the selection image of one business-category row into a
 * BusinessCategoryAdapter.ViewHolder. A missing or mistyped view makes the constructor throw.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class BusinessCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BusinessCategoryAdapter.ViewHolder target;

  public BusinessCategoryAdapter$ViewHolder_ViewBinding(BusinessCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
    target.itemSelectedIv = Utils.findRequiredViewAsType(source, R.id.itemSelectedIv, "field 'itemSelectedIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessCategoryAdapter.ViewHolder target = this.target;
    // A null target means the bindings were cleared earlier, so the second call fails rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
    target.itemSelectedIv = null;
  }
}
