/*
 * Builds a two-tab payment screen in which each tab hosts its own child activity, a POS tab and a
 * QR-code tab, and both receive every extra of the launching intent. onCreate first binds views
 * and builds a non-cancelable countdown dialog, then installs a custom action bar with a close
 * button, then adds the tabs, selects the first one and attaches a listener that restyles the two
 * tab labels. The dialog is published through a static field so other code can reach it. onDestroy
 * clears that field only when it still holds this instance's dialog.
 */
package com.lorsatix.pay.view.activity;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.util3.Logger;
import app.view.listener.UnionPayCloseListener;
import app.view.listener.UnionPayTabChangeListener;
import app.view.listener.UnionPayTabListener;

/**
 * 银联二维码支付页面
 */

public class UnionPayQRcodeTabActivity extends TabActivity{
    public Intent intent;
    public static final String TAG = UnionPayQRcodeTabActivity.class.getSimpleName();
    public Context context;
    /**
     * Static, so it is shared by all instances: the most recent onCreate overwrites it with its
     * own dialog.
     */
    public static DialogBuilder dialog;
    /**
     * Remembers the dialog this instance built, so onDestroy can tell whether the static field
     * still points to it.
     */
    private DialogBuilder ownDialog;
    /**
     * Bound by ButterKnife, then replaced in onCreate with the host returned by getTabHost().
     */
    @BindView(android.R.id.tabhost)
    public TabHost tabhost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unionpay_qrcode_tab_activity);
        ButterKnife.bind(this);
        context=UnionPayQRcodeTabActivity.this;
        intent=getIntent();
        DialogBuilder dialogBuilder=new DialogBuilder(this);
        // Non-cancelable means the back key and outside taps cannot dismiss the dialog, so it
        // closes only through its buttons.
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setTitleRes(R.string.daojishi);
        dialogBuilder.setNeutralButton(getString(R.string.laizi_cancel),new UnionPayTabListener(UnionPayQRcodeTabActivity.this));
        // The cast picks the ActionListener overload for the null listener, so the confirm button
        // has no listener of its own.
        dialogBuilder.setConfirmButton(getString(R.string.laizi_ok),(ActionListener) null);
        dialog=dialogBuilder;
        ownDialog=dialogBuilder;
        LayoutInflater inflater=LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.home_scan_title, null);

        // The custom title view fills the action bar in both directions and is centred.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,ActionBar.LayoutParams.FILL_PARENT,Gravity.CENTER);

        //actionBar
        RadioButton radioButton= v.findViewById(R.id.home_scan_title_iv);
        // Tapping the title's radio button hands control to UnionPayCloseListener with this
        // activity.
        radioButton.setOnClickListener(new UnionPayCloseListener(UnionPayQRcodeTabActivity.this));
        ActionBar bar = getActionBar();
        // getActionBar() returns null when the theme has no action bar; in that case only a log
        // line is written and the title view is never shown.
        if(bar!=null) {
            bar.setCustomView(v, params);
            // setDisplayOptions replaces every display flag with show-custom alone, and the calls
            // after it set the same state explicitly.
            bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);

        }else{
            Logger.log(TAG,"aa");
        }

        //动态设置标题标签的，自定义view
        tabhost=getTabHost();
        // setup() prepares the tab widget and content frame and must run before any addTab.
        tabhost.setup();
        Intent pos=new Intent(context, UnionPayQrcodePOSActivity.class);
        // Copies all extras of the launching intent, so the POS child sees the same payment data
        // as this screen.
        pos.putExtras(intent);
        LayoutInflater layoutInflater= LayoutInflater.from(this);
        View posTabView=layoutInflater.inflate(R.layout.tab_item_view1,null);
         TextView tabwidget_pos=posTabView.findViewById(R.id.tabwidget_pos);
        //调用newTabSpec方法，表示为当前标签对象设置一个名称，标题显示文本，以及内容
        TabHost.TabSpec posspec= tabhost.newTabSpec(getString(R.string.POS)).setIndicator(posTabView).setContent(pos);
        tabhost.addTab(posspec);//将第一个标签添加进入选项卡容器
        Intent qrcode=new Intent(context,UnionPayQRcodeNewActivity.class);
        qrcode.putExtras(intent);
        LayoutInflater qrcodeInflater= LayoutInflater.from(this);
        View qrcodeTabView=qrcodeInflater.inflate(R.layout.tab_item_view,null);
        TextView tabwidget_qrcode=  qrcodeTabView.findViewById(R.id.tabwidget_qrcode);
        TabHost.TabSpec qrcodespec= tabhost.newTabSpec(getString(R.string.QRCODE)).setIndicator(qrcodeTabView).setContent(qrcode);
        tabhost.addTab(qrcodespec);
        // Index 0 is the POS tab because it was added first.
        tabhost.setCurrentTab(0);
        // The listener gets both label TextViews so it can change their look when the selected tab
        // changes.
        tabhost.setOnTabChangedListener(new UnionPayTabChangeListener(UnionPayQRcodeTabActivity.this, tabwidget_pos, tabwidget_qrcode));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may have replaced the static dialog since this one was created, so it
        // is cleared only when it is still this instance's dialog.
        if (dialog == ownDialog) {
            dialog = null;
        }
        ownDialog = null;
    }
}
