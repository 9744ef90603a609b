/*
 * Routes each URL the web view tries to open by its prefix. Web links reload in the same view, and
 * share: captures the page as a JPEG and opens a share chooser. hxtpay links share the text after
 * ://, weixin and alipay links go to outside apps, and anything else closes the activity. Every
 * path returns true, so the WebView's own navigation is never used.
 */
package app.view.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertController;
import androidx.core.content.FileProvider;

import app.util3.AppUtils;
import app.util3.Logger;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.WebViewActivity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class ShareWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public ShareWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log(activity.tag, "url============" + url);
        // An https URL already passes the first test, so it loads here through loadUrl.
        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
            return true;
        } else if (url.startsWith("share:")) {
            activity.advancedIndicatorWb.setDrawingCacheEnabled(true);
            // capturePicture records the displayed document. The size check skips sharing when the
            // capture is empty.
            Picture picture = activity.advancedIndicatorWb.capturePicture();
            if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                picture.draw(canvas);
                // resultState goes into the file name. For example, with resultState 0 the image
                // is saved as h5_share0.jpg, and the next share writes h5_share1.jpg.
                File file = AppUtils.saveQrCodeFile(activity.appContext, bitmap, new StringBuilder("h5_share").append(activity.resultState).append(".jpg").toString());
                file.getPath();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.appContext, "com.lorsatix.pay.fileprovider", file));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
                // Incremented only after a capture has been shared, so each shared image gets a
                // new name.
                activity.resultState = activity.resultState + 1;
            }
        } else if (url.startsWith("hxtpays") || url.startsWith("hxtpay")) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_TEXT, url.substring(url.indexOf("://") + 3));
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, url.substring(url.indexOf("://") + 3));
            }
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } else if (url.startsWith("weixin")) {
            // The weixin URL is handed unchanged to whichever app handles that scheme.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // When no app can open the alipay URL, startActivity throws, and the dialog below
            // offers to open the Alipay download page.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity.appContext);
                dialog.P.mMessage = "未检测到支付宝客户端，请安装后重试。";
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                    }
                };
                // The builder's P params are filled directly. The positive button opens the
                // download page, and the negative one has no listener, so it only dismisses.
                AlertController.AlertParams params = dialog.P;
                params.mPositiveButtonText = "立即安装";
                params.mPositiveButtonListener = listener;
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = null;
                dialog.show();
            }
        } else {
            // Any other scheme ends the web view activity instead of loading.
            activity.finish();
        }
        // Returning true tells the WebView not to load the URL itself, even for branches that did
        // nothing visible.
        return true;
    }
}
