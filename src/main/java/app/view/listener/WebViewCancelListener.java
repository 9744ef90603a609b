/*
 * When the dialog is cancelled, resets the web view activity's file callback through its static
 * resetFileCallback helper.
 */
package app.view.listener;

import android.content.DialogInterface;

import com.lorsatix.pay.view.activity.WebViewActivity;

public class WebViewCancelListener implements DialogInterface.OnCancelListener {

    public final WebViewActivity activity;

    public WebViewCancelListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        WebViewActivity.resetFileCallback(this.activity);
    }
}
