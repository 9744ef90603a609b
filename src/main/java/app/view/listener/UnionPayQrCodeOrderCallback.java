/*
 * Dialog action that opens the order screen from the QR-code activity and then finishes that
 * activity.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.MyOrderActivity;
import com.lorsatix.pay.view.activity.UnionPayQRcodeActivity;

/**
 * 功能：弹窗回调，跳转至订单界面并关闭当前界面
 */
public class UnionPayQrCodeOrderCallback implements ActionListener {

    private final UnionPayQRcodeActivity activity;

    public UnionPayQrCodeOrderCallback(final UnionPayQRcodeActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        activity.intent.setClass(activity.activityContext, MyOrderActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an order screen already in the task to the front and
        // closes those above it; setFlags replaces earlier flags on the reused intent.
        activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(activity.intent);
        activity.finish();
    }
}
