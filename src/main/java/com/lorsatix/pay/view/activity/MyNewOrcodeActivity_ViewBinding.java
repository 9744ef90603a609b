/*
 * Connects MyNewOrcodeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view and assigns it to the activity. It also gives both arrow buttons
 * debounced listeners that forward to onViewClicked and keeps those buttons so unbind can detach
 * them. unbind clears the fields, and calling it a second time throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;

public class MyNewOrcodeActivity_ViewBinding implements Unbinder {
  public MyNewOrcodeActivity target;

  public View leftBtnIvView;

  public View rightBtnIvView;

  public MyNewOrcodeActivity_ViewBinding(final MyNewOrcodeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view has the wrong type.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.inviteActionBar = Utils.findRequiredViewAsType(source, R.id.inviteActionBar, "field 'inviteActionBar'", ActionBarView.class);
    view = Utils.findRequiredView(source, R.id.leftBtnIv, "field 'leftBtnIv' and method 'onViewClicked'");
    target.leftBtnIv = Utils.castView(view, R.id.leftBtnIv, "field 'leftBtnIv'", ImageView.class);
    leftBtnIvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightBtnIv, "field 'rightBtnIv' and method 'onViewClicked'");
    target.rightBtnIv = Utils.castView(view, R.id.rightBtnIv, "field 'rightBtnIv'", ImageView.class);
    rightBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inviteTitleTv = Utils.findRequiredViewAsType(source, R.id.inviteTitleTv, "field 'inviteTitleTv'", TextView.class);
    target.inviteTipsTv = Utils.findRequiredViewAsType(source, R.id.inviteTipsTv, "field 'inviteTipsTv'", TextView.class);
    // Looked up only so that a missing root layout fails here; the result is not stored.
    ConstraintLayout qrcodeRootLayout = Utils.findRequiredViewAsType(source, R.id.qrcodeRootLayout, "field 'qrcodeRootLayout'", ConstraintLayout.class);
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.headImageIv, "field 'headImageIv'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MyNewOrcodeActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.bgIv = null;
    target.inviteActionBar = null;
    target.leftBtnIv = null;
    target.rightBtnIv = null;
    target.inviteTitleTv = null;
    target.inviteTipsTv = null;
    target.headImageIv = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    leftBtnIvView.setOnClickListener(null);
    leftBtnIvView = null;
    rightBtnIvView.setOnClickListener(null);
    rightBtnIvView = null;
  }
}
