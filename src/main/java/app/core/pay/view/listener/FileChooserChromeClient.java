package app.core.pay.view.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.view.listener.WebViewCancelListener;
import app.view.listener.WebViewPermissionClickListener;

import com.lorsatix.pay.view.activity.WebViewActivity;

/**
 * The H5 page's chrome client: a file input opens a choice of recording a video or picking an
 * image; the chosen file answers the page through the activity's filePathCallback.
 */
public class FileChooserChromeClient extends WebViewActivity.VideoPosterChromeClient {
    public final WebViewActivity activity;

    public FileChooserChromeClient(WebViewActivity activity, Context context) {
        activity.super(context);
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        WebViewActivity.resetFileCallback(activity);
        activity.filePathCallback = filePathCallback;
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"录像", "从相册选择"}, new WebViewPermissionClickListener(activity))
                .setOnCancelListener(new WebViewCancelListener(activity))
                .show();
        return true;
    }
}
