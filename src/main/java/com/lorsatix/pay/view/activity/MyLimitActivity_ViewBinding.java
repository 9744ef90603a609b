/*
 * Binds MyLimitActivity's layout views to its fields by id, and clears them on unbind, in
 * ButterKnife's Unbinder form.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.view.LimitListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLimitActivity_ViewBinding implements Unbinder {
    public MyLimitActivity target;

    public MyLimitActivity_ViewBinding(MyLimitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type.
        target.limitActionBar = Utils.findRequiredViewAsType(source, R.id.limit_actionBar, "field 'limitActionBar'", ActionBarView.class);
        target.limitLv = Utils.findRequiredViewAsType(source, R.id.limit_lv, "field 'limitLv'", LimitListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.limitEmptyLayout = Utils.findRequiredViewAsType(source, R.id.limit_empty_layout, "field 'limitEmptyLayout'", LinearLayout.class);
        target.limitGv = Utils.findRequiredViewAsType(source, R.id.limit_gv, "field 'limitGv'", GridView.class);
        // limit_empty_iv is only checked to exist as an ImageView; the result is not kept.
        Utils.findRequiredViewAsType(source, R.id.limit_empty_iv, "field 'limitEmptyIv'", ImageView.class);
        target.limitSv = Utils.findRequiredViewAsType(source, R.id.limit_sv, "field 'limitSv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local, and the field is nulled so a second unbind throws. Then
        // each view field the constructor assigned is cleared.
        MyLimitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.limitActionBar = null;
        target.limitLv = null;
        target.smartRefresh = null;
        target.limitEmptyLayout = null;
        target.limitGv = null;
        target.limitSv = null;
    }
}
