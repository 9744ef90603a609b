/*
 * Finds the action bar and both lists of BusinessCategoryPOSActivity in its layout and stores them
 * on the activity; unbind nulls them and clears target, so a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class BusinessCategoryPOSActivity_ViewBinding implements Unbinder {
  public BusinessCategoryPOSActivity target;

  public BusinessCategoryPOSActivity_ViewBinding(BusinessCategoryPOSActivity target, View source) {
    this.target = target;

    // The ids match those of the other category screen, since both inflate the same layout; a
    // missing or wrongly typed view throws here.
    target.businessCategoryBar = Utils.findRequiredViewAsType(source, R.id.business_category_bar, "field 'businessCategoryBar'", ActionBarView.class);
    target.typeLv = Utils.findRequiredViewAsType(source, R.id.type_lv, "field 'typeLv'", ListView.class);
    target.payLv = Utils.findRequiredViewAsType(source, R.id.pay_lv, "field 'payLv'", ListView.class);
  }

  @Override
  public void unbind() {
    BusinessCategoryPOSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessCategoryBar = null;
    target.typeLv = null;
    target.payLv = null;
  }
}
