/*
 * Shows a web page under an action bar titled with the bank service string, with back handling
 * from ProtocolBackListener and page loads handled by ProtocolWebViewClient.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.main.pay.view.listener.ProtocolBackListener;
import app.main.pay.view.listener.ProtocolWebViewClient;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.protocolActionBar)
    public ActionBarView protocolActionBar;

    @BindView(R.id.bankProtocolWeb)
    public WebView bankProtocolWeb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        setupActionBar(protocolActionBar, getString(R.string.bank_service), "", 2, new ProtocolBackListener(this));
        // The client is set before loadUrl, so navigation from the first load already goes through
        // ProtocolWebViewClient.
        bankProtocolWeb.setWebViewClient(new ProtocolWebViewClient(ProtocolActivity.this));
        bankProtocolWeb.loadUrl("https://www.baidu.com/");
        // These zoom and JavaScript settings are applied after loadUrl has been called on the same
        // WebView.
        bankProtocolWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

        bankProtocolWeb.getSettings().setJavaScriptEnabled(true);
    }
}
