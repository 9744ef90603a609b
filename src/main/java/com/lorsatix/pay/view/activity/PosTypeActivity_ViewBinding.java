/*
 * Connects each bound field of PosTypeActivity to its view by id, failing when a required view is
 * missing or has the wrong type. unbind clears the fields again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class PosTypeActivity_ViewBinding
  implements Unbinder
{
  public PosTypeActivity target;
  
  /**
   * Each lookup throws if the id is absent from paramView or the view is not of the given class;
   * the quoted field name appears in that error.
   */
  public PosTypeActivity_ViewBinding(PosTypeActivity paramPosTypeActivity, View paramView)
  {
    this.target = paramPosTypeActivity;
    paramPosTypeActivity.posTypeActionBar = Utils.findRequiredViewAsType(paramView, R.id.actionBar, "field 'posTypeActionBar'", ActionBarView.class);
    paramPosTypeActivity.aroundDeviceLv = Utils.findRequiredViewAsType(paramView, R.id.aroundDeviceLv, "field 'aroundDeviceLv'", ListView.class);
    paramPosTypeActivity.confirmBtn = Utils.findRequiredViewAsType(paramView, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    paramPosTypeActivity.aroundDeviceLayout = Utils.findRequiredViewAsType(paramView, R.id.aroundDeviceLayout, "field 'aroundDeviceLayout'", ConstraintLayout.class);
    paramPosTypeActivity.connectedDeviceLayout = Utils.findRequiredViewAsType(paramView, R.id.connectedDeviceLayout, "field 'connectedDeviceLayout'", ConstraintLayout.class);
    paramPosTypeActivity.connectedDeviceLv = Utils.findRequiredViewAsType(paramView, R.id.connectedDeviceLv, "field 'connectedDeviceLv'", ListView.class);
  }
  
  /**
   * A second call throws IllegalStateException because target was set to null by the first; all
   * six view fields are cleared.
   */
  @Override
  public void unbind()
  {
    PosTypeActivity localPosTypeActivity = this.target;
    if (localPosTypeActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localPosTypeActivity.posTypeActionBar = null;
    localPosTypeActivity.aroundDeviceLv = null;
    localPosTypeActivity.confirmBtn = null;
    localPosTypeActivity.aroundDeviceLayout = null;
    localPosTypeActivity.connectedDeviceLayout = null;
    localPosTypeActivity.connectedDeviceLv = null;
  }
}
