/*
 * Binds the two CityActivity views that ButterKnife manages, the action bar and the search bar
 * container; onCreate finds the list view and search box with findViewById instead. unbind clears
 * the target first, so a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * CityActivity_ViewBinding.java
 * 选择所在的城市
 */
public class CityActivity_ViewBinding implements Unbinder {
  public CityActivity target;

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type.
    target.cityActionBar = Utils.findRequiredViewAsType(source, R.id.city_action_bar, "field 'cityActionBar'", ActionBarView.class);
    target.searchBarContainer = Utils.findRequiredViewAsType(source, R.id.search_bar_container, "field 'searchBarContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityActionBar = null;
    target.searchBarContainer = null;
  }
}
