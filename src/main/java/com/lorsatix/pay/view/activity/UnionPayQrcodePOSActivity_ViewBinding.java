/*
 * Wires the views of UnionPayQrcodePOSActivity to its fields and sends the clicks of four buttons
 * to its onViewClicked, which must tell them apart by view id. Each lookup is "required": a
 * missing id or a wrong view type fails while this constructor runs. Four views are looked up only
 * as locals, so their presence is checked but the activity gets no reference to them. The four
 * clickable views are kept here so unbind can detach their listeners after it nulls the target's
 * fields; unbind throws on a second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class UnionPayQrcodePOSActivity_ViewBinding implements Unbinder {
  public UnionPayQrcodePOSActivity target;

  /**
   * These four fields exist only so unbind can remove each button's click listener.
   */
  public View confirmBtnView;

  public View reconnectBtnView;

  public View refreshBtnView;

  public View aroundDeviceConfirmBtnView;

  public UnionPayQrcodePOSActivity_ViewBinding(final UnionPayQrcodePOSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not a
    // ConstraintLayout, so layout changes surface here.
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", ConstraintLayout.class);
    target.connectedDeviceLv = Utils.findRequiredViewAsType(source, R.id.connected_device_lv, "field 'connectedDeviceLv'", ListView.class);
    View view;
    // The raw view is fetched first and cast separately so the same object can carry the click
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // debounced, which keeps quick double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.connectSuccessLayout = Utils.findRequiredViewAsType(source, R.id.connect_success_layout, "field 'connectSuccessLayout'", ConstraintLayout.class);
    target.connectSuccessTipsTv = Utils.findRequiredViewAsType(source, R.id.connect_success_tips_tv, "field 'connectSuccessTipsTv'", TextView.class);
    target.connectFailedLayout = Utils.findRequiredViewAsType(source, R.id.connect_failed_layout, "field 'connectFailedLayout'", ConstraintLayout.class);
    TextView connectFailedTv;
    // Kept in a local only: the lookup still verifies that the view exists, but nothing is stored
    // on the activity.
    connectFailedTv = Utils.findRequiredViewAsType(source, R.id.connect_failed_tv, "field 'connectFailedTv'", TextView.class);
    target.connectFailedTipsTv = Utils.findRequiredViewAsType(source, R.id.connect_failed_tips_tv, "field 'connectFailedTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reconnect_btn, "field 'reconnectBtn' and method 'onViewClicked'");
    // The reconnect button is not stored on the activity, yet its clicks still reach onViewClicked
    // through the listener below.
    Button reconnectBtn = Utils.castView(view, R.id.reconnect_btn, "field 'reconnectBtn'", Button.class);
    reconnectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aroundDeviceLayout = Utils.findRequiredViewAsType(source, R.id.around_device_layout, "field 'aroundDeviceLayout'", ConstraintLayout.class);
    target.scanningProgressBar = Utils.findRequiredViewAsType(source, R.id.scanning_progress_bar, "field 'scanningProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClicked'");
    // Like the reconnect button, this button is kept only for its click routing and listener
    // cleanup.
    Button refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ScrollView aroundDeviceSv;
    // Checked for presence only; the activity never receives this ScrollView.
    aroundDeviceSv = Utils.findRequiredViewAsType(source, R.id.around_device_sv, "field 'aroundDeviceSv'", ScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    target.aroundDeviceLv = Utils.findRequiredViewAsType(source, R.id.around_device_lv, "field 'aroundDeviceLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.around_device_confirm_btn, "field 'aroundDeviceConfirmBtn' and method 'onViewClicked'");
    target.aroundDeviceConfirmBtn = Utils.castView(view, R.id.around_device_confirm_btn, "field 'aroundDeviceConfirmBtn'", Button.class);
    aroundDeviceConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionPayQrcodePOSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind call fails at the check above it instead of
    // running the cleanup again.
    this.target = null;

    target.deviceLayout = null;
    target.connectedDeviceLv = null;
    target.confirmBtn = null;
    target.connectSuccessLayout = null;
    target.connectSuccessTipsTv = null;
    target.connectFailedLayout = null;
    target.connectFailedTipsTv = null;
    target.aroundDeviceLayout = null;
    target.scanningProgressBar = null;
    target.contentLayout = null;
    target.aroundDeviceLv = null;
    target.aroundDeviceConfirmBtn = null;

    // Listeners are detached through the stored views because the activity holds no field for two
    // of these buttons.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    reconnectBtnView.setOnClickListener(null);
    reconnectBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    aroundDeviceConfirmBtnView.setOnClickListener(null);
    aroundDeviceConfirmBtnView = null;
  }
}
