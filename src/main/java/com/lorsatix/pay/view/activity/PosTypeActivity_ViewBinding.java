package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class PosTypeActivity_ViewBinding
  implements Unbinder
{
  public PosTypeActivity target;
  
  public PosTypeActivity_ViewBinding(PosTypeActivity paramPosTypeActivity, View paramView)
  {
    this.target = paramPosTypeActivity;
    paramPosTypeActivity.posTypeActionBar = Utils.findRequiredViewAsType(paramView, 2131297665, "field 'posTypeActionBar'", ActionBarView.class);
    paramPosTypeActivity.aroundDeviceLv = Utils.findRequiredViewAsType(paramView, 2131296438, "field 'aroundDeviceLv'", ListView.class);
    paramPosTypeActivity.confirmBtn = Utils.findRequiredViewAsType(paramView, 2131296722, "field 'confirmBtn'", Button.class);
    paramPosTypeActivity.aroundDeviceLayout = Utils.findRequiredViewAsType(paramView, 2131296437, "field 'aroundDeviceLayout'", ConstraintLayout.class);
    paramPosTypeActivity.connectedDeviceLayout = Utils.findRequiredViewAsType(paramView, 2131296745, "field 'connectedDeviceLayout'", ConstraintLayout.class);
    paramPosTypeActivity.connectedDeviceLv = Utils.findRequiredViewAsType(paramView, 2131296746, "field 'connectedDeviceLv'", ListView.class);
  }
  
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
