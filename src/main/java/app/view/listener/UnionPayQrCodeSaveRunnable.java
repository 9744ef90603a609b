/*
 * Asks the media scanner to index the file at filePath so the gallery picks it up, then shows an
 * alert saying it was saved.
 */
package app.view.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lorsatix.pay.view.activity.UnionPayQRcodeActivity;

import java.io.File;

/**
 * 功能：通知相册更新并提示保存成功
 */
public class UnionPayQrCodeSaveRunnable implements Runnable {

    private final UnionPayQRcodeActivity activity;
    private final String filePath;

    public UnionPayQrCodeSaveRunnable(final UnionPayQRcodeActivity a_activity, String filePath) {
        this.activity = a_activity;
        this.filePath = filePath;
    }

    @Override public void run() {
        //通知相册更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(this.filePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        this.activity.activityContext.sendBroadcast(mediaScanIntent);
        // The alert's OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity.activityContext)
                .setTitle("提示")
                .setMessage("保存成功")
                .setPositiveButton("确定", null)
                .show();
    }
}
