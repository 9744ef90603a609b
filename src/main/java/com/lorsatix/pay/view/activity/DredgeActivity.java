/*
 * Shows a card-activation page in a WebView. The content comes from the launching intent, either
 * as a URL when dredgeType is 3 or as an HTML fragment otherwise, and sits under an action bar
 * with a prebuilt confirmation dialog. onCreate reads the extras and stored preferences,
 * configures the WebView, starts the load and then attaches the web client. onDestroy tears the
 * WebView down before the base class runs its own cleanup.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankCardList;

import app.dialog2.DialogBuilder;
import app.view.listener.DredgeBackListener;
import app.view.listener.DredgeNextListener;
import app.view.listener.DredgeWebViewClient;

public class DredgeActivity extends BaseActivity {
    @BindView(R.id.dredge_action_bar)
    public ActionBarView dredgeActionBar;
    @BindView(R.id.webview)
    public WebView webview;
    public Context context;
    public String unionPayHtml;
    public int fastPaymentMoney;
    public String titleFee;
    public WebSettings webSettings;

    public int dredgeType;
    public Intent intent;
    public String openHost;
    public DialogBuilder confirmDialog;
    public int homeFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dredge);
        ButterKnife.bind(this);

        context = this;
        intent = getIntent();
        dredgeType = intent.getIntExtra("dredgeType", 0);
        GetBankCardList.RowsBean rowsBean = (GetBankCardList.RowsBean) intent.getSerializableExtra("rowsBean");
        unionPayHtml = intent.getStringExtra("unionPayHtml");
        titleFee = intent.getStringExtra("titelFee");
        homeFrom = intent.getIntExtra("homeFrom", 0);

        fastPaymentMoney = intent.getIntExtra("FastPaymentMoney", 0);
        // An extra of 0, or a missing one, falls back to the value saved under "fastPaymentMoney";
        // if that is also absent the field stays 0.
        if (fastPaymentMoney == 0) {
            fastPaymentMoney = appPrefs.getInt("fastPaymentMoney", 0);
        }
        openHost = appPrefs.getString("open_host", "");

        // The default title is set first and type 3 overwrites it just after, so these two calls
        // must stay in this order.
        setupActionBar(dredgeActionBar, getString(R.string.now_open), "", 1, new DredgeBackListener(this));
        if (dredgeType == 3) {
            dredgeActionBar.setTitleText("支付结果");
        }

        webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setJavaScriptEnabled(true);//支持js
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lays the page out at its declared width and then zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启application Cache
        webSettings.setAppCacheEnabled(true);
        //开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        //设置是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Lets embedded media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        //类型3直接加载链接,其余按html内容加载
        if (dredgeType == 3) {
            webview.loadUrl(unionPayHtml);
        } else {
            // The fragment is wrapped in a page whose viewport matches the device width and whose
            // images are capped at 100% width, so wide pictures scale down instead of overflowing;
            // a null unionPayHtml would be concatenated as the text null.
            webview.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + unionPayHtml + "</body></html>", "text/html", "utf-8", null);
        }

        webview.setWebViewClient(new DredgeWebViewClient(this));

        //确认中断开通吗
        confirmDialog = new DialogBuilder(this);
        // Built here but not shown; touches outside it do not cancel it.
        confirmDialog.setTitle("您的银行卡开通支付功能还未完成，是否确定中断开通");
        confirmDialog.dialog.setCanceledOnTouchOutside(false);
        confirmDialog.setNeutralButton(getString(R.string.prompt_cancel), new DredgeNextListener(this));
        confirmDialog.setConfirmButton(getString(R.string.prompt_commit), null);
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // Content and history are blanked first, and the view is detached from its parent
            // before destroy(); the null guard makes a second pass skip all of it.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }

        super.onDestroy();
    }
}
