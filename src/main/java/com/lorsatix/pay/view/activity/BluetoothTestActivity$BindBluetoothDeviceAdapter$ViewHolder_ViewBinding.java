/*
 * Wires the holder of one bound-device row: the constructor looks up the name and address text
 * views in the row view and stores them on the holder; unbind nulls both and drops the holder, so
 * a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class BluetoothTestActivity$BindBluetoothDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BluetoothTestActivity.BindBluetoothDeviceAdapter.ViewHolder target;

  public BluetoothTestActivity$BindBluetoothDeviceAdapter$ViewHolder_ViewBinding(
      BluetoothTestActivity.BindBluetoothDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.macAddressTv = Utils.findRequiredViewAsType(source, R.id.mac_address_tv, "field 'macAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothTestActivity.BindBluetoothDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the holder fields makes the null check above reject any later unbind.
    this.target = null;

    target.nameTv = null;
    target.macAddressTv = null;
  }
}
