/*
 * Connects CasherFragment's action bar and grid fields to views found by id in the inflated
 * layout, and sets them to null on unbind. Each lookup requires a view of the stated type.
 */
package com.lorsatix.pay.view.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class CasherFragment_ViewBinding implements Unbinder {
  public CasherFragment target;

  @UiThread
  public CasherFragment_ViewBinding(CasherFragment target, View source) {
    this.target = target;

    target.casherActionBar = Utils.findRequiredViewAsType(source, R.id.casherActionBar, "field 'casherActionBar'", ActionBarView.class);
    target.casherGv = Utils.findRequiredViewAsType(source, R.id.casherGv, "field 'casherGv'", GridView.class);
  }

  @Override
  public void unbind() {
    CasherFragment target = this.target;
    // Once target is cleared, calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.casherActionBar = null;
    target.casherGv = null;
  }
}
