/*
 * Fills the four row views of a SelectBalanceAccountAdapter holder from an inflated row by id, and
 * releases them on unbind. Unbind may run only once.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class SelectBalanceAccountAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Reset to null by unbind, and that null marks the bindings as released.
   */
  public SelectBalanceAccountAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong class stops binding with an error naming the quoted field.
   */
  public SelectBalanceAccountAdapter$ViewHolder_ViewBinding(SelectBalanceAccountAdapter.ViewHolder target, View view) {
    this.target = target;
    target.arriveDayTimeTv = Utils.findRequiredViewAsType(view, R.id.arriveDayTimeTv, "field 'arriveDayTimeTv'", TextView.class);
    target.arriveHourTimeTv = Utils.findRequiredViewAsType(view, R.id.arriveHourTimeTv, "field 'arriveHourTimeTv'", TextView.class);
    target.feeRateTv = Utils.findRequiredViewAsType(view, R.id.feeRateTv, "field 'feeRateTv'", TextView.class);
    target.arriveTimeSelectedIv = Utils.findRequiredViewAsType(view, R.id.arriveTimeSelectedIv, "field 'arriveTimeSelectedIv'", ImageView.class);
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    SelectBalanceAccountAdapter.ViewHolder target = this.target;
    if (target != null) {
      // Clearing the target first means a second unbind call falls through to the exception
      // instead of nulling the fields again.
      this.target = null;
      target.arriveDayTimeTv = null;
      target.arriveHourTimeTv = null;
      target.feeRateTv = null;
      target.arriveTimeSelectedIv = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
