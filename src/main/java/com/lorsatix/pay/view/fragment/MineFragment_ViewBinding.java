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

import g.c.c_2;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.functionSettingIv = c_2.b(source, R.id.function_setting_iv, "field 'functionSettingIv'", ImageView.class);
    target.functionMessageLayout = c_2.b(source, R.id.functionMessageLayout, "field 'functionMessageLayout'", FrameLayout.class);
    target.newMessageIv = c_2.b(source, R.id.newMessageIv, "field 'newMessageIv'", ImageView.class);
    // The lookup result is not stored. MineFragment has no field for it, so unbind has nothing to
    // clear.
    c_2.b(source, R.id.topFunctionLinear, "field 'topFunctionLinear'", ConstraintLayout.class);
    target.userImageIv = c_2.b(source, R.id.user_image_iv, "field 'userImageIv'", CircleImageView.class);
    target.acountName = c_2.b(source, R.id.acount_name, "field 'acountName'", TextView.class);
    target.userLevelNameTv = c_2.b(source, R.id.user_level_name_tv, "field 'userLevelNameTv'", TextView.class);
    target.acountNumber = c_2.b(source, R.id.acount_number, "field 'acountNumber'", TextView.class);
    target.userStatusIv = c_2.b(source, R.id.user_status_iv, "field 'userStatusIv'", ImageView.class);
    target.mineTitleLayout = c_2.b(source, R.id.mine_top_linear, "field 'mineTitleLayout'", ConstraintLayout.class);
    target.mineFunctionGv = c_2.b(source, R.id.mine_function_gv, "field 'mineFunctionGv'", GridView.class);
    target.mineFunctionLv = c_2.b(source, R.id.mine_function_lv, "field 'mineFunctionLv'", ListView.class);
    target.helpLayout = c_2.b(source, R.id.helpLayout, "field 'helpLayout'", ConstraintLayout.class);
    target.userInfoLayout = c_2.b(source, R.id.user_info_layout, "field 'userInfoLayout'", ConstraintLayout.class);
    target.loginStatusLayout = c_2.b(source, R.id.loginStatusLayout, "field 'loginStatusLayout'", ConstraintLayout.class);
    target.performanceIcon = c_2.b(source, R.id.performanceIcon, "field 'performanceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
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
