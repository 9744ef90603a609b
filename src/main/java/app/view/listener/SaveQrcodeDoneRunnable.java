/*
 * Runs after a QR code image has been written to path. It broadcasts a media-scanner request for
 * that file so gallery apps can list it, then shows a confirmation dialog on the activity.
 */
package app.view.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorsatix.pay.view.activity.MoneyReceivingQrcodeActivity;

import java.io.File;

/**
 * 二维码保存完成后通知媒体库并提示
 */

public class SaveQrcodeDoneRunnable implements Runnable {

    public final MoneyReceivingQrcodeActivity activity;
    public final String path;

    public SaveQrcodeDoneRunnable(MoneyReceivingQrcodeActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File file = new File(path);
        Context context = activity.context;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // Building and showing an AlertDialog needs an activity context and the main thread, so
        // this runnable has to be posted to the UI thread.
        new AlertDialog.Builder(activity.context)
                .setTitle("提示")
                .setMessage("保存成功")
                .setPositiveButton("确定", null)
                .show();
    }
}
