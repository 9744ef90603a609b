/*
 * Attaches a SelectPosBtDeviceActivity to its views and makes the confirm button connect to a
 * scanned device. On each click the handler may show a tip dialog, stops both the platform
 * Bluetooth discovery and the landiReader search, and then connects to the chosen matched device
 * or shows the not-found dialog. unbind detaches the listener and clears the bound fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPosBtDeviceActivity_ViewBinding implements Unbinder {
  public SelectPosBtDeviceActivity target;

  public View confirmBtnView;

  public SelectPosBtDeviceActivity_ViewBinding(final SelectPosBtDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.bluetoothDeviceActionBar = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_action_bar, "field 'bluetoothDeviceActionBar'", ActionBarView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.bluetoothDeviceLv = Utils.findRequiredViewAsType(source, R.id.bluetooth_device_lv, "field 'bluetoothDeviceLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // For type 2 the tip shows unless the device is both the short-named producer and brand
        // "JHLA"; deviceBrand must be non-null when deviceTypeName differs. The tip does not stop
        // the steps below.
        if (target.activityType == 2
            && (!target.context.getString(R.string.pos_producer_short_jhl).equals(target.deviceTypeName) || !target.deviceBrand.equals("JHLA"))
            && !target.tipDialog.isShowing()) {
          target.tipDialog.show();
        }
        // Stop any running scan before connecting
        if (target.bluetoothAdapter.isDiscovering()) {
          // Cancelling discovery first keeps a running scan from competing with the connection
          // attempt.
          target.bluetoothAdapter.cancelDiscovery();
        }
        // The reader's own device search is stopped on every click, whether or not it is running.
        target.landiReader.stopSearchDev();
        if (target.matchedDevices.size() == 0) {
          // The isFinishing check avoids showing a dialog on an activity that is closing.
          if (!target.notFoundDialog.isShowing() && !target.isFinishing()) {
            target.notFoundDialog.show();
          }
        } else {
          // selectedPosition must index matchedDevices. selectedDevice is assigned before
          // connectDevice runs.
          target.connectDevice(target.selectedDevice = target.matchedDevices.get(target.selectedPosition));
        }
      }
    });
    // Bound after the listener; the order of these lookups does not matter.
    target.scanningProgressBar = Utils.findRequiredViewAsType(source, R.id.scanning_progress_bar, "field 'scanningProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectPosBtDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bluetoothDeviceActionBar = null;
    target.contentLayout = null;
    target.bluetoothDeviceLv = null;
    target.confirmBtn = null;
    target.scanningProgressBar = null;

    // Detaching the listener keeps a late click from reaching the cleared activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
