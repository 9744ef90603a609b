/*
 * ButterKnife binder for NewHomeFragment. The constructor stores typed views in the fragment's
 * fields and wires three clickable views to the fragment's onViewClicked: the hide-money button
 * and the two lower transaction panels. Those three views are also kept in this binder's own
 * fields, so unbind can remove their listeners after clearing the fragment's fields. Several
 * lookups store nothing and only check that a view exists in the layout.
 */
package com.lorsatix.pay.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.view.MyGridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  public NewHomeFragment target;

  /**
   * The three click targets are kept here because two of them have no field on the fragment, and
   * unbind must reach all three to remove listeners.
   */
  public View hideMoneyView;

  public View bottomLeftView;

  public View bottomRightView;

  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.homeFunctionGrid = Utils.findRequiredViewAsType(source, R.id.homeFunctionGrid, "field 'homeFunctionGrid'", GridView.class);
    View view;
    // findRequiredView fetches the view untyped, so one reference serves both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.hideMoneyBtn, "field 'hideMoneyBtn' and method 'onViewClicked'");
    target.hideMoneyBtn = Utils.castView(view, R.id.hideMoneyBtn, "field 'hideMoneyBtn'", ImageView.class);
    hideMoneyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a runnable it posts to
    // the view has run, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayTransactionMoneyTv = Utils.findRequiredViewAsType(source, R.id.todayTransactionMoneyTv, "field 'todayTransactionMoneyTv'", TextView.class);
    target.todayTransactionCountTv = Utils.findRequiredViewAsType(source, R.id.todayTransactionCountTv, "field 'todayTransactionCountTv'", TextView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager, "field 'bannerViewPager'", ViewPager.class);
    target.signBtnGroup = Utils.findRequiredViewAsType(source, R.id.signBtnGroup, "field 'signBtnGroup'", LinearLayout.class);
    // Lookups without assignment only check that these ids exist with the stated types; a missing
    // one throws here.
    Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", ConstraintLayout.class);
    target.titleHomeTv = Utils.findRequiredViewAsType(source, R.id.titleHomeTv, "field 'titleHomeTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.topFunctionLinear, "field 'topFunctionLinear'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.todayTransactionTopLayout, "field 'todayTransactionTopLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.todayTransactionBottomLeftLayout, "field 'todayTransactionBottomLeftLayout' and method 'onViewClicked'");
    // Cast only for its type check; the panel is not stored on the fragment.
    Utils.castView(view, R.id.todayTransactionBottomLeftLayout, "field 'todayTransactionBottomLeftLayout'", ConstraintLayout.class);
    bottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayTransactionBottomRightLayout, "field 'todayTransactionBottomRightLayout' and method 'onViewClicked'");
    Utils.castView(view, R.id.todayTransactionBottomRightLayout, "field 'todayTransactionBottomRightLayout'", ConstraintLayout.class);
    bottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.todayTransactionBottomLayout, "field 'todayTransactionBottomLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.todayTransactionLayout, "field 'todayTransactionLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.middleFunctionLayout, "field 'middleFunctionLayout'", ConstraintLayout.class);
    // headFunctionGrid is typed as MyGridView rather than the plain GridView used for
    // homeFunctionGrid.
    target.headFunctionGrid = Utils.findRequiredViewAsType(source, R.id.headFunctionGrid, "field 'headFunctionGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFunctionGrid = null;
    target.hideMoneyBtn = null;
    target.todayTransactionMoneyTv = null;
    target.todayTransactionCountTv = null;
    target.bannerViewPager = null;
    target.signBtnGroup = null;

    target.titleHomeTv = null;
    target.headFunctionGrid = null;

    // Listeners are removed after the fragment fields are cleared, and each view field is then
    // nulled, so the binder drops its own view references too.
    hideMoneyView.setOnClickListener(null);
    hideMoneyView = null;
    bottomLeftView.setOnClickListener(null);
    bottomLeftView = null;
    bottomRightView.setOnClickListener(null);
    bottomRightView = null;
  }
}
