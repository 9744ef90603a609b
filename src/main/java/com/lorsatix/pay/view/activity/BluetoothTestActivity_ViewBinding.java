/*
 * Connects BluetoothTestActivity to its layout: the constructor finds the four buttons and the two
 * lists, stores sou and both lists on the activity, and routes each button's click to
 * onViewClicked; unbind reverses this and may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class BluetoothTestActivity_ViewBinding implements Unbinder {
  public BluetoothTestActivity target;

  /**
   * Each of these View fields keeps a clicked button so unbind can remove its listener; the
   * buttons with no activity field are reachable only through them.
   */
  public View souView;

  public View lianView;

  public View xinView;

  public View finishView;

  public BluetoothTestActivity_ViewBinding(final BluetoothTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if search is absent; the same view then serves both as the sou field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.search, "field 'sou' and method 'onViewClicked'");
    target.sou = Utils.castView(view, R.id.search, "field 'sou'", Button.class);
    souView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lian, "field 'lian' and method 'onViewClicked'");
    // the activity keeps no field for this button; only its click is bound
    Button lian = Utils.castView(view, R.id.lian, "field 'lian'", Button.class);
    lianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xin, "field 'xin' and method 'onViewClicked'");
    // castView is kept only for its check: it throws if the view is not a Button, and the local is
    // then dropped.
    Button xin = Utils.castView(view, R.id.xin, "field 'xin'", Button.class);
    xinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish1, "field 'finish' and method 'onViewClicked'");
    Button finish = Utils.castView(view, R.id.finish1, "field 'finish'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound after the buttons and get no listener here, because the activity
    // sets their item listeners itself.
    target.allBtDeviceLv = Utils.findRequiredViewAsType(source, R.id.all_bt_device_lv, "field 'allBtDeviceLv'", ListView.class);
    target.bindBtDeviceLv = Utils.findRequiredViewAsType(source, R.id.bind_bt_device_lv, "field 'bindBtDeviceLv'", ListView.class);
  }

  @Override
  public void unbind() {
    BluetoothTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allBtDeviceLv = null;
    target.bindBtDeviceLv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    souView.setOnClickListener(null);
    souView = null;
    lianView.setOnClickListener(null);
    lianView = null;
    xinView.setOnClickListener(null);
    xinView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
