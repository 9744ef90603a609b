/*
 * Fills the name text and check mark of a SelectNetworkShapeItemAdapter holder from an inflated
 * row, and nulls both on a single unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class SelectNetworkShapeItemAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run, and a second unbind relies on this.
   */
  public SelectNetworkShapeItemAdapter.ViewHolder target;

  /**
   * Each lookup fails with the quoted field name if the row lacks the id or the view has another
   * class.
   */
  public SelectNetworkShapeItemAdapter$ViewHolder_ViewBinding(SelectNetworkShapeItemAdapter.ViewHolder target, View view) {
    this.target = target;
    target.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.nameIv = Utils.findRequiredViewAsType(view, R.id.nameIv, "field 'nameIv'", ImageView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    SelectNetworkShapeItemAdapter.ViewHolder target = this.target;
    if (target != null) {
      // The target goes first so a second unbind throws below.
      this.target = null;
      target.nameTv = null;
      target.nameIv = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
