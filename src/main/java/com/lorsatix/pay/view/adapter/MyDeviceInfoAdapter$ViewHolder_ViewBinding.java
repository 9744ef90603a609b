/*
 * Finds each view that the device row holder needs in an inflated row, by id, checks that each has
 * the expected type, and stores it in the holder's public field. unbind() nulls those fields
 * again. The constructor has to run first. A second unbind() throws, because the first call clears
 * the stored holder.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.Utils;

public class MyDeviceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is set by the constructor and nulled by unbind(); a null value here means the
   * bindings were already released.
   */
  public MyDeviceInfoAdapter.ViewHolder holder;

  public MyDeviceInfoAdapter$ViewHolder_ViewBinding(MyDeviceInfoAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Utils.findRequiredViewAsType throws, naming the field in its message, if the id is missing
    // from the row or the view has a different class. A layout edit that drops or retypes any of
    // these views fails here.
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    holder.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    holder.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.select_status_iv, "field 'selectStatusIv'", ImageView.class);
    holder.middleLine = Utils.findRequiredViewAsType(source, R.id.middle_line, "field 'middleLine'", ImageView.class);
    holder.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", ConstraintLayout.class);
    holder.defaultRadioBtn = Utils.findRequiredViewAsType(source, R.id.default_radio_btn, "field 'defaultRadioBtn'", ImageView.class);
    holder.deleteRadioBtn = Utils.findRequiredViewAsType(source, R.id.delete_radio_btn, "field 'deleteRadioBtn'", RadioButton.class);
    holder.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first, so its fields can still be cleared after the shared
    // reference is nulled below.
    MyDeviceInfoAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind() call hit the exception
    // above.
    this.holder = null;

    holder.rootLayout = null;
    holder.itemLayout = null;
    holder.typeTv = null;
    holder.nameTv = null;
    holder.selectStatusIv = null;
    holder.middleLine = null;
    holder.buttonLayout = null;
    holder.defaultRadioBtn = null;
    holder.deleteRadioBtn = null;
    holder.tv1 = null;
  }
}
