/*
 * Binds the five views that MyRateActivity keeps in public fields, and nulls them again on unbind.
 * The lookups for paymentMethodTv, debitRateTv, creditRateTv, feeTv and limitEmptyIv only require
 * those views to exist with the stated types. findRequiredViewAsType throws when an id is missing
 * or its view has a different type. A second unbind call throws because the first one clears
 * target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.view.LimitListView;

import butterknife.internal.Utils;

public class MyRateActivity_ViewBinding implements Unbinder {
  public MyRateActivity target;

  public MyRateActivity_ViewBinding(MyRateActivity target, View source) {
    this.target = target;

    target.rateActionBar = Utils.findRequiredViewAsType(source, R.id.rate_action_bar, "field 'rateActionBar'", ActionBarView.class);
    // The view with this id must be a LimitListView, since MyRateActivity's rateLv field is
    // declared with that type.
    target.rateLv = Utils.findRequiredViewAsType(source, R.id.rate_lv, "field 'rateLv'", LimitListView.class);
    // The results of these lookups are not kept. Only the fields assigned from Utils are set
    // on the activity.
    Utils.findRequiredViewAsType(source, R.id.paymentMethodTv, "field 'paymentMethodTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.debitRateTv, "field 'debitRateTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.creditRateTv, "field 'creditRateTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.limitEmptyIv, "field 'limitEmptyIv'", ImageView.class);
    target.limitEmptyLayout = Utils.findRequiredViewAsType(source, R.id.limit_empty_layout, "field 'limitEmptyLayout'", LinearLayout.class);
    target.rateSv = Utils.findRequiredViewAsType(source, R.id.rate_sv, "field 'rateSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Only the five fields set in the constructor are cleared; the views that were looked up but
    // not stored need no clearing.
    MyRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateActionBar = null;
    target.rateLv = null;
    target.titleLayout = null;
    target.limitEmptyLayout = null;
    target.rateSv = null;
  }
}
