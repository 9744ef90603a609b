package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import g.c.b;
import g.c.c_2;

/**
 * Binds SelectNetworkShapeActivity's views to its fields and sends clicks on two of them to
 * onViewClicked. unbind undoes the fields and listeners set here.
 */
public class SelectNetworkShapeActivity_ViewBinding implements Unbinder {
  public SelectNetworkShapeActivity target;

  public View selectGlView;

  public View selectBtnView;

  public SelectNetworkShapeActivity_ViewBinding(final SelectNetworkShapeActivity target,
      View source) {
    this.target = target;

    View view;
    target.selectNetworkShapeActionBar = c_2.b(source, R.id.select_network_shape_action_bar, "field 'selectNetworkShapeActionBar'", ActionBarView.class);
    // Views that are only checked for presence and not kept on the activity
    c_2.b(source, R.id.network_name, "field 'networkName'", TextView.class);
    target.selectName = c_2.b(source, R.id.select_name, "field 'selectName'", TextView.class);
    c_2.b(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    // The untyped view is kept because its listener must be cleared in unbind. The activity has no
    // field for this view.
    view = c_2.a(source, R.id.select_gl, "field 'selectGl' and method 'onViewClicked'");
    c_2.a(view, R.id.select_gl, "field 'selectGl'", ConstraintLayout.class);
    // This view is stored only so unbind can reach it.
    selectGlView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.a(source, R.id.selectBtn, "field 'selectBtn' and method 'onViewClicked'");
    c_2.a(view, R.id.selectBtn, "field 'selectBtn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    c_2.b(source, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectNetworkShapeActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectNetworkShapeActionBar = null;
    target.selectName = null;

    // Each listener is an anonymous class that captures target. Clearing it stops the views from
    // keeping the activity reachable.
    selectGlView.setOnClickListener(null);
    selectGlView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
