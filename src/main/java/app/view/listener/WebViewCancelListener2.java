/*
 * Dialog cancel listener that, when the dialog is cancelled, passes the web view activity to the
 * static resetFileCallback; it keeps only that activity reference.
 */
package app.view.listener;

import android.content.DialogInterface;

import com.lorsatix.pay.view.activity.WebViewActivity;

/**
 * 功能：弹窗取消时的回调
 */
public class WebViewCancelListener2 implements DialogInterface.OnCancelListener {

    private final WebViewActivity activity;

    public WebViewCancelListener2(WebViewActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onCancel(DialogInterface dialog) {
        WebViewActivity.resetFileCallback(this.activity);
    }
}
