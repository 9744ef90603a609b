/*
 * Binds the six views that MyQrcodeActivity keeps in its public fields, and nulls those fields on
 * unbind. userInfoLayout and scanTipsTv are also looked up, but their results are discarded. Those
 * lookups only require the views to exist with the expected types, because findRequiredViewAsType
 * throws otherwise. A second unbind call throws, since the first call clears target.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;

import butterknife.internal.Utils;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  public MyQrcodeActivity target;

  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target, View source) {
    this.target = target;

    target.myQrcodeActionBar = Utils.findRequiredViewAsType(source, R.id.my_qrcode_action_bar, "field 'myQrcodeActionBar'", ActionBarView.class);
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", RoundImageView.class);
    target.acountNameTv = Utils.findRequiredViewAsType(source, R.id.acount_name_tv, "field 'acountNameTv'", TextView.class);
    target.acountNumberTv = Utils.findRequiredViewAsType(source, R.id.acount_number_tv, "field 'acountNumberTv'", TextView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    // Checked for presence only; MyQrcodeActivity has no field that receives this view or
    // scanTipsTv.
    Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.scanTipsTv, "field 'scanTipsTv'", TextView.class);
    target.myQrcodeCl = Utils.findRequiredViewAsType(source, R.id.my_qrcode_cl, "field 'myQrcodeCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // The target is cleared before the fields, so the check above rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQrcodeActionBar = null;
    target.headImageIv = null;
    target.acountNameTv = null;
    target.acountNumberTv = null;
    target.qrcodeIv = null;
    target.myQrcodeCl = null;
  }
}
