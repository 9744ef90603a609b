/*
 * Looks up the WebView and action bar by id, throwing when either is missing or of the wrong type.
 * unbind clears both fields and throws if called a second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.advancedIndicatorWb = Utils.findRequiredViewAsType(source, R.id.advanced_indicator_wb, "field 'advancedIndicatorWb'", WebView.class);
    target.webViewBar = Utils.findRequiredViewAsType(source, R.id.web_view_bar, "field 'webViewBar'", ActionBarView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.advancedIndicatorWb = null;
    target.webViewBar = null;
  }
}
