package app.view.listener;

import android.content.Intent;
import android.net.Uri;

import com.lorsatix.pay.view.activity.BaseLineItemActivity;

import java.io.File;

/**
 * After a picture from the bill page is saved: the media scanner is told of the file, so it shows
 * in the gallery, and the user is told where it went.
 */
public class OnImageSavedListener implements Runnable {
    public final BaseLineItemActivity activity;
    public final File file;

    public OnImageSavedListener(BaseLineItemActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        activity.showToast("图片已保存至" + file.getAbsolutePath());
    }
}
