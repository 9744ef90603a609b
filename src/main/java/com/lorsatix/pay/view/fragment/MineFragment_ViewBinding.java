/*
 * ButterKnife binder for MineFragment. The constructor looks up each view in the inflated layout
 * and stores it in the fragment's public field, and unbind clears those fields again. It attaches
 * no listeners, because MineFragment registers itself as the click listener in onCreateView.
 */
package com.lorsatix.pay.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.CircleImageView;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  public MineFragment target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing or its view has another
   * type, so a layout change fails at bind time rather than later.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.functionSettingIv = Utils.findRequiredViewAsType(source, R.id.function_setting_iv, "field 'functionSettingIv'", ImageView.class);
    target.functionMessageLayout = Utils.findRequiredViewAsType(source, R.id.functionMessageLayout, "field 'functionMessageLayout'", FrameLayout.class);
    target.newMessageIv = Utils.findRequiredViewAsType(source, R.id.newMessageIv, "field 'newMessageIv'", ImageView.class);
    // topFunctionLinear is looked up but not stored; the call only checks that the layout contains
    // it.
    Utils.findRequiredViewAsType(source, R.id.topFunctionLinear, "field 'topFunctionLinear'", ConstraintLayout.class);
    target.userImageIv = Utils.findRequiredViewAsType(source, R.id.user_image_iv, "field 'userImageIv'", CircleImageView.class);
    target.acountName = Utils.findRequiredViewAsType(source, R.id.acount_name, "field 'acountName'", TextView.class);
    target.userLevelNameTv = Utils.findRequiredViewAsType(source, R.id.user_level_name_tv, "field 'userLevelNameTv'", TextView.class);
    target.acountNumber = Utils.findRequiredViewAsType(source, R.id.acount_number, "field 'acountNumber'", TextView.class);
    target.userStatusIv = Utils.findRequiredViewAsType(source, R.id.user_status_iv, "field 'userStatusIv'", ImageView.class);
    target.mineTitleLayout = Utils.findRequiredViewAsType(source, R.id.mine_top_linear, "field 'mineTitleLayout'", ConstraintLayout.class);
    target.mineFunctionGv = Utils.findRequiredViewAsType(source, R.id.mine_function_gv, "field 'mineFunctionGv'", GridView.class);
    target.mineFunctionLv = Utils.findRequiredViewAsType(source, R.id.mine_function_lv, "field 'mineFunctionLv'", ListView.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.helpLayout, "field 'helpLayout'", ConstraintLayout.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", ConstraintLayout.class);
    target.loginStatusLayout = Utils.findRequiredViewAsType(source, R.id.loginStatusLayout, "field 'loginStatusLayout'", ConstraintLayout.class);
    target.performanceIcon = Utils.findRequiredViewAsType(source, R.id.performanceIcon, "field 'performanceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, so the fragment holds no view references after
    // onDestroyView.
    target.functionSettingIv = null;
    target.functionMessageLayout = null;
    target.newMessageIv = null;

    target.userImageIv = null;
    target.acountName = null;
    target.userLevelNameTv = null;
    target.acountNumber = null;
    target.userStatusIv = null;
    target.mineTitleLayout = null;
    target.mineFunctionGv = null;
    target.mineFunctionLv = null;
    target.helpLayout = null;
    target.userInfoLayout = null;
    target.loginStatusLayout = null;
    target.performanceIcon = null;

  }
}
