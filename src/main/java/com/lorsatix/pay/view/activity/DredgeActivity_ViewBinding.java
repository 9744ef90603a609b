/*
 * Binds DredgeActivity's views from its layout. The constructor looks up each required view by id
 * and stores the action bar and WebView on the activity. unbind clears those fields and its own
 * reference, so a second unbind throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class DredgeActivity_ViewBinding implements Unbinder {
    public DredgeActivity target;

    public DredgeActivity_ViewBinding(DredgeActivity target, View source) {
        this.target = target;

        target.dredgeActionBar = Utils.findRequiredViewAsType(source, R.id.dredge_action_bar, "field 'dredgeActionBar'", ActionBarView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);

        // 未绑定到字段的视图,只做查找
        ProgressBar progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        LinearLayout webview_layout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DredgeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dredgeActionBar = null;
        target.webview = null;
    }
}
