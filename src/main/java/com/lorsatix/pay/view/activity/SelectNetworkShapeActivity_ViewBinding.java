/*
 * Attaches a SelectNetworkShapeActivity to the views under a layout root and routes two clickable
 * views to its onViewClicked, then undoes this in unbind. The constructor looks up each view by id
 * and requires it to be present with the expected type, so a layout without one of these ids fails
 * at bind time. Some views are looked up only as that check and are not stored. unbind may run
 * once per binding, after which the binding holds nothing.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectNetworkShapeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, which is how a second unbind call is detected.
   */
  public SelectNetworkShapeActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  public View selectGlView;

  public View selectBtnView;

  public SelectNetworkShapeActivity_ViewBinding(final SelectNetworkShapeActivity target,
      View source) {
    this.target = target;

    View view;
    target.selectNetworkShapeActionBar = Utils.findRequiredViewAsType(source, R.id.select_network_shape_action_bar, "field 'selectNetworkShapeActionBar'", ActionBarView.class);
    // Views that are only checked for presence and not kept on the activity
    Utils.findRequiredViewAsType(source, R.id.network_name, "field 'networkName'", TextView.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_gl, "field 'selectGl' and method 'onViewClicked'");
    // The cast result is dropped; the call only verifies that the view is a ConstraintLayout.
    Utils.castView(view, R.id.select_gl, "field 'selectGl'", ConstraintLayout.class);
    selectGlView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same method, so the activity has to tell them apart by the
        // view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBtn, "field 'selectBtn' and method 'onViewClicked'");
    Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectNetworkShapeActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectNetworkShapeActionBar = null;
    target.selectName = null;

    // Listeners are detached before the view references are dropped, so later clicks no longer
    // reach the activity.
    selectGlView.setOnClickListener(null);
    selectGlView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
